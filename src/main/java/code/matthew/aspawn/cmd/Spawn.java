/*
 * Teleports a player to a stored spawn. It first collects the aspawn.spawn.<name> permission nodes
 * the player holds for every stored name. With a name argument, that spawn must exist and be
 * permitted. Without an argument, the player goes to the only permitted spawn, or gets the
 * "multiplespawns" message when more than one is permitted. Both teleport paths rebuild a Location
 * from the saved x, y, z, yaw, pitch and world name, and refuse if that world is not loaded.
 */
package code.matthew.aspawn.cmd;

import code.matthew.aspawn.ASpawn;
import code.matthew.aspawn.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String lbl, String[] args) {
		if(lbl.equalsIgnoreCase("spawn")) {
			ASpawn spawn = ASpawn.getInstance();
			if(sender instanceof Player) {
				Player p = (Player)sender;
				// Teleporting needs both this base node and a node for the specific spawn.
				if(p.hasPermission("aspawn.spawn")) {
					ConfigurationSection configSection = spawn.getSpawnData().getYaml().getConfigurationSection("spawns");
					Set<String> keys = configSection.getKeys(false);
					Iterator<String> keysIt = keys.iterator();
					// This holds full permission nodes rather than spawn names, which is why the
					// prefix is stripped before a lookup.
					ArrayList<String> pPerms = new ArrayList<String>();
					while(keysIt.hasNext()) {
						String string = keysIt.next();
						if(p.hasPermission("aspawn.spawn." + string)) {
							pPerms.add("aspawn.spawn." + string);
						}
					}
					// This check comes before the argument is looked at, so a player with no
					// per-spawn node gets "noperm" even when naming a spawn that exists.
					if(pPerms.isEmpty()) {
						String msg = spawn.getRConfig().getString("noperm");
						msg = StringUtil.colorString(msg);
						sender.sendMessage(msg);
						return false;
					}
					if(args.length > 0) {
						ConfigurationSection spawns = spawn.getSpawnData().getYaml().getConfigurationSection("spawns");
						Set<String> keyz = spawns.getKeys(false);
						Iterator<String> keyzIt = keyz.iterator();
						boolean valid = false;
						String spawnProvided = null;
						while(keyzIt.hasNext()) {
							String itString = keyzIt.next();
							// The match is exact and case-sensitive, and spawnProvided stays null
							// unless a key matches.
							if(args[0].equals(itString)) {
								valid = true;
								spawnProvided = args[0];
							}
						}
						if(valid) {
							// The permission is checked again for this particular spawn, because a
							// non-empty pPerms only shows that some spawn is permitted.
							if(p.hasPermission("aspawn.spawn." + spawnProvided)) {
								FileConfiguration data = spawn.getSpawnData().getYaml();
								double x = data.getDouble("spawns." + spawnProvided + ".x");
								double y = data.getDouble("spawns." + spawnProvided + ".y");
								double z = data.getDouble("spawns." + spawnProvided + ".z");
								float yaw = (float)data.getDouble("spawns." + spawnProvided + ".yaw");
								float pitch = (float)data.getDouble("spawns." + spawnProvided + ".pitch");
								String world = data.getString("spawns." + spawnProvided + ".world");
								// Bukkit.getWorld returns null for a world name that is not
								// loaded, and Location accepts a null world, so the check has to
								// come after construction.
								Location loc = new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
								if(loc.getWorld() == null) {
									p.sendMessage(ChatColor.RED + "That spawn's world is not loaded");
									return false;
								}
								p.teleport(loc);
								return true;
							}else {
								String msg = spawn.getRConfig().getString("noperm");
								msg = StringUtil.colorString(msg);
								sender.sendMessage(msg);
								return false;
							}
						}else {
							String msg = spawn.getConfig().getString("spawndoesnotexist");
							msg = StringUtil.colorString(msg);
							p.sendMessage(msg);
							return false;
						}
					}else {
						// For example, a player holding aspawn.spawn.a and aspawn.spawn.b has size
						// 2 and is asked to name a spawn instead.
						if(pPerms.size() > 1) {
							String msg = spawn.getConfig().getString("multiplespawns");
							msg = StringUtil.colorString(msg);
							p.sendMessage(msg);
							return false;
						}else {
							// Strip the "aspawn.spawn." prefix to get the spawn name
							String name = pPerms.get(0).substring(13);
							// The 13 above is the length of "aspawn.spawn.", so "aspawn.spawn.hub"
							// yields "hub".
							FileConfiguration data = spawn.getSpawnData().getYaml();
							double x = data.getDouble("spawns." + name + ".x");
							double y = data.getDouble("spawns." + name + ".y");
							double z = data.getDouble("spawns." + name + ".z");
							float yaw = (float)data.getDouble("spawns." + name + ".yaw");
							float pitch = (float)data.getDouble("spawns." + name + ".pitch");
							String world = data.getString("spawns." + name + ".world");
							Location loc = new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
							if(loc.getWorld() == null) {
								p.sendMessage(ChatColor.RED + "That spawn's world is not loaded");
								return false;
							}
							p.teleport(loc);
							return true;
						}
					}
				}else {
					String msg = spawn.getRConfig().getString("noperm");
					msg = StringUtil.colorString(msg);
					sender.sendMessage(msg);
				}
			}else {
				// Only players can teleport, so the console is refused before any permission
				// check.
				sender.sendMessage(ChatColor.RED + "You must be a player to do this");
			}
			
		}
		// Returning false makes Bukkit show the command's usage text from plugin.yml.
		return false;
	}

}
