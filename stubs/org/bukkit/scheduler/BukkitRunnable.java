// Stand-in for Bukkit's BukkitRunnable: runs the task at once.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    public void runTaskAsynchronously(JavaPlugin plugin) {
        // Runs on the calling thread, unlike Bukkit, which uses another thread.
        run();
    }
}
