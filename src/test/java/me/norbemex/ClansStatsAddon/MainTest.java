/*
 * Runs the add-on on the stub server: three typed commands arrive through standard input, a fourth
 * is sent straight as an event, and everything printed to players is compared with the expected
 * chat.
 */
package me.norbemex.ClansStatsAddon;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.Test;

public class MainTest {
    @Test
    public void answersClanStats() throws Exception {
        System.setIn(new ByteArrayInputStream("/clan stats\n/clan stats Bears\n/clan stats Owls\n".getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        // Grants the player both permissions; main returns only after every input line has been
        // handled.
        Bukkit.main(new String[] {"clans.stats", "clans.stats.top"});
        // This player has no permissions, so the last expected line is the refusal.
        Bukkit.getPluginManager().callEvent(new PlayerCommandPreprocessEvent(new Player(), "/clan stats"));
        assertEquals("1. WLF: 10 kills, 1 members\n2. BRS: 9 kills, 4 members\n3. FOX: 2 kills, 5 members\nBRS: 9 kills\n4 members: Bob, Cid, Dan, Eve\nNo such clan.\nYou may not do that.\n", out.toString());
    }
}
