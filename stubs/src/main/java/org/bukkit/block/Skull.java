// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.block;

public interface Skull extends BlockState {

	String getOwner();

	/** Takes effect on update(). */
	boolean setOwner(String name);
}
