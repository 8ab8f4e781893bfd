// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.craftbukkit.v1_4_R1;

import org.bukkit.Chunk;
import org.bukkit.block.Block;

public class CraftChunk implements Chunk {

	private final CraftWorld world;
	private final int x, z;

	public CraftChunk(CraftWorld world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	public Block getBlock(int x, int y, int z) {
		return world.getBlockAt((this.x << 4) + (x & 15), y, (this.z << 4) + (z & 15));
	}
}
