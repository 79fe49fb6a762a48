// Stand-in for the game's list of entries: rows stacked from y, centred, no scrolling.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_4265<E extends class_4265.class_4266<E>> implements class_364 {
    private final List<E> entries = new ArrayList<>();
    private final int height, y, itemHeight;
    protected int field_22758;
    private E selected;

    public class_4265(class_310 client, int width, int height, int y, int itemHeight) {
        this.field_22758 = width;
        this.height = height;
        this.y = y;
        this.itemHeight = itemHeight;
    }

    protected void method_25339() {
        entries.clear();
    }

    protected int method_25321(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public List<E> method_25396() {
        return entries;
    }

    public int method_25322() {
        return 220;
    }

    protected abstract int method_65507();

    public abstract void method_47399(class_6382 builder);

    public class_364 method_25399() {
        return selected;
    }

    public E method_25336() {
        return selected;
    }

    /** Rows that fit in the list's height; the rest are neither drawn nor clicked. */
    private int shown() {
        return Math.min(entries.size(), height / itemHeight);
    }

    private int rowLeft() {
        return field_22758 / 2 - method_25322() / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int x = rowLeft(), width = method_25322();
        for (int i = 0; i < shown(); i++) {
            int top = y + i * itemHeight;
            boolean hovered = mouseX >= x && mouseX < x + width && mouseY >= top && mouseY < top + itemHeight;
            entries.get(i).method_25343(context, i, top, x, width, itemHeight, mouseX, mouseY, hovered, delta);
        }
        // The game sizes the scrollbar's thumb to the visible share; here one black strip fills
        // the whole track.
        if (entries.size() > shown()) context.method_25294(method_65507(), y, method_65507() + 6, y + height, 0xFF000000);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The row index ignores any scroll amount, which the game's list adds before dividing.
        int index = (int) Math.floor((mouseY - y) / itemHeight);
        if (mouseX < rowLeft() || mouseX >= rowLeft() + method_25322() || index < 0 || index >= shown()) return false;
        selected = entries.get(index);
        return selected.method_25402(mouseX, mouseY, button);
    }

    public abstract static class class_4266<E extends class_4266<E>> implements class_364 {
        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                                          int mouseX, int mouseY, boolean hovered, float delta);

        public abstract List<? extends class_364> method_25396();

        public abstract List<? extends class_6379> method_37025();

        /** A click on the row goes to its children. */
        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            for (class_364 child : method_25396()) {
                if (child.method_25402(mouseX, mouseY, button)) return true;
            }
            return false;
        }
    }
}
