// Stands in for CraftBukkit v1_8_R3's CraftInventoryCustom: an inventory made by a plugin.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class CraftInventoryCustom extends Inventory {

	public CraftInventoryCustom(InventoryHolder owner, int size, String title) {
		super(owner, size, title);
	}

}
