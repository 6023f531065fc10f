/*
 * Builds configured ItemStacks for the menus. item creates a stack with count, damage value, name,
 * optional lore and an unbreakable flag, and skull and unbreakingEnchant adjust a stack's meta
 * afterwards.
 */
package kev575.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemHelper {
	
	/**
	 * Builds the stack through item with no lore, then sets the skull owner and writes the meta
	 * back with setItemMeta.
	 */
	public static ItemStack skull(String displayName, String player) {
		ItemStack item = item(Material.SKULL_ITEM, displayName,
				null, false, 3, 1);
		SkullMeta skullMeta = (SkullMeta) item.getItemMeta();
		skullMeta.setOwner(player);
		item.setItemMeta(skullMeta);
		
		return item;
	}
	
	/**
	 * Adds Unbreaking level 1 without ignoring level limits and returns the same stack it was
	 * given.
	 */
	public static ItemStack unbreakingEnchant(ItemStack itemStack) {
		ItemMeta meta = itemStack.getItemMeta();
		meta.addEnchant(Enchantment.DURABILITY, 1, false);
		itemStack.setItemMeta(meta);
		
		return itemStack;
	}
	
	public static ItemStack item(Material mat, String name, String[] lores, boolean unbreakable,
			int damage, int count) {
		// damage is narrowed to short, so values outside its range wrap around.
		ItemStack item = new ItemStack(mat, count, (short) damage);
        ItemMeta meta = item.getItemMeta();
        
        if(name != null || name != "") {
            meta.setDisplayName(name);
        }
        
        if(lores != null) {
        	List<String> loreList = new ArrayList<String>();
        	
        	for(String lore :lores) {
        		loreList.add(lore);
        	}
        	
        	// An empty lore array leaves the lore unset.
        	if(loreList.size() != 0) {
        		meta.setLore(loreList);
        	}
        }
        
        if(unbreakable) {
        	meta.spigot().setUnbreakable(true);
        }
        
        item.setItemMeta(meta);
       
        return item;
	}

}
