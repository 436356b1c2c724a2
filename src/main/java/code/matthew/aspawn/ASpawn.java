/*
 * Plugin entry point: on enable it records the shared instance, loads config.yml and spawns.yml
 * through FileUtil, and registers the executors for four commands. The command classes reach the
 * loaded files only through the static getInstance() and the two getters below. Those getters
 * return nothing useful until onEnable has run.
 */
package code.matthew.aspawn;

import code.matthew.aspawn.cmd.Delspawn;
import code.matthew.aspawn.cmd.ListSpawns;
import code.matthew.aspawn.cmd.Setspawn;
import code.matthew.aspawn.cmd.Spawn;
import code.matthew.aspawn.util.FileUtil;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ASpawn extends JavaPlugin {

	private Logger logger;
	private FileConfiguration config;
	private FileUtil spawns;
	private static ASpawn instance;

	@Override
	public void onEnable() {
		this.logger = this.getLogger();
		// getInstance() returns null until this assignment runs.
		instance = this;
		logger.info("Initing files");
		// Only the parsed FileConfiguration is kept for the config, while the spawns FileUtil is
		// kept whole because commands need its file field and reload().
		this.config = new FileUtil(this, "config", true, "config.yml", true).getYaml();
		this.spawns = new FileUtil(this, "spawns", true, "spawns.yml", false);
		// Each name must be declared in plugin.yml, or getCommand returns null and the call on it
		// throws.
		this.getCommand("setspawn").setExecutor(new Setspawn());
		this.getCommand("spawn").setExecutor(new Spawn());
		this.getCommand("listspawns").setExecutor(new ListSpawns());
		this.getCommand("delspawn").setExecutor(new Delspawn());
	}
	
	@Override
	public void onDisable() {
		
	}
	
	/**
	 * This is separate from the inherited getConfig(), and returns the configuration loaded
	 * through FileUtil above.
	 */
	public FileConfiguration getRConfig() {
		return this.config;
	}
	
	public FileUtil getSpawnData() {
		return this.spawns;
	}
	
	public static ASpawn getInstance() {
		return instance;
	}
}
