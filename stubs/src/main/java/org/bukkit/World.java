// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * Far fewer methods than Bukkit's World; getPlayers, getHighestBlockYAt and the weather durations
 * are absent here.
 */
public interface World {

	String getName();

	long getSeed();

	long getTime();

	void setTime(long time);

	boolean hasStorm();

	void setStorm(boolean storm);

	Difficulty getDifficulty();

	void setDifficulty(Difficulty difficulty);

	Location getSpawnLocation();

	boolean setSpawnLocation(int x, int y, int z);

	Block getBlockAt(int x, int y, int z);

	Block getBlockAt(Location location);

	Chunk getChunkAt(Location location);

	List<Entity> getEntities();

	Entity spawnEntity(Location location, EntityType type);

	<T extends Entity> T spawn(Location location, Class<T> clazz);

	void strikeLightning(Location location);

	boolean createExplosion(Location location, float power);

	boolean generateTree(Location location, TreeType type);
}
