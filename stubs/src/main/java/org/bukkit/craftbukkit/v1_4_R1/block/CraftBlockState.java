// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.craftbukkit.v1_4_R1.block;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.EntityType;

/**
 * A block's state; the kinds below hold what jukeboxes, spawners and skulls keep.
 */
public class CraftBlockState implements BlockState {

	protected final CraftBlock block;

	public CraftBlockState(CraftBlock block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean update() {
		// Always true here and nothing is written back; CraftBukkit writes the saved type and data
		// to the block and returns false when the block's type has changed meanwhile.
		return true;
	}

	public static class Jukebox extends CraftBlockState implements org.bukkit.block.Jukebox {

		public Jukebox(CraftBlock block) {
			super(block);
		}

		public Material getPlaying() {
			return block.getTile().record;
		}

		public void setPlaying(Material record) {
			block.getTile().record = record == null ? Material.AIR : record;
		}
	}

	public static class Spawner extends CraftBlockState implements org.bukkit.block.CreatureSpawner {

		public Spawner(CraftBlock block) {
			super(block);
		}

		public EntityType getSpawnedType() {
			return block.getTile().spawned;
		}

		public void setSpawnedType(EntityType type) {
			if(type == null || !type.isAlive() || type == EntityType.PLAYER) throw new IllegalArgumentException("Can't spawn type " + type);
			block.getTile().spawned = type;
		}
	}

	public static class Skull extends CraftBlockState implements org.bukkit.block.Skull {

		private String owner;

		public Skull(CraftBlock block) {
			super(block);
			owner = block.getTile().owner;
		}

		public String getOwner() {
			return owner;
		}

		public boolean setOwner(String name) {
			if(name == null || name.length() > 16) return false;
			owner = name;
			return true;
		}

		@Override
		public boolean update() {
			block.getTile().owner = owner;
			return true;
		}
	}
}
