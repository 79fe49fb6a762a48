// Stand-in for the game with its mod loader: loads the mod, then runs commands from standard input.
package net.fabricmc.loader;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;

public final class Host {
    public static void main(String[] args) throws Exception {
        // The game's console: UTF-8, with the mods' log on it.
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
    }

    /** One fresh game: loads the mod, then runs each command, a tick and a frame. */
    public static void run(BufferedReader in, PrintStream out) throws Exception {
        class_2561.LANG.clear();
        KeyBindingHelper.REGISTERED.clear();
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        ClassLoader loader = Host.class.getClassLoader();
        JsonObject mod = parse(loader.getResourceAsStream("fabric.mod.json"));
        InputStream lang = loader.getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        if (lang != null) for (var entry : parse(lang).entrySet()) class_2561.LANG.put(entry.getKey(), entry.getValue().getAsString());
        for (String kind : List.of("main", "client")) {
            // Each entrypoint here must be a plain class name with a no-argument constructor,
            // where Fabric Loader also accepts entries given as objects with an adapter and
            // references to fields or methods.
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
        class_310 client = new class_310();
        PrintStream nowhere = new PrintStream(OutputStream.nullOutputStream());
        int mouseX = 0, mouseY = 0;
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split("\\s+");
            switch (word[0]) {
                case "bind" -> {
                    class_3675.class_306 key = class_3675.method_15985(Integer.parseInt(word[2]), 0);
                    for (class_304 binding : client.field_1690.field_1839) {
                        if (binding.method_1431().equals(word[1])) binding.method_1422(key);
                    }
                    class_304.method_1426();
                }
                case "key" -> {
                    int code = Integer.parseInt(word[1]);
                    if (client.field_1755 != null) client.field_1755.method_25404(code, 0, 0);
                    else class_304.press(class_3675.method_15985(code, 0));
                }
                case "click" -> {
                    mouseX = Integer.parseInt(word[1]);
                    mouseY = Integer.parseInt(word[2]);
                    int button = Integer.parseInt(word[3]);
                    if (client.field_1755 != null) client.field_1755.method_25402(mouseX, mouseY, button);
                    else class_304.press(class_3675.class_307.field_1672.method_1447(button));
                }
                case "keys" -> {
                    for (class_304 binding : client.field_1690.field_1839) {
                        out.println(class_2561.method_43471(binding.category) + " | " + class_2561.method_43471(binding.method_1431())
                                + " | " + binding.bound.method_27445());
                    }
                }
                case "render", "" -> { }
                default -> out.println("unknown command: " + line);
            }
            // Listeners run once after each command, where the game ticks twenty times a second
            // whatever the input.
            for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(client);
            if (client.field_1755 != null) {
                client.field_1755.method_25394(new class_332(word[0].equals("render") ? out : nowhere), mouseX, mouseY, 0);
            }
        }
    }

    private static JsonObject parse(InputStream json) throws Exception {
        try (var reader = new InputStreamReader(json, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
