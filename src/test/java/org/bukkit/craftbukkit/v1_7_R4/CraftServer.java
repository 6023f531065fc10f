/*
 * Runs the v1_8_R3 server unchanged from inside the v1_7_R4 package.
 */
package org.bukkit.craftbukkit.v1_7_R4;

public class CraftServer extends org.bukkit.craftbukkit.v1_8_R3.CraftServer {

	public CraftServer() throws Exception {
	}

}
