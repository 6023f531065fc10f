/*
 * Main plugin class that builds permission menus from the groups and players held by
 * KevsPermissions.manager, and routes clicks in them. onEnable refuses to run on server versions
 * that createAnvilGUI cannot serve. Each menu is identified only by its title: the main hopper,
 * KP-Groups, KP-Players, "g$" plus a group name, or "p$" plus a player name. onInvClick matches
 * the title, then opens the next menu or runs a kevspermissions subcommand as the clicking player.
 * Anvil GUIs collect typed names for new groups and permissions.
 */
package kev575.permissions.gui;

import chasechocolate.anvilgui.AnvilGUI;
import chasechocolate.anvilgui.AnvilGUIv1_8_R1;
import chasechocolate.anvilgui.AnvilGUIv1_8_R2;
import chasechocolate.anvilgui.AnvilGUIv1_8_R3;
import chasechocolate.anvilgui.AnvilGUIv1_9_R1;

import java.util.UUID;

import kev575.api.ItemHelper;
import kev575.permissions.KevsPermissions;
import kev575.yaml.KevsPermsGroup;
import kev575.yaml.KevsPermsPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class KevsPermissionsGUI extends JavaPlugin implements Listener {

	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		getCommand("kevspermissionsgui").setExecutor(new KevsCommands());
		//anvil gui check
		String version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
		boolean success = false;
		for(String allowedVersion : allowed) {
			if(allowedVersion.equalsIgnoreCase(version)) {
				success = true;
			}
		}
		// On an unmatched version the plugin disables itself and throws an exception whose message
		// names the version, with a hand-built two-frame stack trace.
		if(!success) {
			this.setEnabled(false);
			allowed = null;
			
			NullPointerException ex = new NullPointerException("'" + version + "'" + " is an not allowed version.");
			StackTraceElement elem = new StackTraceElement(this.getClass().getName(), "onEnable", "KevsPermissionsGUI.jar", 36);
			StackTraceElement elem2 = new StackTraceElement(Bukkit.class.getName(), "getServer", "KevsPermissionsGUI.jar", 0);
			ex.setStackTrace(new StackTraceElement[] { elem, elem2 });
			throw ex;
		}
	}
	
	/**
	 * These entries must match the version branches in createAnvilGUI, which returns null for any
	 * other version.
	 */
	String[] allowed = {"v1_8_R3", "v1_8_R2", "v1_8_R1", "v1_9_R1"};
	
	/**
	 * Picks the AnvilGUI class compiled for the running server's craftbukkit package, found the
	 * same way as in onEnable.
	 */
	public static AnvilGUI createAnvilGUI(Player player, AnvilGUI.AnvilClickEventHandler handler) {
		String version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
		if(version.equals("v1_8_R3")) {
			return new AnvilGUIv1_8_R3(player, handler);
		} else if(version.equals("v1_8_R2")) {
			return new AnvilGUIv1_8_R2(player, handler);
		} else if(version.equals("v1_8_R1")) {
			return new AnvilGUIv1_8_R1(player, handler);
		} else if(version.equals("v1_9_R1")) {
			return new AnvilGUIv1_9_R1(player, handler);
		} else {
			return null;
		}
	}
	
	/**
	 * A five-slot hopper menu. Its items sit in slots 1 and 3, which are the raw slots that
	 * onInvClick checks.
	 */
	public static Inventory getGUI() {
		Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, "KevsPermissionsGUI");
		
		inv.setItem(1, ItemHelper.item(Material.NAME_TAG, "§6Groups",
				new String[] {"§7§oClick: list groups"}, false, 0, 1));
		inv.setItem(3, ItemHelper.item(Material.SKULL_ITEM, "§6Players",
				new String[] {"§9§ostill inv development..."}, false, 3, 1));
		
		return inv;
	}
	
	/**
	 * Slot 44, the last one, holds the create button. addItem fills the first empty slots, so
	 * groups land in 0 to 43, and groups past that do not fit.
	 */
	public static Inventory getGroups() {
		Inventory inv = Bukkit.createInventory(null, 45, "KP-Groups");
		
		inv.setItem(inv.getSize() - 1, ItemHelper.item(Material.ANVIL, "§aCreate Group",
				new String[] {"§7§oClick: open anvil GUI"}, false, 0, 1));

		// Every top-level key of the groups config is a candidate, but keys whose group reports
		// isNull are left out.
		for(String groupName : KevsPermissions.manager.getGroupsConfig().getValues(false).keySet()) {
			KevsPermsGroup group = new KevsPermsGroup(KevsPermissions.manager.getGroup(groupName));
			
			if(!(group.isNull())) {
				// The "§c" prefix is stripped again in onInvClick to get the group name back from
				// the clicked item.
				inv.addItem(ItemHelper.item(Material.REDSTONE, "§c" + groupName,
						new String[] {"§7§oClick: list/edit permissions"}, false, 0, 1));
			}
		}
		
		return inv;
	}
	
	
	
	public static Inventory getPlayers() {
		Inventory inv = Bukkit.createInventory(null, 45, "KP-Players");
		
		// Keys are parsed as UUIDs. A key that fails to parse, or any other failure for an entry,
		// is swallowed by the catch and that entry is skipped.
		for(String uniqueId : KevsPermissions.manager.getPlayersConfig().getValues(false).keySet()) {
			 try {
				 	KevsPermsPlayer player = new KevsPermsPlayer(KevsPermissions.manager.getPlayer(UUID.fromString(uniqueId)));
					
			 		if(!(player.isNull())) {
					
					// The display name is the offline player's name. A click turns that name back
					// into a UUID through getOfflinePlayer.
					inv.addItem(ItemHelper.item(Material.REDSTONE, "§c" + Bukkit.getOfflinePlayer(UUID.fromString(uniqueId)).getName(),
							new String[] {"§8UUID: "+ uniqueId, "§7§oClick: list/edit permissions"}, false, 0, 1));
					}
			  } catch(Exception ex) {
				  
			  }
		}
		
		return inv;
	}
	
	/**
	 * Despite its name, the argument must be a UUID string. Text that does not parse gets a
	 * nine-slot dropper titled "err$", with the message item in the centre slot 4.
	 */
	public static Inventory getPlayer(String name) {
		try {
			UUID.fromString(name);
		} catch(Exception ex) {
			Inventory inv = Bukkit.createInventory(null, InventoryType.DROPPER, "err$");
			inv.setItem(4, ItemHelper.item(Material.POISONOUS_POTATO, "§cThat player does not exist.", null, false, 0, 1));
			return inv;
		}
		// The title holds "p$" and the player name. onInvClick removes the prefix to know which
		// player the menu belongs to.
		Inventory inv = Bukkit.createInventory(null, 45, "p$" + Bukkit.getOfflinePlayer(UUID.fromString(name)).getName());
		
		KevsPermsPlayer player = new KevsPermsPlayer(KevsPermissions.manager.getPlayer(UUID.fromString(name)));
		
		inv.setItem(inv.getSize() - 1, ItemHelper.item(Material.ANVIL, "§aadd permission",
				new String[] {"§7§oClick: open anvil GUI"}, false, 0, 1));
		
		// Each permission becomes one item, filling slots from 0 before the anvil in the last
		// slot.
		for(String permission : player.getPermissions()) {
			inv.addItem(ItemHelper.item(Material.REDSTONE, "§c" + permission,
					new String[] {"§7§oClick: delete"}, false, 0, 1));
		}
		
		return inv;
	}
	
	public static Inventory getGroup(String name) {
		// The "g$" prefix marks this as a group menu for onInvClick, and the rest of the title is
		// the group name.
		Inventory inv = Bukkit.createInventory(null, 45, "g$" + name);
		
		KevsPermsGroup group = new KevsPermsGroup(KevsPermissions.manager.getGroup(name));
		
		inv.setItem(inv.getSize() - 1, ItemHelper.item(Material.ANVIL, "§aadd permission",
				new String[] {"§7§oClick: open anvil GUI"}, false, 0, 1));
		
		for(String permission : group.getPermissions()) {
			inv.addItem(ItemHelper.item(Material.REDSTONE, "§c" + permission,
					new String[] {"§7§oClick: delete"}, false, 0, 1));
		}
		
		return inv;
	}
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		Inventory inv = e.getClickedInventory();
		// clicks outside any inventory window have no clicked inventory
		if(inv == null) return;
		// a shift-click from a holder's inventory moves the item into the open menu, where it is lost
		if(inv.getHolder() != null && e.isShiftClick() && e.getInventory().getHolder() == null) e.setCancelled(true);
		// menus of this plugin are created without a holder; containers that belong
		// to blocks, entities or players are never menus, whatever their title
		if(inv.getHolder() != null) return;
		// Titles are compared with freshly built menus, so each click that reaches a branch
		// rebuilds the menus before it and reads the groups and players configs again.
		if(inv.getTitle().equals(getGUI().getName())) {
			e.setCancelled(true);
			
			// Raw slots 1 and 3 of the top hopper are the Groups and Players items placed by
			// getGUI.
			if(e.getRawSlot() == 1) {
				e.getWhoClicked().openInventory(getGroups());
			} else if(e.getRawSlot() == 3) {
				e.getWhoClicked().openInventory(getPlayers());
			}
		} else if(inv.getName().equals(getGroups().getName())) {
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null) return;
			
			// The anvil is the create button in the last slot. Every other item in this menu is a
			// group.
			if(e.getCurrentItem().getType() == Material.ANVIL) {
				
				// The typed text, with spaces removed, becomes the group name for kevspermissions
				// creategroup. The handler closes and destroys the anvil after the click.
				AnvilGUI gui = createAnvilGUI((Player) e.getWhoClicked(), new AnvilGUI.AnvilClickEventHandler() {
					public void onAnvilClick(AnvilGUI.AnvilClickEvent event) {
						event.setWillDestroy(true);
						event.setWillClose(true);
						((Player) e.getWhoClicked()).performCommand("kevspermissions " + "creategroup " + event.getName().replace(" ", ""));
					}
				});
				// A paper named " " fills the left input slot, so the anvil has an item to rename.
				gui.setSlot(AnvilGUI.AnvilSlot.INPUT_LEFT, ItemHelper.item(Material.PAPER, " ", null, false, 0, 1));
				
				gui.open();
				return;
			}
			
			try {
				// Stripping "§c" gives back the group name set in getGroups. Failures such as an
				// item without meta are ignored.
				e.getWhoClicked().openInventory(getGroup(e.getCurrentItem().getItemMeta().getDisplayName().replace("§c", "")));
			} catch (Exception ex) {}
			
		} else if(inv.getName().equals(getPlayers().getName())) {
			e.setCancelled(true);
			if(e.getCurrentItem() == null) return;
			
			try {
				// The clicked player's name is resolved to a UUID string, because getPlayer
				// expects one.
				e.getWhoClicked().openInventory(getPlayer(Bukkit.getOfflinePlayer(e.getCurrentItem().getItemMeta().getDisplayName().replace("§c", "")).getUniqueId().toString()));
			} catch(Exception ex) {}
		} else if(inv.getName().startsWith("g$")) {
			e.setCancelled(true);
			if(e.getCurrentItem() == null) return;
			// The group name is the title with "g$" removed.
			final String name = e.getClickedInventory().getName().replace("g$", "");
			if(e.getCurrentItem().getType() == Material.ANVIL) {
				
				// The typed permission, with spaces removed, is passed to kevspermissions setperm
				// for this group.
				AnvilGUI gui = createAnvilGUI((Player) e.getWhoClicked(), new AnvilGUI.AnvilClickEventHandler() {
					public void onAnvilClick(AnvilGUI.AnvilClickEvent event) {
						event.setWillDestroy(true);
						event.setWillClose(true);
						((Player) e.getWhoClicked()).performCommand("kevspermissions " + "setperm " + name + " " + event.getName().replace(" ", ""));
					}
				});
				gui.setSlot(AnvilGUI.AnvilSlot.INPUT_LEFT, ItemHelper.item(Material.PAPER, " ", null, false, 0, 1));
				
				gui.open();
				return;
			}
			
			((Player) e.getWhoClicked()).performCommand("kevspermissions " + "setperm " + name + " " + e.getCurrentItem().getItemMeta().getDisplayName().replace("§c", ""));
			e.getWhoClicked().openInventory(getGroup(name));
		} else if(inv.getName().startsWith("p$")) {
			e.setCancelled(true);
			if(e.getCurrentItem() == null) return;
			// The player name is the title with "p$" removed.
			final String name = e.getClickedInventory().getName().replace("p$", "");
			if(e.getCurrentItem().getType() == Material.ANVIL) {
				
				AnvilGUI gui = createAnvilGUI((Player) e.getWhoClicked(), new AnvilGUI.AnvilClickEventHandler() {
					public void onAnvilClick(AnvilGUI.AnvilClickEvent event) {
						event.setWillDestroy(true);
						event.setWillClose(true);
						((Player) e.getWhoClicked()).performCommand("kevspermissions " + "setplayerperm " + name + " " + event.getName().replace(" ", ""));
					}
				});
				gui.setSlot(AnvilGUI.AnvilSlot.INPUT_LEFT, ItemHelper.item(Material.PAPER, " ", null, false, 0, 1));
				
				gui.open();
				return;
			}
			((Player) e.getWhoClicked()).performCommand("kevspermissions " + "setplayerperm " + name + " " + e.getCurrentItem().getItemMeta().getDisplayName().replace("§c", ""));
			e.getWhoClicked().openInventory(getPlayer(Bukkit.getOfflinePlayer(name).getUniqueId().toString()));
		}
		
	}

}
