/*
 * Greets a joining player whose name contains a fixed string with the plugin version and the
 * number of active custom commands; any other player gets nothing.
 */
package lt.Zalrotia.CustomCommands.Listeners;

import lt.Zalrotia.CustomCommands.API.API;
import lt.Zalrotia.CustomCommands.Core;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// contains is case-sensitive and matches anywhere in the name, so longer names that
		// include the string also qualify.
		if(p.getName().contains("Vextor")) {
			p.sendMessage(API.setPlaceholders("&7Hello &cVextor&7! This server runs &cCustomCommands&7, version &c"+Core.plugin.getDescription().getVersion(), p, true));
			p.sendMessage(API.setPlaceholders("&7It's running &c"+Core.commandcount+"&7 custom commands", p, true));
		}
	}

}
