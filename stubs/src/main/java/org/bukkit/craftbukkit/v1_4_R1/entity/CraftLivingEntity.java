// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.craftbukkit.v1_4_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_4_R1.CraftWorld;
import org.bukkit.entity.AnimalTamer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

/**
 * A creature with health from 0 to 20; at 0 it dies and leaves the world. The nested kinds add
 * what their mobs have.
 */
public class CraftLivingEntity extends CraftEntity implements LivingEntity {

	protected int health = 20;

	public CraftLivingEntity(CraftWorld world, Location location, EntityType type) {
		super(world, location, type);
	}

	public int getHealth() {
		return health;
	}

	public int getMaxHealth() {
		// Every kind tops out at 20 here, whereas in the game maximum health differs by mob, an
		// ender dragon having 200 for one.
		return 20;
	}

	public void setHealth(int health) {
		if(health < 0 || health > getMaxHealth()) throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth());
		this.health = health;
		if(health == 0) die();
	}

	protected void die() {
		remove();
	}

	public static class Ageable extends CraftLivingEntity implements org.bukkit.entity.Ageable {

		private boolean adult = true;

		public Ageable(CraftWorld world, Location l, EntityType type) {
			super(world, l, type);
		}

		public boolean isAdult() {
			return adult;
		}

		public void setAdult() {
			adult = true;
		}

		public void setBaby() {
			adult = false;
		}

		@Override
		public String toString() {
			return super.toString() + (adult ? " adult" : " baby");
		}
	}

	public static class Animals extends Ageable implements org.bukkit.entity.Animals {
		public Animals(CraftWorld world, Location l, EntityType type) {
			super(world, l, type);
		}
	}

	public static class Monster extends CraftLivingEntity implements org.bukkit.entity.Monster {
		public Monster(CraftWorld world, Location l, EntityType type) {
			super(world, l, type);
		}
	}

	public static class Zombie extends Monster implements org.bukkit.entity.Zombie {

		private boolean baby;

		public Zombie(CraftWorld world, Location l, EntityType type) {
			super(world, l, type);
		}

		public boolean isBaby() {
			return baby;
		}

		public void setBaby(boolean baby) {
			this.baby = baby;
		}

		@Override
		public String toString() {
			return super.toString() + (baby ? " baby" : " adult");
		}
	}

	public static class Tameable extends Animals implements org.bukkit.entity.Tameable {

		private AnimalTamer owner;
		private boolean tamed;

		public Tameable(CraftWorld world, Location l, EntityType type) {
			super(world, l, type);
		}

		public boolean isTamed() {
			return tamed;
		}

		public void setTamed(boolean tame) {
			tamed = tame;
		}

		public AnimalTamer getOwner() {
			return owner;
		}

		public void setOwner(AnimalTamer tamer) {
			owner = tamer;
		}

		@Override
		public String toString() {
			return super.toString() + (tamed ? " tamed by " + (owner == null ? "nobody" : owner.getName()) : " wild");
		}
	}

	public static class Ocelot extends Tameable implements org.bukkit.entity.Ocelot {

		private Type catType = Type.WILD_OCELOT;

		public Ocelot(CraftWorld world, Location l) {
			super(world, l, EntityType.OCELOT);
		}

		public Type getCatType() {
			return catType;
		}

		public void setCatType(Type type) {
			catType = type;
		}

		@Override
		public String toString() {
			return super.toString() + " " + catType;
		}
	}

	public static class Wolf extends Tameable implements org.bukkit.entity.Wolf {
		public Wolf(CraftWorld world, Location l) {
			super(world, l, EntityType.WOLF);
		}
	}
}
