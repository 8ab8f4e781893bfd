// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	int getHeldItemSlot();

	/** The live stack in the held slot; an AIR stack when the hand is empty. */
	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);
}
