// Stand-in for the game's button: a labelled box whose primary click runs its action.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 implements class_364, class_6379 {
    private final Consumer<class_4185> onPress;
    private class_2561 label;
    private int x, y, width, height;

    private class_4185(class_2561 label, Consumer<class_4185> onPress) {
        this.label = label;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 label, Consumer<class_4185> onPress) {
        return new class_7840(new class_4185(label, onPress));
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public void method_25358(int width) {
        this.width = width;
    }

    public void method_25355(class_2561 label) {
        this.label = label;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, 0xFF555555);
        context.method_27534(class_310.method_1551().field_1772, label, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        // No click sound plays, unlike the game's button.
        onPress.accept(this);
        return true;
    }

    public static class class_7840 {
        private final class_4185 button;

        private class_7840(class_4185 button) {
            this.button = button;
        }

        /**
         * A button whose size is never set stays 0 by 0 here, where the game's builder defaults to
         * 150 by 20.
         */
        public class_7840 method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
