// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// A section held in memory; its paths are dotted, as in "spawns.lobby.x".
public class MemorySection implements ConfigurationSection {
	private final Map<String, Object> map = new LinkedHashMap<>();

	@Override
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		map.forEach((key, value) -> {
			keys.add(key);
			if(deep && value instanceof MemorySection)
				for(String sub : ((MemorySection)value).getKeys(true))
					keys.add(key + "." + sub);
		});
		return keys;
	}

	@Override
	public Object get(String path) {
		int dot = path.indexOf('.');
		Object value = map.get(dot < 0 ? path : path.substring(0, dot));
		if(dot < 0)
			return value;
		return value instanceof ConfigurationSection ? ((ConfigurationSection)value).get(path.substring(dot + 1)) : null;
	}

	@Override
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if(dot < 0) {
			if(value == null)
				map.remove(path);
			else
				map.put(path, value);
			return;
		}
		String key = path.substring(0, dot);
		// Setting null under a missing section creates it empty here; Bukkit leaves the tree
		// unchanged.
		if(!(map.get(key) instanceof ConfigurationSection))
			map.put(key, new MemorySection());
		((ConfigurationSection)map.get(key)).set(path.substring(dot + 1), value);
	}

	@Override
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@Override
	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number)value).doubleValue() : 0;
	}

	@Override
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection)value : null;
	}
}
