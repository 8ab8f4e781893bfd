// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {

	World getWorld();

	int getX();

	int getY();

	int getZ();

	Location getLocation();

	Material getType();

	int getTypeId();

	byte getData();

	void setData(byte data);

	/** A state of the kind the block's type has: a Jukebox, CreatureSpawner or Skull, else a plain BlockState. */
	BlockState getState();
}
