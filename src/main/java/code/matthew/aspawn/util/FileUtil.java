/*
 * Loads one YAML file from the plugin's data folder, first copying the jar resource of the same
 * name there if create is set and the file is absent. reload replaces the held configuration with
 * a fresh read of the disk copy and, when defaults is set, backs missing keys with the jar's copy.
 */
package code.matthew.aspawn.util;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class FileUtil {

	private JavaPlugin plugin;
	private String fileName;
	private boolean defaults;
	private FileConfiguration yaml;
	public File file;

	public FileUtil(JavaPlugin plugin, String name, boolean create, String fileName, boolean defaults) {
		this.plugin = plugin;
		this.fileName = fileName;
		this.defaults = defaults;
		this.file = new File(plugin.getDataFolder(), fileName);
		if(create && !file.exists()) {
			plugin.saveResource(fileName, false);
			plugin.getLogger().info("Created " + name + " file");
		}
		reload();
	}

	public FileConfiguration getYaml() {
		return this.yaml;
	}

	public void reload() {
		this.yaml = YamlConfiguration.loadConfiguration(file);
		if(defaults) {
			// Needs a resource named fileName in the jar, since getResource otherwise gives null.
			yaml.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(plugin.getResource(fileName), StandardCharsets.UTF_8)));
		}
	}
}
