// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.entity;

public interface LivingEntity extends Entity {

	int getHealth();

	/** From 0 to 20; 0 kills. */
	void setHealth(int health);
}
