// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/**
 * The blocks and items this stand-in knows, with their 1.4.7 ids; ids below 256 are blocks.
 */
public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAPLING(6), BEDROCK(7), WATER(8),
	STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11), SAND(12), GRAVEL(13), LOG(17), LEAVES(18), SPONGE(19),
	GLASS(20), WEB(30), LONG_GRASS(31), DEAD_BUSH(32), WOOL(35), TORCH(50), MOSSY_COBBLESTONE(48), MOB_SPAWNER(52),
	CHEST(54), WORKBENCH(58), CROPS(59), SIGN_POST(63), WALL_SIGN(68), SNOW(78), JUKEBOX(84), NETHERRACK(87),
	IRON_FENCE(101), PUMPKIN_STEM(104), MELON_STEM(105), VINE(106), NETHER_BRICK(112), NETHER_WARTS(115), SKULL(144),
	APPLE(260), DIAMOND(264), IRON_INGOT(265), IRON_SWORD(267), WOOD_SWORD(268), STONE_SWORD(272),
	DIAMOND_SWORD(276), GOLD_SWORD(283), STRING(287), BREAD(297), SADDLE(329), LEATHER(334), CLAY_BRICK(336),
	SLIME_BALL(341), GLOWSTONE_DUST(348), INK_SACK(351), SUGAR(353), GLASS_BOTTLE(374), EXP_BOTTLE(384),
	SKULL_ITEM(397), FIREWORK(401), NETHER_BRICK_ITEM(405), GOLD_RECORD(2256), GREEN_RECORD(2257), RECORD_3(2258),
	RECORD_4(2259), RECORD_5(2260), RECORD_6(2261), RECORD_7(2262), RECORD_8(2263), RECORD_9(2264),
	RECORD_10(2265), RECORD_11(2266), RECORD_12(2267);

	private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();

	static {
		for(Material m : values()) BY_ID.put(m.id, m);
	}

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public boolean isBlock() {
		return id < 256;
	}

	/** null for an id this stand-in doesn't know. */
	public static Material getMaterial(int id) {
		return BY_ID.get(id);
	}

	/** The exact constant name; null when none. */
	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch(IllegalArgumentException e) {
			return null;
		}
	}
}
