// Stands in for Bukkit's PluginCommand: a command of a plugin.yml, with its plugin and executor.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {

	private final String name;
	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public Command(String name, JavaPlugin plugin) {
		this.name = name;
		this.plugin = plugin;
	}

	public String getName() {
		return name;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return plugin.isEnabled() && executor.onCommand(sender, this, label, args);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

}
