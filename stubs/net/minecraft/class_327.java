// Stand-in for the game's text renderer: only handed on, as text is printed rather than drawn.
package net.minecraft;

public class class_327 {
}
