/*
 * Checks the plugin by dispatching command lines and reading the last message each sender was
 * told, player locations and the spawns.yml it saves. Each test gets a new temporary plugins
 * folder, in which StandInServer.load enables the plugin. setSpawns stores lobby in world_nether
 * at the LOBBY values and arena at the default player spot in world.
 */
package code.matthew.aspawn;

import static org.bukkit.Bukkit.dispatchCommand;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.StandInServer;
import org.bukkit.StandInServer.Person;
import org.bukkit.StandInServer.Sender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class ASpawnTest {
	/**
	 * LOBBY is Location.toString text: world, x, y, z, yaw, pitch.
	 */
	static final String NOPERM = "\u00a7cYou do not have permission to do this", LOBBY = "world_nether 5.0 70.0 -3.0 45.0 -20.0";
	@TempDir
	File plugins;
	Sender console = new Sender("CONSOLE");

	@BeforeEach
	void load() throws Exception {
		StandInServer.load(plugins);
	}

	Person player(String... permissions) {
		return new Person("Steve", new Location(Bukkit.getWorld("world"), 1, 64, 2, 0, 0), permissions);
	}

	String onDisk() throws Exception {
		// Parsed with SnakeYAML so tests compare map text, as {spawns={}}, not file layout.
		return new Yaml().load(new FileReader(new File(plugins, "ASpawn/spawns.yml"))).toString();
	}

	void setSpawns() {
		Person admin = new Person("admin", new Location(Bukkit.getWorld("world_nether"), 5, 70, -3, 45, -20), "aspawn.setspawn");
		dispatchCommand(admin, "setspawn lobby");
		// Moving admin changes what setspawn reads, so arena is saved at world 1, 64, 2.
		admin.teleport(player().getLocation());
		dispatchCommand(admin, "setspawn arena");
	}

	@Test
	void enableCreatesFilesKeepsConfigAndFallsBackToJarMessages() throws Exception {
		assertEquals("{spawns={}}", onDisk());
		// A config.yml holding only spawnlist, read by a second load; NOPERM below is not in it.
		Files.write(new File(plugins, "ASpawn/config.yml").toPath(), "spawnlist: 'Here: [SPAWNLIST]'".getBytes());
		StandInServer.load(plugins);
		Person p = player("aspawn.listspawns");
		dispatchCommand(p, "listspawns");
		// No spawns yet, so [SPAWNLIST] becomes empty text.
		assertEquals("Here: ", p.told);
		dispatchCommand(p, "setspawn lobby");
		assertEquals(NOPERM, p.told);
	}

	@Test
	void setspawn() throws Exception {
		setSpawns();
		// Keys keep insertion order, so lobby comes first, its world stored by name.
		assertTrue(onDisk().startsWith("{spawns={lobby={x=5.0, y=70.0, z=-3.0, yaw=45.0, pitch=-20.0, world=world_nether}, arena={"));
		Person p = player("aspawn.setspawn");
		dispatchCommand(p, "setspawn");
		assertEquals("\u00a7cInvalid command usage. Correct usage: /setspawn [group]", p.told);
		dispatchCommand(console, "setspawn lobby");
		assertEquals("\u00a7cYou must be a player to do this", console.told);
	}

	@Test
	void spawn() {
		setSpawns();
		Person p = player("aspawn.spawn", "aspawn.spawn.lobby");
		dispatchCommand(p, "spawn");
		// With lobby as the only permitted spawn, a bare /spawn goes there.
		assertEquals(LOBBY, p.getLocation().toString());
		dispatchCommand(p, "spawn arena");
		assertEquals(NOPERM, p.told);
		p = player("aspawn.spawn", "aspawn.spawn.lobby", "aspawn.spawn.arena");
		dispatchCommand(p, "spawn");
		assertEquals("\u00a7cYou may use several spawns, please use /spawn [name]", p.told);
		dispatchCommand(p, "spawn nowhere");
		assertEquals("\u00a7cThat spawn does not exist", p.told);
		dispatchCommand(p, "spawn lobby");
		assertEquals(LOBBY, p.getLocation().toString());
	}

	@Test
	void listspawns() {
		setSpawns();
		dispatchCommand(console, "listspawns");
		// The console holds every permission, so it sees both spawns; p below sees only arena.
		assertEquals("\u00a76Spawns: lobby, arena", console.told);
		Person p = player("aspawn.listspawns", "aspawn.spawn.arena");
		dispatchCommand(p, "spawns");
		assertEquals("\u00a76Spawns: arena", p.told);
		p = player();
		dispatchCommand(p, "spawns");
		assertEquals(NOPERM, p.told);
	}

	@Test
	void delspawn() throws Exception {
		setSpawns();
		Person p = player("aspawn.delspawn");
		dispatchCommand(p, "delspawn lobby");
		dispatchCommand(p, "deletespawn arena");
		assertEquals("{spawns={}}", onDisk());
		dispatchCommand(p, "delspawn lobby");
		assertEquals("\u00a74That spawn does not exist", p.told);
		dispatchCommand(p, "delspawn");
		// delspawn's messages use colour code 4, not c as the others do.
		assertEquals("\u00a74Invalid command usage... Please use /delspawn [spawn]", p.told);
	}
}
