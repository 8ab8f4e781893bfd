// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.entity;

/**
 * Fewer types than Bukkit's, which also has arrows, paintings and falling blocks.
 */
public enum EntityType {
	DROPPED_ITEM(false), ENDER_CRYSTAL(false), BOAT(false), MINECART(false), PRIMED_TNT(false), LIGHTNING(false),
	PLAYER(true), BLAZE(true), CAVE_SPIDER(true), CHICKEN(true), COW(true), CREEPER(true), ENDER_DRAGON(true),
	ENDERMAN(true), GHAST(true), GIANT(true), IRON_GOLEM(true), MAGMA_CUBE(true), MUSHROOM_COW(true), OCELOT(true),
	PIG(true), PIG_ZOMBIE(true), SHEEP(true), SILVERFISH(true), SKELETON(true), SLIME(true), SNOWMAN(true),
	SPIDER(true), SQUID(true), VILLAGER(true), WOLF(true), ZOMBIE(true), BAT(true), WITCH(true), WITHER(true),
	UNKNOWN(false);

	private final boolean alive;

	EntityType(boolean alive) {
		this.alive = alive;
	}

	public boolean isAlive() {
		return alive;
	}
}
