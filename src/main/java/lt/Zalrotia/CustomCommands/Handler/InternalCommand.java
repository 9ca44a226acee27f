/*
 * Handles the /customcommands admin command: with no arguments it prints the plugin version and
 * active command count, and the parsevar, reload and list subcommands each run only for senders
 * holding the matching customcommands permission. Senders without that permission get no reply,
 * and unknown subcommands get a usage hint.
 */
package lt.Zalrotia.CustomCommands.Handler;

import lt.Zalrotia.CustomCommands.API.API;
import lt.Zalrotia.CustomCommands.Cache.CacheCommands;
import lt.Zalrotia.CustomCommands.Core;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class InternalCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String args[]) {  
		if(cmd.getName().equalsIgnoreCase("customcommands")) {
			CommandSender p = sender;
		if(args.length == 0) {
		sender.sendMessage("");
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6-- CustomCommands made by &cVextor"));
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Plugin version: &c"+ Core.plugin.getDescription().getVersion()));
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Active Custom Commands: &c"+ Core.commandcount));
		sender.sendMessage("");
	} else if(args[0].equals("parsevar")) {
		if(p.hasPermission("customcommands.parsevar")) {
			// Requires a second argument longer than one character, so "/customcommands parsevar
			// x" shows the usage message.
			if(args.length > 1 && args[1] != null && args[1].length() > 1) {
			sender.sendMessage("Variable Parsed! Preview:");
			sender.sendMessage(API.setPlaceholders(args[1], p, true));
		} else {
			sender.sendMessage(API.setPlaceholders("&6Wrong usage! &c/customcommands parsevar <variable)", p, true));
		}
		}
	}
	else if(args[0].equals("reload")) {
		if(p.hasPermission("customcommands.reload")) {
			// The plugin config is re-read from disk first, and only then does
			// CacheCommands.cacheConfig rebuild the cache.
			Core.plugin.reloadConfig();
			CacheCommands.cacheConfig();
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6-- Configuration has been &creloaded")); 
		}
	}
	else if(args[0].equals("list")) {
		if(p.hasPermission("customcommands.list")) {
			sender.sendMessage(API.setPlaceholders("&6-- Active Commands", p, true));
		    // Lists keys straight from the plugin config rather than from CacheCommands, one
		    // "/key" line each.
		    for (String key : Core.plugin.getConfig().getConfigurationSection("CustomCommands.Command.").getKeys(false)) {
		    sender.sendMessage(API.setPlaceholders("&6- &c/"+key, p, true));
			}  
		    return true;
		}
	}  else {
		sender.sendMessage("Use /customcommands for more info");
	}
		}
		
		// Returning true in every case keeps Bukkit from printing the plugin.yml usage text.
		return true;
  }
	
	
}
