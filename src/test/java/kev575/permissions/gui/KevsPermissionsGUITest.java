/*
 * Exercises the permissions menu through the in-memory server: each test builds a new server,
 * which enables every plugin with a plugin.yml on the class path, then acts as player Alice by
 * running commands, clicking raw slots and naming anvil items. Every helper call replays the
 * command and a click path from the main menu, and assertions read titles and display names from
 * whatever Alice has open.
 */
package kev575.permissions.gui;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import kev575.api.ItemHelper;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Before;
import org.junit.Test;

public class KevsPermissionsGUITest {

	private Player alice;

	@Before
	public void start() throws Exception {
		// The constructor installs itself as Bukkit's static server and enables the plugins, so it
		// must run before any Bukkit call; Alice then comes from this new server's player map.
		new CraftServer();
		alice = Bukkit.getOfflinePlayer("Alice");
	}

	/**
	 * Opens the main menu by command and clicks each slot in order, returning what is open after
	 * the last click; with no slots this is the main menu, or null if the command opened nothing.
	 */
	private Inventory menu(int... slots) throws Exception {
		alice.performCommand("kevspermissionsgui");
		for(int slot : slots) {
			alice.click(slot);
		}
		return alice.getOpenInventory();
	}

	/**
	 * rename copies the type of slot 0 into slot 2, so the open anvil must hold an item in slot 0;
	 * the assertion checks that handling the name closed the anvil.
	 */
	private void anvil(String text) throws Exception {
		alice.rename(text);
		alice.click(2);
		assertNull(alice.getOpenInventory());
	}

	private static String name(Inventory inv, int slot) {
		return inv.getItem(slot).getItemMeta().getDisplayName();
	}

	@Test
	public void commandOpensMainMenuForPlayersOnly() throws Exception {
		StringBuilder messages = new StringBuilder();
		// This sender collects messages instead of printing them, so the refusal can be compared.
		Bukkit.getServer().dispatchCommand(new CommandSender("CONSOLE") {
			public void sendMessage(String message) {
				messages.append(message);
			}
		}, "kevspermissionsgui");
		assertEquals("§6KevsPermissionsGUI §8» §7§cYou have to be a player.", messages.toString());
		Inventory menu = menu();
		assertEquals("KevsPermissionsGUI", menu.getTitle());
		assertEquals(5, menu.getSize());
		assertEquals("§6Groups", name(menu, 1));
		assertEquals("§6Players", name(menu, 3));
	}

	@Test
	public void unlistedBuildDisablesThePlugin() throws Exception {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		// The server prints a plugin's enable failure rather than throwing it, so stderr is
		// captured; finally restores it even if construction throws.
		System.setErr(new PrintStream(err));
		try {
			new org.bukkit.craftbukkit.v1_7_R4.CraftServer();
		} finally {
			System.setErr(stderr);
		}
		assertTrue(err.toString().contains("NullPointerException: 'v1_7_R4' is an not allowed version."));
		// A disabled plugin makes Command.execute return false, so Alice opens nothing and menu()
		// gives null.
		assertNull(menu());
	}

	@Test
	public void mainMenuOpensGroupsAndPlayersAndKeepsItsItems() throws Exception {
		Inventory menu = menu();
		alice.click(1);
		assertEquals("KP-Groups", alice.getOpenInventory().getTitle());
		// Player.click empties a slot only when the click was not cancelled, so the item still
		// being there shows the menu cancelled it.
		assertNotNull(menu.getItem(1));
		assertEquals("KP-Players", menu(3).getTitle());
	}

	@Test
	public void groupsAreCreatedAndEditedThroughAnvils() throws Exception {
		assertEquals(Material.PAPER, menu(1, 44).getItem(0).getType());
		anvil("my group");
		// The test expects the space in "my group" dropped and the name shown with a §c prefix.
		assertEquals("§cmygroup", name(menu(1), 0));
		menu(1, 0, 44);
		anvil("build.place");
		Inventory group = menu(1, 0);
		assertEquals("g$mygroup", group.getTitle());
		assertEquals("§cbuild.place", name(group, 0));
		// Clicking a permission in the group menu removes it, leaving slot 0 empty.
		assertNull(menu(1, 0, 0).getItem(0));
	}

	@Test
	public void playersAreListedAndEditedThroughAnvils() throws Exception {
		alice.performCommand("kevspermissions setplayerperm Bob chat.color");
		Inventory players = menu(3);
		assertEquals("§cBob", name(players, 0));
		assertEquals("§8UUID: " + Bukkit.getOfflinePlayer("Bob").getUniqueId(), players.getItem(0).getItemMeta().getLore().get(0));
		menu(3, 0, 44);
		anvil("chat.bold");
		Inventory bob = menu(3, 0);
		assertEquals("p$Bob", bob.getTitle());
		// chat.color was stored first, so chat.bold sits in slot 1; clicking slot 0 below removes
		// chat.color and chat.bold moves up to slot 0.
		assertEquals("§cchat.bold", name(bob, 1));
		bob = menu(3, 0, 0);
		assertEquals("§cchat.bold", name(bob, 0));
		assertNull(bob.getItem(1));
	}

	@Test
	public void playerMenuNeedsAUniqueId() {
		Inventory err = KevsPermissionsGUI.getPlayer("Bob");
		assertEquals("err$", err.getTitle());
		assertEquals("§cThat player does not exist.", name(err, 4));
	}

	@Test
	public void clicksOutsideMenusAreLeftAlone() throws Exception {
		menu();
		// Slot 7 lies past the 5-slot menu, so Player.click sends a null clicked inventory and the
		// menu stays open.
		alice.click(7);
		assertEquals("KevsPermissionsGUI", alice.getOpenInventory().getTitle());
		InventoryClickEvent shift = new InventoryClickEvent(alice, Bukkit.createInventory(alice, 36, "Inventory"), 5, true);
		Bukkit.getPluginManager().callEvent(shift);
		assertTrue(shift.isCancelled());
		// Same title and size as the main menu but made here, not by the plugin; the test expects
		// clicks on it to go through.
		Inventory chest = Bukkit.createInventory(alice, 5, "KevsPermissionsGUI");
		chest.setItem(1, new ItemStack(Material.NAME_TAG, 1, (short) 0));
		alice.openInventory(chest);
		// The event object is reused, so its cancel flag is reset first.
		shift.setCancelled(false);
		Bukkit.getPluginManager().callEvent(shift);
		assertFalse(shift.isCancelled());
		alice.click(1);
		assertSame(chest, alice.getOpenInventory());
		assertNull(chest.getItem(1));
	}

	@Test
	public void itemHelperBuildsItems() {
		// The test expects the last two arguments to become durability 2 and amount 5, and an
		// empty lore array to leave lore unset.
		ItemStack item = ItemHelper.item(Material.PAPER, "§aPaper", new String[0], true, 2, 5);
		assertNull(item.getItemMeta().getLore());
		assertTrue(item.getItemMeta().spigot().isUnbreakable());
		assertEquals(2, item.getDurability());
		assertEquals(5, item.getAmount());
		ItemStack skull = ItemHelper.skull("§6Head", "Alice");
		assertEquals(3, skull.getDurability());
		assertEquals("Alice", ((SkullMeta) skull.getItemMeta()).getOwner());
		assertSame(skull, ItemHelper.unbreakingEnchant(skull));
		assertEquals(Integer.valueOf(1), skull.getItemMeta().getEnchants().get(Enchantment.DURABILITY));
	}

}
