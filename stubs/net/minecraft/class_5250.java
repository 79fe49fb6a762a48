// Stand-in for the game's mutable text: words in a colour, then the parts appended; printed as [colour]words.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String words;
    private final List<class_2561> parts = new ArrayList<>();
    private class_124 colour;

    class_5250(String words) {
        this.words = words;
    }

    public class_5250 method_27661() {
        class_5250 copy = new class_5250(words).method_27692(colour);
        copy.parts.addAll(parts);
        return copy;
    }

    public class_5250 method_27692(class_124 colour) {
        this.colour = colour;
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        parts.add(text);
        return this;
    }

    @Override
    public String toString() {
        // This bracketed form is the stub's own printout, which the tests match against.
        StringBuilder s = new StringBuilder(colour == null ? "" : "[" + colour.colourName + "]").append(words);
        parts.forEach(s::append);
        return s.toString();
    }
}
