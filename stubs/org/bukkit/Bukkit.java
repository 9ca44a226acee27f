// Bukkit stand-in
package org.bukkit;

import java.nio.file.Paths;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit implements Server, PluginManager {
	static Bukkit server;
	Map<String, User> players = new HashMap<>();
	List<Listener> listeners = new ArrayList<>();
	JavaPlugin plugin;
	public static Server getServer() { return server; }
	public static PluginManager getPluginManager() { return server; }
	/**
	 * Lookup is exact apart from case, whereas Bukkit also matches name prefixes.
	 */
	public static Player getPlayer(String name) { return server.players.get(name.toLowerCase()); }
	public static ConsoleCommandSender getConsoleSender() { return new Console("CONSOLE"); }

	public static void main(String[] args) throws Exception {
		start();
		for(Scanner in = new Scanner(System.in); in.hasNextLine();) server.input(in.nextLine());
	}

	public static Bukkit start() throws Exception {
		server = new Bukkit();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = server.plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.description.version = (String) yml.get("version");
		plugin.configFile = Paths.get("plugins", (String) yml.get("name"), "config.yml");
		for(String name : ((Map<String, ?>) yml.get("commands")).keySet()) plugin.commands.put(name, new PluginCommand(name));
		plugin.onEnable();
		return server;
	}

	public void input(String line) throws Exception {
		String name = line.split(" ")[0];
		String rest = line.substring(name.length()).trim();
		if(name.equals("CONSOLE")) { dispatchCommand(getConsoleSender(), rest.substring(1)); return; }
		User player = (User) getPlayer(name);
		if(player == null) {
			players.put(name.toLowerCase(), player = new User(name));
			fire(new PlayerJoinEvent(player));
		}
		if(rest.startsWith("+")) player.permissions.add(rest.substring(1));
		if(rest.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, rest);
			fire(event);
			if(!event.cancelled) dispatchCommand(player, rest.substring(1));
		}
	}

	void fire(Object event) throws Exception {
		// Handlers run in reflection order and EventPriority is ignored, whereas Bukkit calls them
		// sorted by priority.
		for(Listener listener : listeners) for(Method method : listener.getClass().getMethods())
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
	}
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		// An unregistered command is only printed as 'issued server command', whereas Bukkit would
		// run it through its command map.
		if(command == null) System.out.println(sender.getName() + " issued server command: /" + commandLine);
		else command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		return command != null;
	}

	static class User extends Console implements Player {
		User(String name) { super(name); }
	}
	static class Console implements ConsoleCommandSender {
		String name;
		List<String> permissions = new ArrayList<>();
		Console(String name) { this.name = name; }
		public String getName() { return name; }
		public boolean hasPermission(String permission) { return !(this instanceof Player) || permissions.contains(permission); }
		public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
	}
}
