/*
 * Common-side initializer that does nothing but log one line through a logger named after MOD_ID;
 * keybinds and screens are set up elsewhere.
 */
package com.example.keybindsettings;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeybindSettingsMod implements ModInitializer {
    public static final String MOD_ID = "keybind_settings";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Keybind Settings GUI załadowany!");
    }
}
