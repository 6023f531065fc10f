/*
 * A custom inventory that carries a menu type tag, which starts as NONE and is written by setKIT
 * and read by getKIT.
 */
package kev575.permissions.gui;

import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryCustom;
import org.bukkit.inventory.InventoryHolder;

public class KevsInventory extends CraftInventoryCustom {

	public enum KevsInventoryType {
		NONE,
		GROUPS,
		SELECTION,
		GROUP,
		
	}
	
	public KevsInventory(InventoryHolder owner, int size, String title) {
		super(owner, size, title);
	}
	
	public void setKIT(KevsInventoryType kit) {
		this.kit = kit;
	}
	
	private KevsInventoryType kit = KevsInventoryType.NONE;
	
	public KevsInventoryType getKIT() {
		return this.kit;
	}
	
}
