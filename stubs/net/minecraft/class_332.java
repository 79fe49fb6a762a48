// Stand-in for the game's draw context: prints each call instead of drawing.
package net.minecraft;

import java.io.PrintStream;

public class class_332 {
    private final PrintStream out;

    public class_332(PrintStream out) {
        this.out = out;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        out.printf("fill %d,%d %d,%d %08X%n", x1, y1, x2, y2, color);
    }

    /**
     * The game draws this text with a shadow; here it is only printed.
     */
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        out.printf("centred text %d,%d %06X %s%n", centerX, y, color, text);
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        out.printf("text %d,%d %06X %s%n", x, y, color, text);
    }
}
