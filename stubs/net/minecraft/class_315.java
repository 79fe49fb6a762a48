// Stand-in for the game's options: every key binding, the game's own first, kept in the options file.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public final class_304[] field_1839;
    private final Path file = Path.of(System.getProperty("options", "options.txt"));

    public class_315() throws IOException {
        class_3675.class_307 mouse = class_3675.class_307.field_1672, key = class_3675.class_307.field_1668;
        String gameplay = "key.categories.gameplay", movement = "key.categories.movement";
        List<class_304> all = new ArrayList<>(List.of(
                new class_304("key.attack", mouse, 0, gameplay),
                new class_304("key.use", mouse, 1, gameplay),
                new class_304("key.pickItem", mouse, 2, gameplay),
                new class_304("key.forward", key, GLFW.GLFW_KEY_W, movement),
                new class_304("key.left", key, GLFW.GLFW_KEY_A, movement),
                new class_304("key.back", key, GLFW.GLFW_KEY_S, movement),
                new class_304("key.jump", key, GLFW.GLFW_KEY_SPACE, movement),
                new class_304("key.drop", key, GLFW.GLFW_KEY_Q, "key.categories.inventory"),
                new class_304("key.inventory", key, GLFW.GLFW_KEY_E, "key.categories.inventory"),
                new class_304("key.chat", key, GLFW.GLFW_KEY_T, "key.categories.multiplayer")));
        all.addAll(KeyBindingHelper.REGISTERED);
        field_1839 = all.toArray(new class_304[0]);
        // The keys saved by an earlier game, one "name type code" a line.
        if (Files.exists(file)) for (String line : Files.readAllLines(file)) {
            String[] word = line.split(" ");
            for (class_304 binding : field_1839) {
                if (binding.method_1431().equals(word[0])) binding.bound = class_3675.class_307.valueOf(word[1]).method_1447(Integer.parseInt(word[2]));
            }
        }
    }

    public void method_1640() {
        List<String> lines = new ArrayList<>();
        // Only key lines are written here, as name type code, where the game's options file keeps
        // every option and writes keys as entries such as key_key.drop:key.keyboard.q.
        for (class_304 binding : field_1839) lines.add(binding.method_1431() + " " + binding.bound.type() + " " + binding.bound.code());
        try {
            Files.write(file, lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
