// Stand-in for the game's input utilities: keys, their types and their names.
package net.minecraft;

public class class_3675 {
    public static final class_306 field_16237 = class_307.field_1668.method_1447(-1);

    /**
     * The scan code is ignored, where the game uses it when the key code is -1.
     */
    public static class_306 method_15985(int keyCode, int scanCode) {
        return class_307.field_1668.method_1447(keyCode);
    }

    /** Keyboard and mouse. */
    public enum class_307 {
        field_1668, field_1672;

        public class_306 method_1447(int code) {
            return new class_306(this, code);
        }
    }

    public record class_306(class_307 type, int code) {
        public class_2561 method_27445() {
            return class_2561.method_43470(code == -1 ? "Not bound"
                    : type == class_307.field_1672 ? "Mouse " + (code + 1)
                    : code > 32 && code < 127 ? String.valueOf((char) code) : "Key " + code);
        }
    }
}
