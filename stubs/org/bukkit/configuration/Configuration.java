// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection {
	void setDefaults(Configuration defaults);
}
