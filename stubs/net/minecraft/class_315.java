// Stand-in for the game's options: every key binding, the game's own first.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_315 {
    public final class_304[] field_1839;

    public class_315() {
        class_3675.class_307 mouse = class_3675.class_307.field_1672, key = class_3675.class_307.field_1668;
        String gameplay = "key.categories.gameplay", movement = "key.categories.movement";
        List<class_304> all = new ArrayList<>(List.of(
                new class_304("key.attack", mouse, 0, gameplay),
                new class_304("key.use", mouse, 1, gameplay),
                new class_304("key.pickItem", mouse, 2, gameplay),
                new class_304("key.forward", key, 87, movement),
                new class_304("key.left", key, 65, movement),
                new class_304("key.back", key, 83, movement),
                new class_304("key.right", key, 68, movement),
                new class_304("key.jump", key, 32, movement),
                new class_304("key.sneak", key, 340, movement),
                new class_304("key.drop", key, 81, "key.categories.inventory"),
                new class_304("key.inventory", key, 69, "key.categories.inventory"),
                new class_304("key.chat", key, 84, "key.categories.multiplayer")));
        all.addAll(KeyBindingHelper.REGISTERED);
        field_1839 = all.toArray(new class_304[0]);
    }
}
