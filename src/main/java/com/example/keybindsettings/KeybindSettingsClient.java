package com.example.keybindsettings;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class KeybindSettingsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Rejestrujemy keybind przy starcie klienta
        ModKeybinds.register();

        // Nasłuchujemy każdego ticku klienta żeby sprawdzić czy klawisz wciśnięty
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Sprawdzamy czy keybind wciśnięty
            while (ModKeybinds.OPEN_MENU.method_1436()) {
                // Otwieramy ekran tylko jeśli nie jesteśmy w żadnym innym GUI
                if (client.field_1755 == null) {
                    client.method_1507(new KeybindSettingsScreen());
                }
            }
        });
    }
}
