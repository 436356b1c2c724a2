// Stand-in for a Minecraft server running the Bukkit API: it loads the plug-in from plugin.yml,
// holds its worlds, a console and a player, and is the start (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {

	// A sender that prints what it is sent; as the console, it holds every permission.
	public static class Sender implements CommandSender {
		final String name;
		public String told;

		public Sender(String name) {
			this.name = name;
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public void sendMessage(String message) {
			told = message;
			System.out.println(name + ": " + message);
		}
	}

	public static class Person extends Sender implements Player {
		private final List<String> permissions;
		private Location location;

		public Person(String name, Location location, String... permissions) {
			super(name);
			this.location = location;
			this.permissions = Arrays.asList(permissions);
		}

		@Override
		public boolean hasPermission(String permission) {
			// Only listed nodes count; Bukkit also applies permission defaults, such as granting
			// operators undeclared nodes.
			return permissions.contains(permission);
		}

		public Location getLocation() {
			return location;
		}

		public Location getEyeLocation() {
			// Equals the feet location here; Bukkit adds the player's eye height to y.
			return location;
		}

		public World getWorld() {
			return location.getWorld();
		}

		public boolean teleport(Location location) {
			this.location = location;
			// Always returns true here; on Bukkit a cancelled teleport event gives false.
			return true;
		}
	}

	public static JavaPlugin load(File plugins) throws Exception {
		for(String world : new String[] {"world", "world_nether", "world_the_end"})
			Bukkit.worlds.put(world, () -> world);
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(
				StandInServer.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		JavaPlugin plugin = (JavaPlugin)Class.forName(yml.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(plugins, yml.getString("name")));
		Bukkit.commands.clear();
		ConfigurationSection commands = yml.getConfigurationSection("commands");
		for(String name : commands.getKeys(false)) {
			PluginCommand command = new PluginCommand();
			Bukkit.commands.put(name, command);
			Object aliases = commands.get(name + ".aliases");
			if(aliases instanceof List)
				for(Object alias : (List<?>)aliases)
					Bukkit.commands.put(alias.toString(), command);
		}
		plugin.onEnable();
		return plugin;
	}

	// Args: the player's name, then the permissions he holds. Reads commands from standard input.
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load(new File("plugins"));
		Person player = new Person(args[0], new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0),
				Arrays.copyOfRange(args, 1, args.length));
		Sender console = new Sender("CONSOLE");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null; ) {
			String[] w = line.split(" ");
			if(line.startsWith("/")) {
				Bukkit.dispatchCommand(player, line.substring(1));
				System.out.println(args[0] + " stands at " + player.getLocation());
			}else if(w[0].equals("tp")) {
				double[] d = Arrays.stream(w, 2, 7).mapToDouble(Double::parseDouble).toArray();
				player.teleport(new Location(Bukkit.getWorld(w[1]), d[0], d[1], d[2], (float)d[3], (float)d[4]));
			}else {
				Bukkit.dispatchCommand(console, line);
			}
		}
		plugin.onDisable();
	}
}
