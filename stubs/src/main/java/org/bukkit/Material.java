// Stands in for Bukkit's Material: the item types the menus use.
package org.bukkit;

public enum Material {
	ANVIL, NAME_TAG, PAPER, POISONOUS_POTATO, REDSTONE, SKULL_ITEM
}
