// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	ItemStack[] getContents();

	/** Fills matching stacks, then empty slots, 64 to a stack; returns what didn't fit, by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	void clear();
}
