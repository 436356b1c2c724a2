/*
 * Lists stored spawn names, joined by ", ". Players see only the names for which they hold
 * aspawn.spawn.<name>. For players, the joined names replace [SPAWNLIST] in the "spawnlist"
 * message template. Non-player senders get every name after "Spawns: ". Senders without
 * aspawn.listspawns get the "noperm" message.
 */
package code.matthew.aspawn.cmd;

import code.matthew.aspawn.ASpawn;
import code.matthew.aspawn.util.StringUtil;

import java.util.Iterator;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class ListSpawns implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender,Command cmd,String lbl,String[] args) {
		if(lbl.equalsIgnoreCase("listspawns") || lbl.equalsIgnoreCase("spawns")) {
			ASpawn spawn = ASpawn.getInstance();
			if(sender.hasPermission("aspawn.listspawns")) {
				if(sender instanceof Player) {
					ConfigurationSection configSection = spawn.getSpawnData().getYaml().getConfigurationSection("spawns");
					Set<String> keys = configSection.getKeys(false);
					Iterator<String> keysIt = keys.iterator();
					StringBuilder builder = new StringBuilder();
					int i = 0;
					Player p = (Player)sender;
					while(keysIt.hasNext()) {
						String string = keysIt.next();
						if(p.hasPermission("aspawn.spawn." + string)) {
							// The counter i counts only the names that were appended, so the comma
							// goes between names only: for a, b and c it builds "a, b, c".
							if(++i == 1) 
								builder.append(string);
							else 
								builder.append(", " + string);
						}
					}
					// This string is empty if the player may use no spawn, leaving [SPAWNLIST]
					// replaced by nothing.
					String spawns = builder.toString();
					String msg = spawn.getConfig().getString("spawnlist");
					msg = msg.replace("[SPAWNLIST]", spawns);
					msg = StringUtil.colorString(msg);
					p.sendMessage(msg);
					return true;
				}else {
					ConfigurationSection configSection = spawn.getSpawnData().getYaml().getConfigurationSection("spawns");
					Set<String> keys = configSection.getKeys(false);
					Iterator<String> keysIt = keys.iterator();
					StringBuilder builder = new StringBuilder();
					int i = 0;
					// Console and other non-player senders have no per-spawn filter, so every
					// stored name is listed.
					while(keysIt.hasNext()) {
						String string = keysIt.next();
						if(++i == 1) 
							builder.append(string);
						else 
							builder.append(", " + string);
					}
					String spawns = builder.toString();
					sender.sendMessage(ChatColor.GOLD + "Spawns: " + spawns);
					return true;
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
