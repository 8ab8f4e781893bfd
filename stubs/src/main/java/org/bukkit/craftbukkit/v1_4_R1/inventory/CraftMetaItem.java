// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.craftbukkit.v1_4_R1.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * An item's meta; the nested kinds hold a firework's power and effects and a skull's owner.
 */
public class CraftMetaItem implements ItemMeta {

	public static ItemMeta forType(Material type) {
		if(type == Material.FIREWORK) return new Firework();
		if(type == Material.SKULL_ITEM) return new Skull();
		// Other types, AIR too, get plain meta; Bukkit has kinds for books, potions, leather armor
		// and maps, and null for AIR.
		return new CraftMetaItem();
	}

	@Override
	public CraftMetaItem clone() {
		try {
			return (CraftMetaItem) super.clone();
		} catch(CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && o.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		// Plain metas hold nothing here, so all compare equal; Bukkit's compare name, lore and
		// enchantments.
		return "meta";
	}

	public static class Firework extends CraftMetaItem implements FireworkMeta {

		private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
		private int power;

		public void addEffect(FireworkEffect effect) {
			effects.add(Objects.requireNonNull(effect));
		}

		public List<FireworkEffect> getEffects() {
			return new ArrayList<FireworkEffect>(effects);
		}

		public int getPower() {
			return power;
		}

		public void setPower(int power) {
			if(power < 0 || power > 128) throw new IllegalArgumentException("Power must be between 0 and 128: " + power);
			this.power = power;
		}

		@Override
		public Firework clone() {
			Firework f = (Firework) super.clone();
			f.effects = new ArrayList<FireworkEffect>(effects);
			return f;
		}

		@Override
		public String toString() {
			return "power " + power + " effects " + effects;
		}
	}

	public static class Skull extends CraftMetaItem implements SkullMeta {

		private String owner;

		public String getOwner() {
			return owner;
		}

		public boolean setOwner(String owner) {
			if(owner != null && owner.length() > 16) return false;
			this.owner = owner;
			return true;
		}

		@Override
		public String toString() {
			return "owner " + owner;
		}
	}
}
