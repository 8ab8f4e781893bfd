// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.craftbukkit.v1_4_R1.inventory;

import net.minecraft.server.v1_4_R1.NBTTagCompound;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public final class CraftItemStack {

	private CraftItemStack() {
	}

	/** A Bukkit stack of the server's stack: type, count, damage, and a skull's owner from its tag. */
	public static ItemStack asBukkitCopy(net.minecraft.server.v1_4_R1.ItemStack original) {
		ItemStack stack = new ItemStack(original.id, original.count, (short) original.getData());
		NBTTagCompound tag = original.getTag();
		if(tag != null && tag.hasKey("SkullOwner")) {
			SkullMeta meta = (SkullMeta) stack.getItemMeta();
			meta.setOwner(tag.getString("SkullOwner"));
			stack.setItemMeta(meta);
		}
		return stack;
	}
}
