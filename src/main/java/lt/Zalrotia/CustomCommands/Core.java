/*
 * Enables the plugin: it saves the default config if none exists, caches the command section, and
 * then registers two listeners and the customcommands executor.
 */
package lt.Zalrotia.CustomCommands;

import lt.Zalrotia.CustomCommands.Cache.CacheCommands;
import lt.Zalrotia.CustomCommands.Handler.CommandExecution;
import lt.Zalrotia.CustomCommands.Handler.InternalCommand;
import lt.Zalrotia.CustomCommands.Listeners.Join;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

	public static Core plugin;
	public static int commandcount;

	public void onEnable() {
		// This must run before cacheConfig, which reads the config through Core.plugin.
		plugin = this;
		saveDefaultConfig();
		CacheCommands.cacheConfig();
		Bukkit.getPluginManager().registerEvents(new CommandExecution(), this);
		Bukkit.getPluginManager().registerEvents(new Join(), this);
		getCommand("customcommands").setExecutor(new InternalCommand());
	}
}
