// Bukkit stand-in
package org.bukkit.command;

public class PluginCommand extends Command {
	public CommandExecutor executor;
	public PluginCommand(String name) { this.name = name; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
