// Bukkit stand-in
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.*;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin {
	public PluginDescriptionFile description = new PluginDescriptionFile();
	public Map<String, PluginCommand> commands = new HashMap<>();
	public Path configFile;
	FileConfiguration config;
	public void onEnable() {}
	public PluginDescriptionFile getDescription() { return description; }
	public PluginCommand getCommand(String name) { return commands.get(name); }

	public void saveDefaultConfig() {
		if(!Files.exists(configFile)) try {
			Files.createDirectories(configFile.getParent());
			Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	public FileConfiguration getConfig() {
		if(config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		try {
			// Unlike Bukkit, no defaults from the bundled config.yml are attached, so keys missing
			// from the file read as absent.
			config = new FileConfiguration(new Yaml().load(new String(Files.readAllBytes(configFile))));
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
}
