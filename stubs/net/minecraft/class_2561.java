// Stand-in for the game's text: literal or translated through the lang files the host loaded.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_2561 {
    Map<String, String> LANG = new HashMap<>();

    static class_5250 method_43470(String words) {
        return new class_5250(words);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(LANG.getOrDefault(key, key));
    }

    class_5250 method_27661();
}
