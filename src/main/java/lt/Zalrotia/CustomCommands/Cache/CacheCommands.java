/*
 * Caches the CustomCommands.Command config section in a static field and stores its count of
 * direct keys in Core.commandcount.
 */
package lt.Zalrotia.CustomCommands.Cache;

import lt.Zalrotia.CustomCommands.Core;

import org.bukkit.configuration.ConfigurationSection;

public class CacheCommands {

	public static ConfigurationSection get;

	public static void cacheConfig() {
		get = Core.plugin.getConfig().getConfigurationSection("CustomCommands.Command");
		Core.commandcount = get.getKeys(false).size();
	}
}
