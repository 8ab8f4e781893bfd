// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.craftbukkit.v1_4_R1.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player's 36 slots; slot 0 is held in hand.
 */
public class CraftInventoryPlayer implements PlayerInventory {

	private final ItemStack[] slots = new ItemStack[36];
	/**
	 * Always slot 0 here, as nothing changes it; a real server follows the player's selected
	 * hotbar slot.
	 */
	private int held;

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item == null || item.getTypeId() == 0 ? null : item;
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for(int i = 0; i < items.length; i++) {
			ItemStack item = items[i];
			if(item.getType() == null) throw new IllegalArgumentException("Unknown item id " + item.getTypeId());
			if(item.getTypeId() == 0) continue;
			int amount = item.getAmount();
			for(int s = 0; s < slots.length && amount > 0; s++) {
				if(slots[s] != null && slots[s].isSimilar(item) && slots[s].getAmount() < 64) {
					// Caps every stack at 64; Bukkit uses the item's own max stack size.
					int add = Math.min(amount, 64 - slots[s].getAmount());
					slots[s].setAmount(slots[s].getAmount() + add);
					amount -= add;
				}
			}
			for(int s = 0; s < slots.length && amount > 0; s++) {
				if(slots[s] == null) {
					slots[s] = item.clone();
					slots[s].setAmount(Math.min(amount, 64));
					amount -= slots[s].getAmount();
				}
			}
			if(amount > 0) {
				ItemStack rest = item.clone();
				rest.setAmount(amount);
				left.put(i, rest);
			}
		}
		return left;
	}

	public void clear() {
		for(int s = 0; s < slots.length; s++) slots[s] = null;
	}

	public int getHeldItemSlot() {
		return held;
	}

	public ItemStack getItemInHand() {
		return slots[held] == null ? new ItemStack(Material.AIR) : slots[held];
	}

	public void setItemInHand(ItemStack item) {
		setItem(held, item);
	}
}
