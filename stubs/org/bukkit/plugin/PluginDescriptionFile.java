// Bukkit stand-in
package org.bukkit.plugin;

public class PluginDescriptionFile {
	public String version;
	public String getVersion() { return version; }
}
