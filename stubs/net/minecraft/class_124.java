// Stand-in for the game's text formatting: the colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1068("white"), field_1054("yellow"), field_1080("gray"), field_1061("red");

    public final String colourName;

    class_124(String colourName) {
        this.colourName = colourName;
    }
}
