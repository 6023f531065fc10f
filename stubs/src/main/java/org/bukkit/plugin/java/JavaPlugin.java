// Stands in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public class JavaPlugin {

	private boolean enabled;

	public void onEnable() {
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Disabling calls no onDisable here, unlike Bukkit.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if(enabled) {
			onEnable();
		}
	}

	public Command getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}

}
