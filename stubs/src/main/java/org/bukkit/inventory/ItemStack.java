// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_4_R1.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack implements Cloneable {

	private int type, amount;
	private short durability;
	private MaterialData data;
	private ItemMeta meta;

	public ItemStack(int type) {
		this(type, 1);
	}

	public ItemStack(int type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(int type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(Material type) {
		this(type.getId());
	}

	public ItemStack(Material type, int amount) {
		this(type.getId(), amount);
	}

	/** null for an id the stand-in doesn't know. */
	public Material getType() {
		return Material.getMaterial(type);
	}

	public int getTypeId() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public MaterialData getData() {
		return data == null ? new MaterialData(type, (byte) 0) : data;
	}

	public void setData(MaterialData data) {
		if(data != null && data.getItemTypeId() != type) throw new IllegalArgumentException("Provided data is not of type " + type);
		this.data = data;
	}

	/** A copy of the meta, of the kind the type has (FireworkMeta for a firework, SkullMeta for a skull). */
	public ItemMeta getItemMeta() {
		return meta == null ? CraftMetaItem.forType(getType()) : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	/** Same type, durability, data and meta: such stacks join. */
	public boolean isSimilar(ItemStack o) {
		return o != null && o.type == type && o.durability == durability && getData().getData() == o.getData().getData()
			&& (meta == null ? o.meta == null : meta.equals(o.meta));
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack is = (ItemStack) super.clone();
			if(meta != null) is.meta = meta.clone();
			return is;
		} catch(CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public String toString() {
		Material m = getType();
		return (m == null ? "#" + type : m.name()) + " x " + amount + (durability != 0 ? " damage " + durability : "")
			+ (data != null ? " data " + data.getData() : "") + (meta != null ? " " + meta : "");
	}
}
