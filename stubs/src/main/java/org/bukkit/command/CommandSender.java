// Stand-in for the Bukkit API: who sends a command; the console has every permission.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {
    private final String prefix;
    private final boolean op;
    private final PrintStream out;

    public CommandSender(String prefix, boolean op, PrintStream out) {
        this.prefix = prefix;
        this.op = op;
        this.out = out;
    }

    public void sendMessage(String message) { out.println(prefix + message); }

    public boolean hasPermission(String permission) { return op; }
}
