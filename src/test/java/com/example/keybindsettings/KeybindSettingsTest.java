/*
 * Starts a fresh game in the stub host for each run() call, feeds it text commands, and checks
 * what the key-conflict screen prints: draw calls, key listings and log lines. The temp directory
 * holds options.txt, which the host's options read and write. Two run() calls in one test
 * therefore share saved bindings, while separate tests never do. Only render commands print draw
 * calls; every other command draws to a discarded stream.
 */
package com.example.keybindsettings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.Host;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts a fresh game through fabric.mod.json and drives it as JOBS.md does. */
class KeybindSettingsTest {
    static {
        // The mod's log follows System.out, so run() catches it.
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
    }

    // Drop joins forward on W and B opens the screen: header at y 40, forward at 64, drop at 88;
    // key buttons at x 241-326, Reset at 330-380; Gotowe at x 45-195 and reset all at 205-355, y 210.
    private static final String W_CONFLICT = "bind key.drop 87\nkey 66";

    @TempDir
    Path dir;

    /**
     * Returns all printed text: host output, the draws of render commands and, through the swapped
     * System.out, the mod's log.
     */
    private String run(String... commands) throws Exception {
        // The options read this property when the host builds the client, so it must be set before
        // Host.run.
        System.setProperty("options", dir.resolve("options.txt").toString());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8), console = System.out;
        System.setOut(out);
        try {
            Host.run(new BufferedReader(new StringReader(String.join("\n", commands))), out);
        } finally {
            System.setOut(console);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /**
     * Each text must end where a printed line ends.
     */
    private static void assertShows(String out, String... lines) {
        for (String line : lines) assertTrue(out.contains(line + "\n"), line);
    }

    /**
     * The text is a regex, hence the escaped brackets. Limit -1 keeps trailing empty pieces, so
     * "xax" split on "x" gives three pieces, which counts as two matches.
     */
    private static int count(String out, String line) {
        return out.split(line, -1).length - 1;
    }

    @Test
    void modLoads() throws Exception {
        assertTrue(run().contains("INFO keybind_settings - Keybind Settings GUI załadowany!"));
    }

    @Test
    void openMenuBindingIsOnB() throws Exception {
        // Code 66 prints as B, since codes 33 to 126 show as their character.
        assertShows(run("keys"), "Keybind Settings | Open Key Conflicts Menu | B");
    }

    @Test
    void boundKeyOpensScreen() throws Exception {
        // Drop joins the menu binding on B, then the screen moves the menu binding to K.
        String out = run("bind key.drop 66", "key 66", "click 260 95 0", "key 75", "key 256",
                "key 66", "render", "key 75", "render");
        // A single title means the screen was shut at the render after B and open at the render
        // after K.
        assertEquals(1, count(out, "Konfiguracja"));
    }

    @Test
    void screenListsConflicts() throws Exception {
        String out = run(W_CONFLICT, "render");
        assertEquals(1, count(out, "Klawisz: "));
        assertEquals(2, count(out, "\\[red\\]W\n"));
        // Key labels centre at 283, which is 241 plus half of 85; Reset labels centre at 355,
        // which is 330 plus half of 50.
        assertShows(out, "centred text 200,49 FFFFFF [gray]Klawisz: [white]W", "text 28,73 FFFFFF [white]key.forward",
                "text 28,97 FFFFFF [white]key.drop", "centred text 355,72 FFFFFF Reset", "centred text 355,96 FFFFFF Reset");
    }

    @Test
    void unboundAndSingleBindingsLeftOutAndGroupsKeepFirstAppearance() throws Exception {
        String out = run("bind key.attack -1", "bind key.use -1", "bind key.drop 65", "bind key.pickItem 87", "key 66", "render");
        // PickItem's W comes before drop's A among the bindings, so W's group is listed first; the
        // Not bound pair is left out.
        assertEquals(List.of("W", "A"), out.lines().filter(line -> line.contains("Klawisz: "))
                .map(line -> line.substring(line.lastIndexOf(']') + 1)).toList());
    }

    @Test
    void noConflictsShowsMessage() throws Exception {
        assertTrue(run("key 66", "render").contains("Brak przypisań ustawionych na ten sam klawisz."));
    }

    @Test
    void rebindFromScreenTurnsLabelWhite() throws Exception {
        String out = run(W_CONFLICT, "click 260 95 0", "render", "key 75", "render", "keys");
        // Forward's label stays a red W in both renders, while drop's changes from the prompt to a
        // white K.
        assertEquals(2, count(out, "centred text 283,72 FFFFFF \\[red\\]W\n"));
        assertShows(out, "centred text 200,24 FFFFFF [yellow]> Naciśnij dowolny klawisz <",
                "centred text 283,96 FFFFFF [yellow]> ? <", "centred text 283,96 FFFFFF [white]K", "| key.drop | K");
        assertShows(run("keys"), "| key.drop | K");
    }

    @Test
    void escapeWhileListeningUnbindsAndStaysOpen() throws Exception {
        String out = run(W_CONFLICT, "click 260 95 0", "key 256", "render", "keys");
        assertTrue(out.contains("Konfiguracja"));
        assertShows(out, "| key.drop | Not bound");
    }

    @Test
    void mouseButtonsWhileListening() throws Exception {
        // A secondary click binds that button; a primary click elsewhere only ends listening.
        String out = run(W_CONFLICT, "click 260 95 0", "click 10 150 1", "click 260 71 0", "click 10 150 0", "render", "keys");
        // Button 1 prints as Mouse 2, one above its code; the primary click at 10,150 hits no
        // button, so forward keeps W.
        assertFalse(out.contains("Naciśnij"));
        assertShows(out, "| key.drop | Mouse 2", "| key.forward | W");
    }

    @Test
    void resetOne() throws Exception {
        assertShows(run(W_CONFLICT, "click 260 95 0", "key 75", "click 355 95 0", "keys"), "| key.drop | Q");
        // A new game in the same directory loads the Q that reset saved.
        assertShows(run("keys"), "| key.drop | Q");
    }

    @Test
    void resetAll() throws Exception {
        String out = run("bind key.drop 87", "bind key.jump 75", "key 66", "click 260 71 0", "click 280 215 0", "render", "keys");
        assertFalse(out.contains("Naciśnij"));
        // Space is code 32 and prints as Key 32, because only codes above 32 print as characters.
        assertShows(out, "| key.drop | Q", "| key.jump | Key 32");
    }

    @Test
    void closeScreen() throws Exception {
        // Gotowe at 120,215 closes the screen and Escape closes it once reopened, so neither
        // render prints a fill.
        assertFalse(run("key 66", "click 120 215 0", "render", "key 66", "key 256", "render").contains("fill"));
    }

    @Test
    void layout() throws Exception {
        // Three conflicts give nine rows, more than the six that fit, so the scrollbar shows.
        assertShows(run("bind key.drop 87", "bind key.use 65", "bind key.chat 83", "key 66", "render"),
                "fill 0,0 400,240 AA000000", "fill 0,0 400,35 66000000", "fill 0,202 400,240 66000000",
                "centred text 200,12 FFFFFF [white]Konfiguracja Konfliktów Klawiszy", "fill 45,210 195,230 FF555555",
                "fill 205,210 355,230 FF555555", "fill 20,42 380,62 88000000", "fill 386,40 392,200 FF000000");
    }
}
