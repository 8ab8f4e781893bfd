// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.craftbukkit.v1_4_R1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Chunk;
import org.bukkit.Difficulty;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_4_R1.block.CraftBlock;
import org.bukkit.craftbukkit.v1_4_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_4_R1.entity.CraftLivingEntity;
import org.bukkit.entity.Boat;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.CreatureSpawnEvent;

/**
 * A world in memory: blocks in a map (air where none was set), entities, and what happened in it.
 */
public class CraftWorld implements World {

	/** What a block holds: type, data, and the states some types have. */
	public static class Tile {
		public int type;
		public byte data;
		public Material record = Material.AIR;
		public EntityType spawned = EntityType.PIG;
		public String owner = "";
		public String[] lines = {"", "", "", ""};
	}

	private final CraftServer server;
	private final String name;
	private final long seed;
	private final Map<String, Tile> tiles = new HashMap<String, Tile>();
	private final List<CraftEntity> entities = new ArrayList<CraftEntity>();
	private final List<Location> lightning = new ArrayList<Location>();
	private final List<String> explosions = new ArrayList<String>();
	private Location spawn;
	private long time;
	private boolean storm;
	private Difficulty difficulty = Difficulty.NORMAL;

	public CraftWorld(CraftServer server, String name, long seed) {
		this.server = server;
		this.name = name;
		this.seed = seed;
		spawn = new Location(this, 0.5, 64, 0.5);
	}

	public CraftServer getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public long getSeed() {
		return seed;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		// The value is stored as given and never advances with ticks, so 30000 reads back as
		// 30000; Bukkit's getTime gives the time of day modulo 24000.
		this.time = time;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public Location getSpawnLocation() {
		return spawn.clone();
	}

	public boolean setSpawnLocation(int x, int y, int z) {
		// Adds 0.5 to x and z, while Bukkit's spawn location keeps the whole block coordinates.
		spawn = new Location(this, x + 0.5, y, z + 0.5);
		return true;
	}

	/* Blocks */

	public Tile getTile(int x, int y, int z, boolean create) {
		String key = x + "," + y + "," + z;
		Tile t = tiles.get(key);
		if(t == null && create) {
			t = new Tile();
			tiles.put(key, t);
		}
		return t;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new CraftBlock(this, x, y, z);
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public Chunk getChunkAt(Location location) {
		return new CraftChunk(this, location.getBlockX() >> 4, location.getBlockZ() >> 4);
	}

	/** A trunk of five logs with leaves around its top. */
	public boolean generateTree(Location location, TreeType type) {
		// The tree type is ignored: each type grows the same shape.
		int x = location.getBlockX(), y = location.getBlockY(), z = location.getBlockZ();
		int under = getBlockAt(x, y - 1, z).getTypeId();
		if(getBlockAt(x, y, z).getTypeId() != 0 || under != Material.GRASS.getId() && under != Material.DIRT.getId()) return false;
		for(int dy = 3; dy <= 5; dy++) {
			for(int dx = -1; dx <= 1; dx++) {
				for(int dz = -1; dz <= 1; dz++) {
					CraftBlock b = (CraftBlock) getBlockAt(x + dx, y + dy, z + dz);
					if(b.getTypeId() == 0) b.setTypeIdAndData(Material.LEAVES.getId(), (byte) 0);
				}
			}
		}
		for(int dy = 0; dy < 5; dy++) ((CraftBlock) getBlockAt(x, y + dy, z)).setTypeIdAndData(Material.LOG.getId(), (byte) 0);
		return true;
	}

	/* Entities */

	/** The players in this world too. */
	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public CraftEntity getEntity(int id) {
		for(CraftEntity e : entities) {
			if(e.getEntityId() == id) return e;
		}
		return null;
	}

	public void addEntity(CraftEntity e) {
		entities.add(e);
	}

	public void removeEntity(CraftEntity e) {
		entities.remove(e);
	}

	/** A creature's spawn goes through CreatureSpawnEvent; when cancelled it is not added. */
	public Entity spawnEntity(Location location, EntityType type) {
		CraftEntity e = CraftEntity.create(this, location.clone(), type);
		if(e instanceof CraftLivingEntity) {
			CreatureSpawnEvent event = new CreatureSpawnEvent((CraftLivingEntity) e);
			server.getPluginManager().callEvent(event);
			if(event.isCancelled()) return e;
		}
		addEntity(e);
		return e;
	}

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		EntityType type = clazz == Boat.class ? EntityType.BOAT : clazz == Minecart.class ? EntityType.MINECART
			: clazz == TNTPrimed.class ? EntityType.PRIMED_TNT : clazz == EnderCrystal.class ? EntityType.ENDER_CRYSTAL : null;
		// Only these four classes can be spawned here; Bukkit accepts many more entity classes.
		if(type == null) throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
		return clazz.cast(spawnEntity(location, type));
	}

	public void strikeLightning(Location location) {
		// The strike is only recorded for the info command; unlike Bukkit, no entity, fire or
		// damage results.
		lightning.add(location.clone());
	}

	public boolean createExplosion(Location location, float power) {
		// The explosion is only recorded as text; no blocks break and nothing is damaged, unlike
		// Bukkit.
		explosions.add(location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ() + " power " + power);
		return true;
	}

	public List<Location> getLightning() {
		return lightning;
	}

	public List<String> getExplosions() {
		return explosions;
	}
}
