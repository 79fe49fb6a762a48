/*
 * Holds the one binding that opens the conflict screen, registered through KeyBindingHelper with B
 * as the default key. OPEN_MENU stays null until register runs, which the client initializer does
 * before it starts polling the binding each tick.
 */
package com.example.keybindsettings;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class ModKeybinds {
    public static class_304 OPEN_MENU;

    public static void register() {
        OPEN_MENU = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.keybind_settings.open_menu",
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_B,
                        "category.keybind_settings"
                )
        );
    }
}
