// Stand-in for the game's key binding: its bound and default keys, and the presses it was given.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    /** Each key leads to one binding, so of two bindings on one key only one gets the press. */
    private static final Map<class_3675.class_306, class_304> BY_KEY = new HashMap<>();
    private final String name;
    public final String category;
    private final class_3675.class_306 defaultKey;
    public class_3675.class_306 bound;
    private int presses;

    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.name = name;
        this.category = category;
        this.defaultKey = this.bound = type.method_1447(code);
    }

    /** A press of the key, as the game hands it to its bindings. */
    public static void press(class_3675.class_306 key) {
        class_304 binding = BY_KEY.get(key);
        if (binding != null) binding.presses++;
    }

    public static void method_1426() {
        BY_KEY.clear();
        for (class_304 binding : class_310.method_1551().field_1690.field_1839) BY_KEY.put(binding.bound, binding);
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public void method_1422(class_3675.class_306 key) {
        bound = key;
    }

    public class_3675.class_306 method_1429() {
        return defaultKey;
    }

    public boolean method_1415() {
        return bound.equals(class_3675.field_16237);
    }

    public String method_1431() {
        return name;
    }
}
