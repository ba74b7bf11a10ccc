// Stand-in for the game server: loads one plug-in and runs its commands from console lines.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
    public static void main(String[] args) throws Exception {
        run(new File(args[0]), new File("plugins"), System.in, System.out);
    }

    public static void run(File plugin, File pluginsFolder, InputStream in, PrintStream out) throws Exception {
        Bukkit.players.clear();
        try (URLClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, ConsoleServer.class.getClassLoader())) {
            Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
            Map<String, Command> commands = new HashMap<>();
            for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) name, new Command());
            JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
            main.init(new File(pluginsFolder, (String) description.get("name")), commands);
            main.onEnable();
            CommandSender console = new CommandSender("", true, out);
            Scanner lines = new Scanner(in);
            for (String line; lines.hasNextLine() && !(line = lines.nextLine()).equals("stop"); ) {
                String[] words = line.split(" ");
                try {
                    CommandSender sender = words[0].equals("console") ? console : Bukkit.getPlayer(words[0]);
                    Command command = commands.get(words.length > 1 ? words[1] : "");
                    // Each joining player gets the loopback address with port 25565 plus the
                    // number already online (Steve 25565, Alex 25566); a real server reports the
                    // client's own connection.
                    if (words[0].equals("join")) Bukkit.players.put(words[1].toLowerCase(), new Player(words[1], line.endsWith(" op"), out, 25565 + Bukkit.players.size()));
                    else if (sender == null || command == null) out.println("Unknown sender or command: " + line);
                    else command.getExecutor().onCommand(sender, command, words[1], Arrays.copyOfRange(words, 2, words.length));
                } catch (RuntimeException e) {
                    out.println("Error: " + e);
                }
            }
            main.onDisable();
        }
    }
}
