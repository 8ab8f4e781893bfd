// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.block;

public interface BlockState {

	Block getBlock();

	/** Writes what was changed on this state into the world. */
	boolean update();
}
