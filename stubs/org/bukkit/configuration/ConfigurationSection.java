// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
	Set<String> getKeys(boolean deep);
	Object get(String path);
	void set(String path, Object value);
	String getString(String path);
	double getDouble(String path);
	ConfigurationSection getConfigurationSection(String path);
}
