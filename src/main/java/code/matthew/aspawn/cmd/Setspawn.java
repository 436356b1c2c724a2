/*
 * Saves the calling player's position as a named spawn under spawns.<group> in spawns.yml. It
 * stores x, y and z from the player's location, yaw and pitch from the eye location, and the world
 * name. The file is then saved and reloaded, as in Delspawn. The caller must be a player holding
 * aspawn.setspawn.
 */
package code.matthew.aspawn.cmd;

import code.matthew.aspawn.ASpawn;
import code.matthew.aspawn.util.StringUtil;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Setspawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender,Command cmd,String lbl,String[] args) {
		if(lbl.equalsIgnoreCase("setspawn")) {
			ASpawn spawn = ASpawn.getInstance();
			if(sender.hasPermission("aspawn.setspawn")) {
				if(sender instanceof Player) {
					Player p = (Player)sender;
					// Only args[0] is used, and any further arguments are ignored.
					if(args != null && args.length > 0) {
						String group = args[0];
						// Setting a dotted path creates the nested section if needed, and reusing
						// a group name overwrites that spawn's values.
						spawn.getSpawnData().getYaml().set("spawns." + group + ".x", p.getLocation().getX());
						spawn.getSpawnData().getYaml().set("spawns." + group + ".y", p.getLocation().getY());
						spawn.getSpawnData().getYaml().set("spawns." + group + ".z", p.getLocation().getZ());
						// Yaw and pitch are floats here, and Spawn reads them back as doubles and
						// casts them to float.
						spawn.getSpawnData().getYaml().set("spawns." + group + ".yaw", p.getEyeLocation().getYaw());
						spawn.getSpawnData().getYaml().set("spawns." + group + ".pitch", p.getEyeLocation().getPitch());
						spawn.getSpawnData().getYaml().set("spawns." + group + ".world", p.getWorld().getName());
						try {
							spawn.getSpawnData().getYaml().save(spawn.getSpawnData().file);
						} catch (IOException e) {
							e.printStackTrace();
							p.sendMessage(ChatColor.RED + "Could not save the spawn");
							return false;
						}
						spawn.getSpawnData().reload();
						p.sendMessage(ChatColor.GREEN + "Success! You have set the spawn for group: " + group);
						return true;
					}else {
						p.sendMessage(ChatColor.RED + "Invalid command usage. Correct usage: /setspawn [group]");
					}
				}else {
					sender.sendMessage(ChatColor.RED + "You must be a player to do this");
				}
			}else {
				String msg = spawn.getRConfig().getString("noperm");
				msg = StringUtil.colorString(msg);
				sender.sendMessage(msg);
			}
		}
		return false;
	}

}
