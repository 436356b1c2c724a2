/*
 * Deletes a named spawn from spawns.yml for senders holding aspawn.delspawn. The name must exactly
 * match a direct child of the "spawns" section. The spawn is removed by setting its key to null,
 * then the YAML is saved to the FileUtil's file and reloaded. The method returns true only after a
 * delete that saved successfully.
 */
package code.matthew.aspawn.cmd;

import code.matthew.aspawn.ASpawn;
import code.matthew.aspawn.util.StringUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;

public class Delspawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String lbl, String[] args) {
		// Either label works, in any letter case.
		if(lbl.equalsIgnoreCase("delspawn") || lbl.equalsIgnoreCase("deletespawn")) {
			ASpawn spawn = ASpawn.getInstance();
			// Senders without the permission get no message and fall through to false.
			if(sender.hasPermission("aspawn.delspawn")) {
				if(args.length > 0) {
					String spawnProvided = args[0];
					ConfigurationSection configSection = spawn.getSpawnData().getYaml().getConfigurationSection("spawns");
					// getKeys(false) yields only the spawn names, not their nested x, y, z, yaw,
					// pitch and world keys.
					Set<String> keys = configSection.getKeys(false);
					Iterator<String> keysIt = keys.iterator();
					boolean validSpawn = false;
					while(keysIt.hasNext()) {
						String string = keysIt.next();
						// The match is case-sensitive, so "Hub" does not delete a spawn stored as
						// "hub".
						if(string.equals(spawnProvided)) {
							validSpawn = true;
						}
					}
					if(validSpawn) {
						spawn.getSpawnData().getYaml().getConfigurationSection("spawns").set(spawnProvided, null);
						try {
							spawn.getSpawnData().getYaml().save(spawn.getSpawnData().file);
						} catch (IOException e) {
							e.printStackTrace();
							sender.sendMessage(StringUtil.colorString("&4Could not save the spawns file"));
							return false;
						}
						// Reloading after the save makes later reads use the state just written to
						// disk.
						spawn.getSpawnData().reload();
						sender.sendMessage(StringUtil.colorString("&6You have deleted the spawn: " + spawnProvided));
						return true;
					}
					else {
						sender.sendMessage(StringUtil.colorString("&4That spawn does not exist"));
					}
				}else 
					sender.sendMessage(StringUtil.colorString("&4Invalid command usage... Please use /delspawn [spawn]"));
			}
		}
		return false;
	}

}
