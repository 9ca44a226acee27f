/*
 * Sends configured messages: msg reads a path from CacheCommands.get, which cacheConfig must set
 * first, replaces %full_args% then %player%, and can translate '&' colour codes.
 */
package lt.Zalrotia.CustomCommands.API;

import java.util.List;

import lt.Zalrotia.CustomCommands.Cache.CacheCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class API {

	public static String setPlaceholders(String text, CommandSender p, boolean color) {
		text = text.replace("%player%", p.getName());
		return color ? ChatColor.translateAlternateColorCodes('&', text) : text;
	}

	public static void msg(String path, String fullArgs, CommandSender p, boolean color) {
		List<String> lines = CacheCommands.get.getStringList(path);
		// A single string value reads as an empty list, so it is sent as one line instead.
		if(lines.isEmpty() && CacheCommands.get.isSet(path)) lines.add(CacheCommands.get.getString(path));
		for(String line : lines) p.sendMessage(setPlaceholders(line.replace("%full_args%", fullArgs), p, color));
	}
}
