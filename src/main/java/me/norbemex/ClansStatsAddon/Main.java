/*
 * Adds clan statistics commands by intercepting player commands before normal processing. onEnable
 * registers the listener and writes the default config. onCommand treats an exact "/clan stats" as
 * a request for a top-ten ranking and any other message containing it as a request for one clan's
 * stats; in both cases it cancels the command and runs the work on an asynchronous task. The
 * ranking reads one .yml file per clan from the Clans plugin's data folder, scores each clan by
 * the configured statsTopOption, and sorts by score, highest first. Output text comes from this
 * plugin's config with its placeholders replaced.
 */
package me.norbemex.ClansStatsAddon;

import Clans.ClanConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {
    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(this, this);
        saveDefaultConfig();
    }
    @Override
    public void onDisable() {

    }
    // Orders the clans by their value, highest first.
    private Set<Map.Entry<String, Integer>> sort(Map<String, Integer> clans) {
        // Collecting into a LinkedHashMap keeps the descending order; the default toMap map type
        // would not. For example, {A=3, B=7} yields B, then A. Clans with equal scores keep the
        // HashMap's iteration order.
        Map<String, Integer> sortedClans = clans.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (e1, e2) -> e1, LinkedHashMap::new));
        return sortedClans.entrySet();
    }
    private List<String> getTopClans() {
        ClanConfiguration clanConfiguration = new ClanConfiguration();
        Map<String, Integer> clans = new HashMap<>();
        String option = this.getConfig().getString("statsTopOption");
        // The indicator is declared outside the loop. If statsTopOption matches none of players,
        // kills or both, it is never reassigned, so every clan scores 0.
        int indicator = 0;
        for (File clan : Bukkit.getPluginManager().getPlugin("Clans").getDataFolder().listFiles()){
            if (clan.isDirectory()) continue;
            // The clan key is the file name without ".yml"; for example, Red.yml becomes Red.
            String clanName = clan.getName().replace(".yml","");
            if (option.equalsIgnoreCase("players")){
                indicator = clanConfiguration.getClanSize(clanName);
            } else if (option.equalsIgnoreCase("kills")){
                indicator = clanConfiguration.getClanKills(clanName);
            } else if (option.equalsIgnoreCase("both")){
                // The both option adds kills and member count, so 12 kills and 5 members score 17.
                indicator =  clanConfiguration.getClanKills(clanName) + clanConfiguration.getClanSize(clanName);
            }
            clans.put(clanName,indicator);
        }
        int id = 1;
        List<String> topClans = new ArrayList<>();
        for (Map.Entry<String,Integer> entry : sort(clans)){
            // Only the first ten sorted entries are kept, though the loop still walks the rest.
            if (id <= 10) {
                topClans.add(entry.getKey());
            }
            id++;
        }
        return topClans;
    }
    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event){
        String msg = event.getMessage();
        String[] args = msg.split(" ");
        Player p = event.getPlayer();
        ClanConfiguration clanConfiguration = new ClanConfiguration();
        // The exact, case-insensitive match is tested first because the contains branch below
        // would also accept this message.
        if (msg.equalsIgnoreCase("/clan stats")){
            event.setCancelled(true);
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (!clanConfiguration.hasPermission(p,clanConfiguration.getPermission("PermissionClanTopStats"))) {
                        p.sendMessage(clanConfiguration.getMessages().getMessage("Commands.NoPermission"));
                        return;
                    }
                    int id = 1;
                    for (String clan : getTopClans()){
                        // %id% is the rank, starting at 1 and matching the order returned by
                        // getTopClans.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("messages.statsTop")).replace("%id%",id+"").replace("%clan%",clanConfiguration.getPrefix(clan)).replace("%kills%",clanConfiguration.getClanKills(clan)+"").replace("%membersTotal%",clanConfiguration.getClanSize(clan)+""));
                        id++;
                    }
                }
            }.runTaskAsynchronously(this);
        } else if (msg.contains("/clan stats")){
            event.setCancelled(true);
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (!clanConfiguration.hasPermission(p,clanConfiguration.getPermission("PermissionClanStats"))) {
                        p.sendMessage(clanConfiguration.getMessages().getMessage("Commands.NoPermission"));
                        return;
                    }
                    // The clan name is the third space-separated word, so "/clan stats Red" gives
                    // Red.
                    String name = args[2];
                    String clan = clanConfiguration.getClan(name);
                    if (clan == null) {
                        p.sendMessage(clanConfiguration.getMessages().getMessage("Commands.MessageNoClanExist"));
                        return;
                    }
                    // Each entry in the messages.stats list is sent as its own chat line after its
                    // placeholders are filled and colour codes are translated.
                    for (String line : getConfig().getStringList("messages.stats")){
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&',line.replace("%clan%",clanConfiguration.getPrefix(name)).replace("%kills%",clanConfiguration.getClanKills(name)+"").replace("%members%",clanConfiguration.getClanMembers(name)).replace("%membersTotal%",clanConfiguration.getClanSize(name)+"")));
                    }
                }
            }.runTaskAsynchronously(this);
        }
    }
}
