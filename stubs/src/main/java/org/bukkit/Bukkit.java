// Stands in for Bukkit's static entry point: each call goes to the running stand-in server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Bukkit {

	private static CraftServer server;

	public static void setServer(CraftServer server) {
		Bukkit.server = server;
	}

	public static CraftServer getServer() {
		return server;
	}

	public static CraftServer getPluginManager() {
		return server;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, size, title);
	}

	public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		return new Inventory(owner, type.getDefaultSize(), title);
	}

	/**
	 * Any name yields a Player, made on first use, where Bukkit returns an OfflinePlayer.
	 */
	public static Player getOfflinePlayer(String name) {
		return server.getPlayer(name);
	}

	public static Player getOfflinePlayer(UUID id) {
		return server.getPlayer(id);
	}

}
