// Stand-in for the Bukkit API: the server's online players.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.entity.Player;

public class Bukkit {
    static final Map<String, Player> players = new HashMap<>();

    public static Player getPlayer(String name) { return players.get(name.toLowerCase()); }
}
