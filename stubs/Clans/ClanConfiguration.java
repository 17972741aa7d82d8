// Stand-in for the Clans plug-in: reads the clans and settings in its data folder.
package Clans;

import java.io.File;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ClanConfiguration {
    private final File folder = Bukkit.getPluginManager().getPlugin("Clans").getDataFolder();
    private final YamlConfiguration settings = YamlConfiguration.loadConfiguration(new File(folder, "settings/config.yml"));
    private YamlConfiguration clan(String name) {
        return YamlConfiguration.loadConfiguration(new File(folder, name + ".yml"));
    }
    public String getClan(String name) {
        return new File(folder, name + ".yml").exists() ? name : null;
    }
    public String getPrefix(String name) {
        return clan(name).getString("prefix");
    }
    public int getClanKills(String name) {
        return clan(name).getInt("kills");
    }
    public int getClanSize(String name) {
        return clan(name).getStringList("members").size();
    }
    public String getClanMembers(String name) {
        return String.join(", ", clan(name).getStringList("members"));
    }
    public String getPermission(String key) {
        return settings.getString(key);
    }
    public boolean hasPermission(Player player, String node) {
        return player.hasPermission(node);
    }
    public ClanConfiguration getMessages() {
        return this;
    }
    public String getMessage(String path) {
        return settings.getString(path);
    }
}
