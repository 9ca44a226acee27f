/*
 * Intercepts every player command before the server handles it and, when its first word is a key
 * in the CacheCommands config, replaces it with configured behaviour. After the command-level
 * permission check, one of three branches runs: a named argument, an online player given as the
 * argument, or the bare command. Each branch sends configured messages through API.msg and may
 * dispatch a list of commands as the console or the player, with %full_args% and player
 * placeholders filled in.
 */
package lt.Zalrotia.CustomCommands.Handler;

import java.util.List;

import lt.Zalrotia.CustomCommands.API.API;
import lt.Zalrotia.CustomCommands.Cache.CacheCommands;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandExecution implements Listener {
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPlayerCommandPreprocessEvent(PlayerCommandPreprocessEvent e) {
		// Lowercasing lets config keys match however the command was typed; e.g. "/Heal Bob" gives
		// cm = ["heal", "bob"].
		String cmd = e.getMessage().replace("/", "").toLowerCase();
		String[] cm = cmd.split(" ");
		String path = cm[0];
		// Drops the leading slash, then the first word plus one space, matched case-insensitively
		// and quoted literally, so "/Heal Bob now" yields "Bob now"; with no arguments there is no
		// space to match, and the command word itself remains.
		String message_without_start = e.getMessage().substring(1).replaceFirst("(?i)^\\Q" + cm[0] + "\\E ", "");
		if(CacheCommands.get.contains(path)) {
			// Passes when permissions are disabled or the player holds the configured node;
			// cancelling keeps the server from also running it as a normal command.
			if((CacheCommands.get.getBoolean(cm[0] +".permissions.enabled") && e.getPlayer().hasPermission(CacheCommands.get.getString(cm[0] +".permissions.perm")) || !CacheCommands.get.getBoolean(cm[0] +".permissions.enabled"))) {
				e.setCancelled(true);
				Player p = e.getPlayer();
				// Arguments are only considered when a second word exists and the command enables
				// them; otherwise the bare-command branch runs.
				if(cm.length > 1 && CacheCommands.get.getBoolean(path+".arguments.enabled")) {
					String argpath = path+".arguments."+cm[1];
					if(CacheCommands.get.contains(argpath)) {
						if(CacheCommands.get.getBoolean(argpath+".permissions.enabled") && e.getPlayer().hasPermission(CacheCommands.get.getString(argpath+".permissions.perm"))|| !CacheCommands.get.getBoolean(argpath+".permissions.enabled")) {
							API.msg(argpath+".messages", message_without_start, p, true);
						if(CacheCommands.get.getBoolean(argpath+".run-command.enabled")) {
							// Any executor value other than CONSOLE or PLAYER leaves o null, so no
							// commands are dispatched.
							Object o = null;
							if("CONSOLE".equalsIgnoreCase(CacheCommands.get.getString(argpath+".run-command.executor"))) {
								o = Bukkit.getConsoleSender();
							} else if("PLAYER".equalsIgnoreCase(CacheCommands.get.getString(argpath+".run-command.executor"))){
								o = p;
							} 
							List<String> commands = CacheCommands.get.getStringList(argpath+".run-command.commands");					
							if(o != null)
								for(String c : commands) {
									Bukkit.getServer().dispatchCommand((CommandSender) o, API.setPlaceholders(c.replace("%full_args%", message_without_start), p, false));
								}
							}
						} else {
							API.msg(path+".permissions.message", message_without_start, p, true);
							e.setCancelled(true);
						}
					} else if(CacheCommands.get.isSet(path+".arguments.arg-player") && Bukkit.getPlayer(cm[1]) != null) {
							Player argplayer = Bukkit.getPlayer(cm[1]);
							String pargpath = path+".arguments.arg-player";
							if(CacheCommands.get.getBoolean(pargpath+".permissions.enabled") && e.getPlayer().hasPermission(CacheCommands.get.getString(pargpath+".permissions.perm"))|| !CacheCommands.get.getBoolean(pargpath+".permissions.enabled")) {
								API.msg(pargpath+".messages.sender", message_without_start, p, true);
								API.msg(pargpath+".messages.target", message_without_start, argplayer, true);
								if(CacheCommands.get.getBoolean(pargpath+".run-command.enabled")) {
									Object o = null;
									if("CONSOLE".equalsIgnoreCase(CacheCommands.get.getString(pargpath+".run-command.executor"))) {
										o = Bukkit.getConsoleSender();
									} else if("PLAYER".equalsIgnoreCase(CacheCommands.get.getString(pargpath+".run-command.executor"))){
										o = p;
									} 
									List<String> commands = CacheCommands.get.getStringList(pargpath+".run-command.commands");					
									if(o != null)
										for(String c : commands) {
											// %arg-player% becomes the target's name, while the
											// other placeholders still resolve against the
											// invoking player.
											Bukkit.getServer().dispatchCommand((CommandSender) o, API.setPlaceholders(c.replace("%full_args%", message_without_start).replace("%arg-player%", argplayer.getName()), p, false));
										}
								}
							}
					} else {
							API.msg(path+".arguments.no-such-arguments", message_without_start, p, true);
					}
				} else {
					// Unlike the argument branches, commands here are dispatched before the
					// messages are sent.
					if(CacheCommands.get.getBoolean(path+".run-command.enabled")) {
						Object o = null;
						if("CONSOLE".equalsIgnoreCase(CacheCommands.get.getString(path+".run-command.executor"))) {
							o = Bukkit.getConsoleSender();
						} else if("PLAYER".equalsIgnoreCase(CacheCommands.get.getString(path+".run-command.executor"))){
							o = p;
						} 
						List<String> commands = CacheCommands.get.getStringList(path+".run-command.commands");					
						if(o != null)
							for(String c : commands) {
								Bukkit.getServer().dispatchCommand((CommandSender) o, API.setPlaceholders(c.replace("%full_args%", message_without_start), p, false));
							}
					}
					API.msg(path+".messages", message_without_start, p, true);
				}
				
			} else {
				API.msg(path+".permissions.message", message_without_start, e.getPlayer(), true);
				e.setCancelled(true);
			}
		}
	}
}
