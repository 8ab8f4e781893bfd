// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {

	int getEntityId();

	EntityType getType();

	Location getLocation();

	World getWorld();

	boolean isDead();

	void remove();
}
