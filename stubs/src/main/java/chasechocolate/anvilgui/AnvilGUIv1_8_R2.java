// Stands in for AnvilGUI's v1_8_R2 build: the same anvil.
package chasechocolate.anvilgui;

import org.bukkit.entity.Player;

public class AnvilGUIv1_8_R2 extends AnvilGUI {

	public AnvilGUIv1_8_R2(Player player, AnvilClickEventHandler handler) {
		super(player, handler);
	}

}
