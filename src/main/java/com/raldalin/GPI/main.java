/*
 * Registers itself as the handler of the gpi command and answers it by reading a player's
 * identity, experience, fly speed and network address. It either prints these to the sender or
 * stores them under SavedInformations in the plugin configuration. onEnable binds the command,
 * then loadConfig writes the default reply texts that onCommand reads back for the not-online,
 * not-a-player and no-permission replies. The save and load branches share the configuration as
 * their store, so load only finds what an earlier save wrote under the same name key.
 */
package com.raldalin.GPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements CommandExecutor{
	
	@Override
	public void onEnable() {
		// Binding the command here routes every /gpi invocation for this plugin into onCommand.
		getCommand("gpi").setExecutor(this);
		
		loadConfig();
	}
	
	@Override
	public void onDisable() {
		
		
	}
	
	/**
	 * Adds built-in texts for the three reply messages and writes the file. With copyDefaults on,
	 * keys missing from the file receive these texts, while values an operator already set are
	 * kept.
	 */
	public void loadConfig(){
		getConfig().options().copyDefaults(true);
		getConfig().addDefault("Messages.NotOnline", "&4This Player is not Online!");
		getConfig().addDefault("Messages.NoPlayer", "&4You must be a Player!");
		getConfig().addDefault("Messages.NoPermissions", "&4You dont have Permissions for this!");
		saveConfig();
	}
	
	/**
	 * Dispatches on the first argument: none prints help, gi prints live data, save writes it to
	 * the config, load prints stored data, and anything else prints a syntax hint. Lacking gpi.use
	 * skips all of them. Branches that return false make Bukkit also show the command's usage
	 * text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String name;
		Player target;
		Player player;
		if(sender.hasPermission("gpi.use")){
			if(args.length == 0){
				Player p = (Player) sender;
				p.sendMessage("§8- GPI Help -");
				p.sendMessage("§8 - §e/gpi gi §8Shows your informations");
				p.sendMessage("§8 - §e/gpi gi <Player> §8Shows informations of other Players");
				p.sendMessage("§8 - §e/gpi save <Player> §8Saves the informations of a Player");
				p.sendMessage("§8 - §e/gpi load <Player> §8Loads the informations of other Players");
				
				
			}else if(args[0].equalsIgnoreCase("gi")){
				if(args.length == 2){
					if(sender instanceof Player){
						name = args[1];
						if(!(Bukkit.getPlayer(name) == null)){
							target = Bukkit.getPlayer(name);
							player = (Player) sender;
							// A reference comparison decides whether the named player is the
							// sender. Naming yourself gives the own-data header and returns false,
							// while naming someone else returns true.
							if(player == target){
								player.sendMessage("§7----- §4§lYour Informations §r§7-----");
								player.sendMessage("§3UUID: §e" + player.getUniqueId());
								player.sendMessage("§3Name: §e" + player.getName());
								player.sendMessage("§3DisplayName: §e" + player.getDisplayName());
								player.sendMessage("§3CustomName: §e" + player.getCustomName());
								player.sendMessage("§3TotalEXP: §e" + player.getTotalExperience());
								player.sendMessage("§3FlySpeed: §e" + player.getFlySpeed());
								player.sendMessage("§3IP: §e" + player.getAddress());
								return false;
							}else{
								player.sendMessage("§7----- §e§lInformations of" + target.getName()+ "§r§7-----");
								player.sendMessage("§3UUID: §e" + target.getUniqueId());
								player.sendMessage("§3Name: §e" + target.getName());
								player.sendMessage("§3DisplayName: §e" + target.getDisplayName());
								player.sendMessage("§3CustomName: §e" + target.getCustomName());
								player.sendMessage("§3TotalEXP: §e" + target.getTotalExperience());
								player.sendMessage("§3FlySpeed: §e" + target.getFlySpeed());
								player.sendMessage("§3IP: §e" + target.getAddress());
								return true;
							}
						}else{
							// The & colour codes in the configured text are translated to
							// section-sign codes before sending.
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("Messages.NotOnline")));
							return false;
						}
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPlayer")));
					}
				}else{
					// Reached for gi with any argument count other than two, such as /gpi gi or
					// /gpi gi a b, and shows the sender's own data.
					player = (Player) sender;
					player.sendMessage("§7----- §3§lYour Informations§r§7-----");
					player.sendMessage("§3UUID: §e" + player.getUniqueId());
					player.sendMessage("§3Name: §e" + player.getName());
					player.sendMessage("§3DisplayName: §e" + player.getDisplayName());
					player.sendMessage("§3CustomName: §e" + player.getCustomName());
					player.sendMessage("§3TotalEXP: §e" + player.getTotalExperience());
					player.sendMessage("§3FlySpeed: §e" + player.getFlySpeed());
					player.sendMessage("§3IP: §e" + player.getAddress());
				}
			}else if(args[0].equalsIgnoreCase("save")){
				name = args[1];
				if(Bukkit.getPlayer(name) == null){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NotOnline")));
					return false;
				}else{
					Player p = Bukkit.getPlayer(name);
					Player pp = (Player) sender;
					// Keys use the name returned by getName, not the typed text, so /gpi save
					// steve for a player named Steve stores under SavedInformations.Steve.
					getConfig().set("SavedInformations." + p.getName() + ".UUID", p.getUniqueId().toString());
					getConfig().set("SavedInformations." + p.getName() + ".Name", p.getName());
					getConfig().set("SavedInformations." + p.getName() + ".DisplayName", p.getDisplayName());
					getConfig().set("SavedInformations." + p.getName() + ".CustomName", p.getCustomName());
					getConfig().set("SavedInformations." + p.getName() + ".TotalEXP", p.getTotalExperience());
					getConfig().set("SavedInformations." + p.getName() + ".FlySpeed", p.getFlySpeed());
					// The address is stored in its string form, so load reads it back as text like
					// the other fields.
					getConfig().set("SavedInformations." + p.getName() + ".IP", p.getAddress().toString());
					pp.sendMessage("§8All Information are saved in the Config.yml to read them use §e/gpi load <Player>");
					// Writes the whole configuration to disk so saved entries persist beyond this
					// call.
					saveConfig();
				}
			}else if(args[0].equalsIgnoreCase("load")){
				name = args[1];
				// The UUID entry acts as the marker that a save happened. The lookup uses the name
				// exactly as typed, so it must match the key written by save.
				if(getConfig().getString("SavedInformations." + name + ".UUID") == null){
					sender.sendMessage("§4We dont have saved the Informations of " + name + " use §e/gpi save <Player> §4if hes online");
					return false;
				}else{
					Player p = (Player) sender;
					p.sendMessage("§7----- §3Saved Informations of " + name + " §r§7-----");
					p.sendMessage("§3UUID: §e" + getConfig().getString("SavedInformations." + name + ".UUID"));
					p.sendMessage("§3Name: §e" + getConfig().getString("SavedInformations." + name + ".Name"));
					p.sendMessage("§3DisplayName: §e" + getConfig().getString("SavedInformations." + name + ".DisplayName"));
					p.sendMessage("§3CustomName: §e" + getConfig().getString("SavedInformations." + name + ".CustomName"));
					// Numbers saved earlier are read with getString, which returns their text
					// form.
					p.sendMessage("§3TotalEXP: §e" + getConfig().getString("SavedInformations." + name + ".TotalEXP"));
					p.sendMessage("§3FlySpeed: §e" + getConfig().getString("SavedInformations." + name + ".FlySpeed"));
					p.sendMessage("§3IP: §e" + getConfig().getString("SavedInformations." + name + ".IP"));
				}
			}else{
				Player p = (Player) sender;
				p.sendMessage("§4Wrong Syntax </gpi>");
			}
		}else{
			// Senders without gpi.use get only the configured denial text, whatever arguments they
			// gave.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermissions")));
		}
		return true;
	}

}
