// Stand-in for the Bukkit API: an online player with a fresh player's values.
package org.bukkit.entity;

import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.UUID;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final String name;
    private final int port;

    public Player(String name, boolean op, PrintStream out, int port) {
        super("[" + name + "] ", op, out);
        this.name = name;
        this.port = port;
    }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    public String getName() { return name; }

    public String getDisplayName() { return name; }

    public String getCustomName() { return null; }

    public int getTotalExperience() { return 0; }

    public float getFlySpeed() { return 0.1f; }

    /**
     * Loopback with the port given at join here; Bukkit reports the player's actual connection
     * address.
     */
    public InetSocketAddress getAddress() { return new InetSocketAddress(InetAddress.getLoopbackAddress(), port); }
}
