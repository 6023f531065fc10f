// Stands in for Bukkit's InventoryClickEvent: a player's click on a raw slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private final Player who;
	private final Inventory clicked;
	private final int rawSlot;
	private final boolean shift;
	private boolean cancelled;

	public InventoryClickEvent(Player who, Inventory clicked, int rawSlot, boolean shift) {
		this.who = who;
		this.clicked = clicked;
		this.rawSlot = rawSlot;
		this.shift = shift;
	}

	/**
	 * Reads the player's open inventory at call time; Bukkit returns the event view's top
	 * inventory.
	 */
	public Inventory getInventory() {
		return who.getOpenInventory();
	}

	public boolean isShiftClick() {
		return shift;
	}

	public Player getWhoClicked() {
		return who;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ItemStack getCurrentItem() {
		return clicked == null ? null : clicked.getItem(rawSlot);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}
