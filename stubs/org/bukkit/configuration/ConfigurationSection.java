// Bukkit stand-in
package org.bukkit.configuration;

import java.util.*;

public interface ConfigurationSection {
	boolean contains(String path);
	boolean isSet(String path);
	String getString(String path);
	boolean getBoolean(String path);
	List<String> getStringList(String path);
	Set<String> getKeys(boolean deep);
}
