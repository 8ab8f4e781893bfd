// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit;

import org.bukkit.block.Block;

public interface Chunk {

	int getX();

	int getZ();

	/** x and z from 0 to 15 inside the chunk, y from 0 to 255. */
	Block getBlock(int x, int y, int z);
}
