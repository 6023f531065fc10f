// Stands in for AnvilGUI's v1_8_R1 build: the same anvil.
package chasechocolate.anvilgui;

import org.bukkit.entity.Player;

public class AnvilGUIv1_8_R1 extends AnvilGUI {

	public AnvilGUIv1_8_R1(Player player, AnvilClickEventHandler handler) {
		super(player, handler);
	}

}
