// Stand-in for a Bukkit player: has the given permissions; prints what it is sent.
package org.bukkit.entity;

import java.util.Arrays;

public class Player {
    private final String[] permissions;
    public Player(String... permissions) {
        this.permissions = permissions;
    }
    public boolean hasPermission(String permission) {
        return Arrays.asList(permissions).contains(permission);
    }
    public void sendMessage(String message) {
        // Prints with color codes removed, unlike Bukkit, which sends the text to the client.
        System.out.println(message.replaceAll("\u00a7.", ""));
    }
}
