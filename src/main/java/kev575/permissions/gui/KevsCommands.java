/*
 * Opens the main permissions menu for a player who runs kevspermissionsgui, and sends any other
 * sender an error message.
 */
package kev575.permissions.gui;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KevsCommands implements CommandExecutor {
	
	private final String prefix = "§6KevsPermissionsGUI §8» §7";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("kevspermissionsgui")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				
				p.openInventory(KevsPermissionsGUI.getGUI());
			} else {
				sender.sendMessage(prefix + "§c" + "You have to be a player.");
			}
		}
		// Returning true for every command stops Bukkit from printing the usage text.
		return true;
	}

}
