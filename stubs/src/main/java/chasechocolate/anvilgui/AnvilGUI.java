// Stands in for the AnvilGUI library: an anvil whose output click hands the typed name to a handler.
package chasechocolate.anvilgui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class AnvilGUI implements Listener {

	public enum AnvilSlot {
		INPUT_LEFT, INPUT_RIGHT, OUTPUT
	}

	public interface AnvilClickEventHandler {
		void onAnvilClick(AnvilClickEvent event);
	}

	public static class AnvilClickEvent {

		private final String name;
		private boolean willClose, willDestroy;

		AnvilClickEvent(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setWillClose(boolean willClose) {
			this.willClose = willClose;
		}

		public void setWillDestroy(boolean willDestroy) {
			this.willDestroy = willDestroy;
		}

	}

	private final Player player;
	private final AnvilClickEventHandler handler;
	private final Inventory inventory;
	private boolean destroyed;

	public AnvilGUI(Player player, AnvilClickEventHandler handler) {
		this.player = player;
		this.handler = handler;
		this.inventory = Bukkit.createInventory(player, InventoryType.ANVIL, "Repairing");
		Bukkit.getPluginManager().registerEvents(this, null);
	}

	public void setSlot(AnvilSlot slot, ItemStack item) {
		inventory.setItem(slot.ordinal(), item);
	}

	public void open() {
		player.openInventory(inventory);
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		if(destroyed || e.getClickedInventory() != inventory) return;
		e.setCancelled(true);
		// Only a click on the output slot holding an item reaches the handler here; the AnvilGUI
		// library calls it for every slot, passing the slot and an empty name when there is none.
		if(e.getRawSlot() != AnvilSlot.OUTPUT.ordinal() || e.getCurrentItem() == null) return;
		AnvilClickEvent event = new AnvilClickEvent(e.getCurrentItem().getItemMeta().getDisplayName());
		handler.onAnvilClick(event);
		if(event.willClose) {
			player.closeInventory();
		}
		destroyed = event.willDestroy;
	}

}
