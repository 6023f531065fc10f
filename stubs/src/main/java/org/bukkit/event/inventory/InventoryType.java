// Stands in for Bukkit's InventoryType: the kinds of inventory the menus make, with their sizes.
package org.bukkit.event.inventory;

public enum InventoryType {
	ANVIL(3), DROPPER(9), HOPPER(5);

	private final int size;

	InventoryType(int size) {
		this.size = size;
	}

	public int getDefaultSize() {
		return size;
	}
}
