// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package net.minecraft.server.v1_4_R1;

/**
 * The server's own item stack: id, count, damage and a tag.
 */
public final class ItemStack {

	public int id, count;
	private int damage;
	private NBTTagCompound tag;

	public ItemStack(int id, int count, int damage) {
		this.id = id;
		this.count = count;
		this.damage = damage;
	}

	public int getData() {
		return damage;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}
