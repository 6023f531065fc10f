// Stands in for AnvilGUI's v1_8_R3 build: the same anvil.
package chasechocolate.anvilgui;

import org.bukkit.entity.Player;

public class AnvilGUIv1_8_R3 extends AnvilGUI {

	public AnvilGUIv1_8_R3(Player player, AnvilClickEventHandler handler) {
		super(player, handler);
	}

}
