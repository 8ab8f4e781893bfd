/*
 * Replaces a player's whole inventory with a large batch of one item type, chosen by numeric ID or
 * by material name, with an optional data byte. The try block treats the first argument as an ID.
 * When any step there throws, the catch block retries the same arguments as a name through
 * plugin.getMaterial. Console senders are refused.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.material.MaterialData;

public class InvCommand implements Command {
	
	public void execute(Commadd plugin, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) user = (User)sender;
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			try {
				if(args.length == 1) {
					PlayerInventory inventory = user.getInventory();
					// Clearing happens before parsing, so a non-numeric first argument has already
					// emptied the inventory when the name fallback runs and clears it again.
					inventory.clear();
					int i = Integer.parseInt(args[0]);
					// 2304 equals 36 x 64, the size of thirty-six stacks of 64, passed to addItem
					// as a single stack.
					ItemStack itemstack = new ItemStack(i, 2304);
					inventory.addItem(itemstack);
					sender.sendMessage(ChatColor.GREEN + "Successfully added ItemStacks");
				} else if(args.length == 2) {
					PlayerInventory inventory = user.getInventory();
					inventory.clear();
					int i = Integer.parseInt(args[0]);
					// Byte.parseByte accepts -128 to 127. A value such as "200" throws here and
					// sends control to the name fallback.
					byte b = Byte.parseByte(args[1]);
					ItemStack itemstack = new ItemStack(i, 2304);
					itemstack.setData(new MaterialData(i, b));
					inventory.addItem(itemstack);
					sender.sendMessage(ChatColor.GREEN + "Successfully added ItemStacks");
				} else {
					sender.sendMessage(ChatColor.RED + "/inv <ID/name> [data]");
				}
			} catch(Exception e) {
				try {
					PlayerInventory inventory = user.getInventory();
					inventory.clear();
					Material m = plugin.getMaterial(args[0]);
					// AIR is rejected as well as null, so an unknown name never produces a stack.
					if(m == null || m == Material.AIR) {
						sender.sendMessage(ChatColor.RED + "Unknown Material");
					} else {
						if(args.length == 1) {
							ItemStack itemstack = new ItemStack(m, 2304);
							inventory.addItem(itemstack);
							sender.sendMessage(ChatColor.GREEN + "Successfully added ItemStacks");
						} else if(args.length == 2) {
							byte b = Byte.parseByte(args[1]);
							ItemStack itemstack = new ItemStack(m, 2304);
							itemstack.setData(new MaterialData(m, b));
							inventory.addItem(itemstack);
							sender.sendMessage(ChatColor.GREEN + "Successfully added ItemStacks");
						} else {
							sender.sendMessage(ChatColor.RED + "/inv <ID/name> [data]");
						}
					}
				} catch(Exception f) {
					sender.sendMessage(ChatColor.RED + "Unknown Material");
				}
			}
		}
	}
	
}
