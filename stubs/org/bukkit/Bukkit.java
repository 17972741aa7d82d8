// Stand-in for the Bukkit server: enables the plug-ins and hands them each typed line as a command.
package org.bukkit;

import me.norbemex.ClansStatsAddon.Main;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    public static PluginManager getPluginManager() {
        return pluginManager;
    }
    public static void main(String[] args) throws Exception {
        pluginManager.enablePlugin("Clans", new JavaPlugin() {});
        pluginManager.enablePlugin("ClansStatsAddon", new Main());
        Player player = new Player(args);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, in.nextLine()));
        }
    }
    public static class PluginManager {
        private final Map<String, JavaPlugin> plugins = new HashMap<>();
        private final List<Listener> listeners = new ArrayList<>();
        public void enablePlugin(String name, JavaPlugin plugin) {
            plugins.put(name, plugin);
            plugin.dataFolder = new File("plugins", name);
            plugin.onEnable();
        }
        public JavaPlugin getPlugin(String name) {
            return plugins.get(name);
        }
        public void registerEvents(Listener listener, JavaPlugin plugin) {
            listeners.add(listener);
        }
        public void callEvent(Object event) throws Exception {
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
                }
            }
        }
    }
}
