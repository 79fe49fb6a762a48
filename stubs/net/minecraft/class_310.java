// Stand-in for the game's client: its options, text renderer and open screen.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;

    public class_310() throws Exception {
        instance = this;
        class_304.method_1426();
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        // The GUI is 400 x 240.
        if (screen != null) screen.init(this, 400, 240);
    }
}
