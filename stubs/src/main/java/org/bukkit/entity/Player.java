// Stands in for Bukkit's Player: opens, clicks and types into inventories and performs commands.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender implements InventoryHolder {

	private final UUID id;
	private Inventory open;

	public Player(String name, UUID id) {
		super(name);
		this.id = id;
	}

	public UUID getUniqueId() {
		return id;
	}

	/**
	 * Gives the open inventory itself, or null when none is open; Bukkit returns an InventoryView,
	 * never null.
	 */
	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
	}

	public void closeInventory() {
		open = null;
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	public void click(int rawSlot) throws Exception {
		Inventory clicked = open != null && rawSlot < open.getSize() ? open : null;
		InventoryClickEvent event = new InventoryClickEvent(this, clicked, rawSlot, false);
		Bukkit.getPluginManager().callEvent(event);
		if(clicked != null && !event.isCancelled()) {
			clicked.setItem(rawSlot, null);
		}
	}

	public void rename(String text) {
		ItemStack item = new ItemStack(open.getItem(0).getType(), 1, (short) 0);
		item.getItemMeta().setDisplayName(text);
		open.setItem(2, item);
	}

}
