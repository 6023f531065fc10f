// Stands in for the KevsPermissions plugin: groups and players with their permissions, held in memory.
package kev575.permissions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class KevsPermissions extends JavaPlugin implements CommandExecutor {

	public static KevsPermissions manager;

	private final ConfigurationSection groups = new ConfigurationSection();
	private final ConfigurationSection players = new ConfigurationSection();

	public void onEnable() {
		manager = this;
		getCommand("kevspermissions").setExecutor(this);
	}

	public ConfigurationSection getGroupsConfig() {
		return groups;
	}

	public ConfigurationSection getPlayersConfig() {
		return players;
	}

	public List<String> getGroup(String name) {
		return (List<String>) groups.getValues(false).get(name);
	}

	public List<String> getPlayer(UUID uniqueId) {
		return (List<String>) players.getValues(false).get(uniqueId.toString());
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length == 2 && args[0].equalsIgnoreCase("creategroup")) {
			// The put only sticks because this stub's getValues returns its live map; Bukkit's
			// MemorySection.getValues builds a new map on each call.
			groups.getValues(false).putIfAbsent(args[1], new ArrayList<String>());
			sender.sendMessage("§aGroup " + args[1] + " created.");
		} else if(args.length == 3 && args[0].equalsIgnoreCase("setperm") && getGroup(args[1]) != null) {
			sender.sendMessage(toggle(getGroup(args[1]), args[2]) + " group " + args[1] + ".");
		} else if(args.length == 3 && args[0].equalsIgnoreCase("setplayerperm")) {
			UUID uniqueId = Bukkit.getOfflinePlayer(args[1]).getUniqueId();
			players.getValues(false).putIfAbsent(uniqueId.toString(), new ArrayList<String>());
			sender.sendMessage(toggle(getPlayer(uniqueId), args[2]) + " player " + args[1] + ".");
		} else {
			sender.sendMessage("§cUnknown group or wrong form.");
		}
		return true;
	}

	private String toggle(List<String> permissions, String permission) {
		if(permissions.remove(permission)) {
			return "§aRemoved " + permission + " from";
		}
		permissions.add(permission);
		return "§aAdded " + permission + " to";
	}

}
