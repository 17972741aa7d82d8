// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public abstract class JavaPlugin {
    public File dataFolder;
    public void onEnable() {
    }
    public void onDisable() {
    }
    public File getDataFolder() {
        return dataFolder;
    }
    public void saveDefaultConfig() {
        File config = new File(dataFolder, "config.yml");
        if (config.exists()) return;
        dataFolder.mkdirs();
        try {
            Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    public YamlConfiguration getConfig() {
        // Reads the file anew on each call, while Bukkit loads it once and caches it.
        return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }
}
