// Bukkit stand-in
package org.bukkit.configuration.file;

import java.util.*;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration implements ConfigurationSection {
	Map<String, Object> map;
	public FileConfiguration(Map<String, Object> map) { this.map = map; }

	Object get(String path) {
		Object o = map;
		for(String key : path.split("\\.")) o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		return o;
	}
	public boolean contains(String path) { return get(path) != null; }
	public boolean isSet(String path) { return contains(path); }
	public String getString(String path) { return Objects.toString(get(path), null); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	/**
	 * The deep flag is ignored and only top-level keys come back, unlike Bukkit.
	 */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if(get(path) instanceof List) for(Object item : (List<?>) get(path)) list.add(item.toString());
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return new FileConfiguration((Map<String, Object>) get(path));
	}
}
