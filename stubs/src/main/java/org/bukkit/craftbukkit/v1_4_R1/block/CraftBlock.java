// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.craftbukkit.v1_4_R1.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_4_R1.CraftWorld;

/**
 * A place in a world; its type and data live in the world's map.
 */
public class CraftBlock implements Block {

	private final CraftWorld world;
	private final int x, y, z;

	public CraftBlock(CraftWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public CraftWorld getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public CraftWorld.Tile getTile() {
		return world.getTile(x, y, z, true);
	}

	public Material getType() {
		return Material.getMaterial(getTypeId());
	}

	public int getTypeId() {
		CraftWorld.Tile t = world.getTile(x, y, z, false);
		return t == null ? 0 : t.type;
	}

	public byte getData() {
		CraftWorld.Tile t = world.getTile(x, y, z, false);
		return t == null ? 0 : t.data;
	}

	public void setData(byte data) {
		getTile().data = data;
	}

	/** A new type also clears the states of the old one. */
	public void setTypeIdAndData(int type, byte data) {
		CraftWorld.Tile t = getTile();
		if(t.type != type) {
			CraftWorld.Tile fresh = new CraftWorld.Tile();
			t.record = fresh.record;
			t.spawned = fresh.spawned;
			t.owner = fresh.owner;
			t.lines = fresh.lines;
		}
		t.type = type;
		t.data = data;
	}

	public BlockState getState() {
		switch(getTypeId()) {
			case 84:
				return new CraftBlockState.Jukebox(this);
			case 52:
				return new CraftBlockState.Spawner(this);
			case 144:
				return new CraftBlockState.Skull(this);
			default:
				// Signs, chests and other tile blocks also get this plain state here; CraftBukkit
				// gives each of those its own state kind, such as a sign state for ids 63 and 68.
				return new CraftBlockState(this);
		}
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof CraftBlock)) return false;
		CraftBlock b = (CraftBlock) o;
		return b.world == world && b.x == x && b.y == y && b.z == z;
	}

	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}

	@Override
	public String toString() {
		Material m = getType();
		CraftWorld.Tile t = world.getTile(x, y, z, false);
		String s = x + " " + y + " " + z + ": " + (m == null ? "#" + getTypeId() : m.name()) + ":" + getData();
		if(t == null) return s;
		if(t.type == 84) s += " playing " + t.record;
		if(t.type == 52) s += " spawns " + t.spawned;
		if(t.type == 144) s += " owner " + t.owner;
		if(t.type == 63 || t.type == 68) s += " lines " + String.join("|", t.lines);
		return s;
	}
}
