// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.block;

import org.bukkit.Material;

public interface Jukebox extends BlockState {

	Material getPlaying();

	/** Takes effect at once. */
	void setPlaying(Material record);
}
