// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.craftbukkit.v1_4_R1.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_4_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

/**
 * An entity in a world; the nested kinds are the things that are no creatures.
 */
public class CraftEntity implements org.bukkit.entity.Entity {

	protected final int id;
	protected final EntityType type;
	protected Location location;
	protected boolean dead;

	public CraftEntity(CraftWorld world, Location location, EntityType type) {
		this.id = world.getServer().nextEntityId();
		this.location = location;
		this.type = type;
	}

	/** A new entity of the kind the type has. */
	public static CraftEntity create(CraftWorld world, Location l, EntityType type) {
		switch(type) {
			case DROPPED_ITEM:
				return new Item(world, l, new ItemStack(1));
			case BOAT:
				return new Boat(world, l);
			case MINECART:
				return new Minecart(world, l);
			case PRIMED_TNT:
				return new TNTPrimed(world, l);
			case ENDER_CRYSTAL:
				return new EnderCrystal(world, l);
			case OCELOT:
				return new CraftLivingEntity.Ocelot(world, l);
			case WOLF:
				return new CraftLivingEntity.Wolf(world, l);
			case ZOMBIE:
			case PIG_ZOMBIE:
				return new CraftLivingEntity.Zombie(world, l, type);
			case CHICKEN:
			case COW:
			case MUSHROOM_COW:
			case PIG:
			case SHEEP:
				return new CraftLivingEntity.Animals(world, l, type);
			case VILLAGER:
				return new CraftLivingEntity.Ageable(world, l, type);
			case BLAZE:
			case CAVE_SPIDER:
			case CREEPER:
			case ENDERMAN:
			case GIANT:
			case SILVERFISH:
			case SKELETON:
			case SPIDER:
			case WITCH:
			case WITHER:
				return new CraftLivingEntity.Monster(world, l, type);
			case GHAST:
			case SLIME:
			case MAGMA_CUBE:
			case ENDER_DRAGON:
			case IRON_GOLEM:
			case SNOWMAN:
			case SQUID:
			case BAT:
				return new CraftLivingEntity(world, l, type);
			default:
				throw new IllegalArgumentException("Cannot spawn an entity for " + type);
		}
	}

	public int getEntityId() {
		return id;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean isDead() {
		return dead;
	}

	public void remove() {
		// The entity leaves the world's list at once here; in CraftBukkit remove only marks it
		// dead and the server drops it on a later tick.
		dead = true;
		((CraftWorld) getWorld()).removeEntity(this);
	}

	@Override
	public String toString() {
		return "#" + id + " " + type + " at " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ();
	}

	public static class Item extends CraftEntity implements org.bukkit.entity.Item {

		private final ItemStack stack;

		public Item(CraftWorld world, Location l, ItemStack stack) {
			super(world, l, EntityType.DROPPED_ITEM);
			this.stack = stack;
		}

		public ItemStack getItemStack() {
			return stack;
		}
	}

	public static class Boat extends CraftEntity implements org.bukkit.entity.Boat {
		public Boat(CraftWorld world, Location l) {
			super(world, l, EntityType.BOAT);
		}
	}

	public static class Minecart extends CraftEntity implements org.bukkit.entity.Minecart {
		public Minecart(CraftWorld world, Location l) {
			super(world, l, EntityType.MINECART);
		}
	}

	public static class TNTPrimed extends CraftEntity implements org.bukkit.entity.TNTPrimed {
		public TNTPrimed(CraftWorld world, Location l) {
			super(world, l, EntityType.PRIMED_TNT);
		}
	}

	public static class EnderCrystal extends CraftEntity implements org.bukkit.entity.EnderCrystal {
		public EnderCrystal(CraftWorld world, Location l) {
			super(world, l, EntityType.ENDER_CRYSTAL);
		}
	}
}
