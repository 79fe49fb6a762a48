/*
 * Screen that lists only keys bound to two or more bindings. Each group is shown as a header row
 * followed by one row per binding, and each of those rows has a key button and a reset button.
 * Clicking a row's key button stores that binding in selectedKeybind; the next key press or
 * non-left mouse click is then assigned to it by method_25404 or method_25402, followed by
 * method_1426 and method_1640 as after every change here. Rows read selectedKeybind while
 * rendering to show the listening label, and the list is rebuilt only when method_25426 creates a
 * new ConflictListWidget.
 */
package com.example.keybindsettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_6379;
import net.minecraft.class_6382;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public class KeybindSettingsScreen extends class_437 {

    /**
     * Replaced on every method_25426 call, and its constructor is the only place refreshEntries
     * runs, so conflict groups reflect the bindings as they were at that moment.
     */
    private ConflictListWidget listWidget;

    // Przechowujemy który keybind czekamy na zmianę
    private class_304 selectedKeybind = null;

    public KeybindSettingsScreen() {
        super(class_2561.method_43470("Konflikty Klawiszy"));
    }

    @Override
    protected void method_25426() {
        // The list fills the space between the 40-pixel header and footer bands; with a height of
        // 240 that is y 40 to 200, so the list height is 160 and each entry is 24 pixels.
        int listTop = 40;
        int listBottom = this.field_22790 - 40;

        this.listWidget = new ConflictListWidget(
                this.field_22787,
                this.field_22789,
                listBottom - listTop,
                listTop,
                24
        );
        this.method_37063(this.listWidget);

        // Two 150-wide buttons sit 10 pixels apart, centred on midX: the left one covers midX-155
        // to midX-5, the right one midX+5 to midX+155, both 30 pixels above the bottom.
        int midX = this.field_22789 / 2;
        int btnY = this.field_22790 - 30;

        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("Gotowe"), btn -> this.method_25419())
                        .method_46434(midX - 155, btnY, 150, 20)
                        .method_46431()
        );

        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("Zresetuj domyślne"), btn -> resetAll())
                        .method_46434(midX + 5, btnY, 150, 20)
                        .method_46431()
        );
    }

    /**
     * Applies each binding's own method_1429 value to it, then calls method_1426 and method_1640
     * once after the loop rather than per binding, and leaves listen mode.
     */
    private void resetAll() {
        for (class_304 key : this.field_22787.field_1690.field_1839) {
            key.method_1422(key.method_1429());
        }
        class_304.method_1426();
        this.field_22787.field_1690.method_1640();
        selectedKeybind = null;
    }

    /**
     * Wywoływane gdy użytkownik kliknie przycisk klawisza.
     * Ustawia tryb "nasłuchu" dla wybranego keybind-u.
     */
    public void selectKeybind(class_304 binding) {
        this.selectedKeybind = binding;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Jeśli czekamy na nowy klawisz
        if (selectedKeybind != null) {
            // While listening Escape never reaches super, so it clears the binding instead of
            // closing the screen.
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
                // ESC = usuń przypisanie klawisza
                selectedKeybind.method_1422(class_3675.field_16237);
            } else {
                selectedKeybind.method_1422(class_3675.method_15985(keyCode, scanCode));
            }
            // This pair of calls follows every rebinding on this screen, in this order; the row
            // reset button repeats it too.
            class_304.method_1426();
            this.field_22787.field_1690.method_1640();
            selectedKeybind = null;
            // Returning true keeps the key from reaching super while a binding is being captured.
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Jeśli czekamy na nowy klawisz - obsługa przycisku myszy
        if (selectedKeybind != null) {
            // Button 0 is never bound here; any other button index becomes a mouse key through
            // class_307.field_1672.method_1447.
            if (button >= 1) {
                selectedKeybind.method_1422(class_3675.class_307.field_1672.method_1447(button));
                class_304.method_1426();
                this.field_22787.field_1690.method_1640();
                selectedKeybind = null;
                return true;
            }
            // Klik LPM gdzieś indziej = anuluj tryb listen
            selectedKeybind = null;
        }
        // After a left click cancels listen mode the click still reaches super, so clicking
        // another row's key button selects that binding instead; clicking the same key button
        // again clears and then re-selects it, staying in listen mode.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The backdrop and footer band are filled before super draws the widgets, so the widgets
        // appear on top of them.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xAA000000);
        context.method_25294(0, this.field_22790 - 38, this.field_22789, this.field_22790, 0x66000000);
        context.method_25294(0, this.field_22790 - 38, this.field_22789, this.field_22790 - 37, 0x44FFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);

        // The header band is filled after super, so it is drawn over anything the widgets painted
        // in the top 35 pixels.
        context.method_25294(0, 0, this.field_22789, 35, 0x66000000);
        context.method_25294(0, 35, this.field_22789, 36, 0x44FFFFFF);

        context.method_27534(
                this.field_22793,
                class_2561.method_43470("Konfiguracja Konfliktów Klawiszy").method_27692(class_124.field_1068),
                this.field_22789 / 2,
                12,
                0xFFFFFF
        );

        // Subtitle - info o trybie listenowania
        if (selectedKeybind != null) {
            // The listening prompt takes precedence: the empty-list message is shown only when no
            // binding is selected.
            context.method_27534(
                    this.field_22793,
                    class_2561.method_43470("> Naciśnij dowolny klawisz <").method_27692(class_124.field_1054),
                    this.field_22789 / 2,
                    24,
                    0xFFFFFF
            );
        } else if (listWidget.isEmpty()) {
            context.method_27534(
                    this.field_22793,
                    class_2561.method_43470("Brak przypisań ustawionych na ten sam klawisz.").method_27692(class_124.field_1080),
                    this.field_22789 / 2,
                    this.field_22790 / 2,
                    0xFFFFFF
            );
        }
    }

    /**
     * Left empty so the inherited version adds nothing; the fills at the top of method_25394
     * provide the whole backdrop.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    // ---------------------------------------------------------------
    // Lista konfliktów
    // ---------------------------------------------------------------

    class ConflictListWidget extends class_4265<ConflictListWidget.BaseEntry> {

        public ConflictListWidget(class_310 client, int width, int height, int y, int itemHeight) {
            super(client, width, height, y, itemHeight);
            refreshEntries();
        }

        /**
         * Groups bindings by bound key in first-seen order, then drops groups of one. For example,
         * three bindings on key X and a single binding on key Y yield a header for X plus three
         * rows, and nothing for Y.
         */
        public void refreshEntries() {
            // Clears existing entries first so a repeated call does not duplicate rows.
            this.method_25339();

            Map<class_3675.class_306, List<class_304>> conflicts = new LinkedHashMap<>();

            for (class_304 kb : class_310.method_1551().field_1690.field_1839) {
                // Bindings for which method_1415 returns true never enter any group, so they
                // cannot count towards a conflict.
                if (kb.method_1415()) continue;
                class_3675.class_306 key = KeyBindingHelper.getBoundKeyOf(kb);
                conflicts.computeIfAbsent(key, k -> new ArrayList<>()).add(kb);
            }

            conflicts.entrySet().removeIf(e -> e.getValue().size() <= 1);

            for (Map.Entry<class_3675.class_306, List<class_304>> e : conflicts.entrySet()) {
                this.method_25321(new KeyHeader(e.getKey()));
                for (class_304 kb : e.getValue()) {
                    this.method_25321(new ActionRow(kb, e.getKey()));
                }
            }
        }

        /**
         * True when no key is shared by two or more bindings; method_25394 then shows the centred
         * message.
         */
        public boolean isEmpty() {
            return this.method_25396().isEmpty();
        }

        @Override
        public int method_25322() {
            // Row width is the list width minus 40, capped at 500: a width of 854 gives 500, a
            // width of 400 gives 360.
            return Math.min(this.field_22758 - 40, 500);
        }

        @Override
        protected int method_65507() {
            // Places this position 6 pixels right of the centred rows; with a width of 854 and
            // rows of 500 it is 427 + 250 + 6 = 683.
            return this.field_22758 / 2 + this.method_25322() / 2 + 6;
        }

        @Override
        public void method_47399(class_6382 builder) {}

        @Nullable
        @Override
        public class_364 method_25399() {
            return super.method_25336();
        }

        /**
         * Common entry type so headers and action rows can share one list.
         */
        abstract class BaseEntry extends class_4265.class_4266<BaseEntry> {}

        class KeyHeader extends BaseEntry {
            private final class_3675.class_306 key;

            KeyHeader(class_3675.class_306 key) {
                this.key = key;
            }

            @Override
            public void method_25343(class_332 ctx, int index, int y, int x, int entryWidth, int entryHeight,
                               int mx, int my, boolean hovered, float delta) {
                // With the 24-pixel entry height the band covers y+2 to y+22, and a one-pixel line
                // follows at y+22; the text baseline works out to y+9.
                ctx.method_25294(x, y + 2, x + entryWidth, y + entryHeight - 2, 0x88000000);
                ctx.method_25294(x, y + entryHeight - 2, x + entryWidth, y + entryHeight - 1, 0x66AAAAAA);

                class_2561 title = class_2561.method_43470("Klawisz: ")
                        .method_27692(class_124.field_1080)
                        .method_10852(key.method_27445().method_27661().method_27692(class_124.field_1068));

                ctx.method_27534(
                        class_310.method_1551().field_1772,
                        title,
                        x + entryWidth / 2,
                        y + (entryHeight - 8) / 2 + 1,
                        0xFFFFFF
                );
            }

            /**
             * Headers return no elements, so they hold nothing that can be clicked or focused.
             */
            @Override public List<? extends class_364> method_25396() { return Collections.emptyList(); }
            @Override public List<? extends class_6379> method_37025() { return Collections.emptyList(); }
        }

        class ActionRow extends BaseEntry {
            private final class_304 binding;
            private final class_4185 keyBtn;
            private final class_4185 resetBtn;
            /**
             * Key of the group this row was built under; it is compared against the current key on
             * every render.
             */
            private final class_3675.class_306 originalKey; // Klawisz, na którym wykryto konflikt

            ActionRow(class_304 binding, class_3675.class_306 originalKey) {
                this.binding = binding;
                this.originalKey = originalKey;

                // Created at 0,0 and 75 wide; render moves it and sets its width to 85 every
                // frame, because the list supplies x and y only at draw time.
                this.keyBtn = class_4185.method_46430(
                        KeyBindingHelper.getBoundKeyOf(binding).method_27445(),
                        btn -> KeybindSettingsScreen.this.selectKeybind(binding)
                ).method_46434(0, 0, 75, 20).method_46431();

                // Resets just this binding to its method_1429 value, with the same trailing calls
                // as resetAll, but leaves selectedKeybind unchanged.
                this.resetBtn = class_4185.method_46430(
                        class_2561.method_43470("Reset"),
                        btn -> {
                            binding.method_1422(binding.method_1429());
                            class_304.method_1426();
                            class_310.method_1551().field_1690.method_1640();
                        }
                ).method_46434(0, 0, 50, 20).method_46431();
            }

            @Override
            public List<? extends class_364> method_25396() {
                // Both buttons must appear in this list and in method_37025; a widget added to the
                // row but left out of them is only drawn.
                return Arrays.asList(keyBtn, resetBtn);
            }

            @Override
            public List<? extends class_6379> method_37025() {
                return Arrays.asList(keyBtn, resetBtn);
            }

            @Override
            public void method_25343(class_332 ctx, int index, int y, int x, int entryWidth, int entryHeight,
                               int mx, int my, boolean hovered, float delta) {
                // Reference comparison with the screen's selection; the listening highlight wins
                // over the hover highlight.
                boolean isListening = (KeybindSettingsScreen.this.selectedKeybind == binding);
                if (isListening) {
                    // Podświetlenie w trybie nasłuchu
                    ctx.method_25294(x, y, x + entryWidth, y + entryHeight, 0x33AAAAAA);
                } else if (hovered) {
                    ctx.method_25294(x, y, x + entryWidth, y + entryHeight, 0x22FFFFFF);
                }

                // Reset sits flush with the right edge, and the key button ends 4 pixels before
                // it. With x 177 and width 500, reset starts at 627 and the key button spans 538
                // to 623.
                resetBtn.method_46421(x + entryWidth - 50);
                resetBtn.method_46419(y + 2);
                keyBtn.method_46421(x + entryWidth - 50 - 4 - 85);
                keyBtn.method_46419(y + 2);
                keyBtn.method_25358(85);


                // Only checks that this binding still uses the key it was grouped under, not
                // whether another binding still shares it: moving it to any other key switches the
                // label from field_1061 to field_1068.
                boolean stillConflicts = KeyBindingHelper.getBoundKeyOf(binding).equals(originalKey);
                if (isListening) {
                    // Zmień etykietę przycisku na "> ? <"
                    keyBtn.method_25355(class_2561.method_43470("> ? <").method_27692(class_124.field_1054));
                } else {
                    class_124 keyColor = stillConflicts ? class_124.field_1061 : class_124.field_1068;
                    keyBtn.method_25355(
                            KeyBindingHelper.getBoundKeyOf(binding).method_27445()
                                    .method_27661().method_27692(keyColor)
                    );
                }

                // The label is translated from method_1431 and drawn left-aligned 8 pixels into
                // the row.
                class_2561 name = class_2561.method_43471(binding.method_1431()).method_27692(class_124.field_1068);
                ctx.method_27535(class_310.method_1551().field_1772, name, x + 8, y + (entryHeight - 8) / 2 + 1, 0xFFFFFF);

                // The row draws its own buttons after positioning them, so they follow the row as
                // it moves.
                keyBtn.method_25394(ctx, mx, my, delta);
                resetBtn.method_25394(ctx, mx, my, delta);
            }
        }
    }
}
