// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;

public final class Bukkit {
	static final Map<String, World> worlds = new HashMap<>();
	static final Map<String, PluginCommand> commands = new HashMap<>();

	public static World getWorld(String name) {
		return worlds.get(name);
	}

	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		// With no executor set this throws; Bukkit falls back to the plug-in.
		if(command != null)
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		return command != null;
	}
}
