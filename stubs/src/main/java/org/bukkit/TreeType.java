// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit;

public enum TreeType {
	TREE, BIG_TREE, REDWOOD, TALL_REDWOOD, BIRCH, JUNGLE, SMALL_JUNGLE, JUNGLE_BUSH, RED_MUSHROOM, BROWN_MUSHROOM, SWAMP
}
