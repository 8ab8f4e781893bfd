/*
 * Gives a player one stack of 64 of an item chosen by numeric ID or by material name, optionally
 * with a data byte, and keeps the current inventory contents. A numeric parse is tried first. Any
 * exception in that block falls to the catch, which repeats the same branching with
 * plugin.getMaterial resolving the first argument as a name. Console senders are refused.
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

public class IsCommand implements Command {
	
	public void execute(Commadd plugin, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) user = (User)sender;
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			try {
				if(args.length == 1) {
					PlayerInventory inventory = user.getInventory();
					// A name such as "stone" makes parseInt throw NumberFormatException, which is
					// what routes control to the name lookup below.
					int i = Integer.parseInt(args[0]);
					ItemStack itemstack = new ItemStack(i, 64);
					inventory.addItem(itemstack);
					sender.sendMessage(ChatColor.GREEN + "Successfully added ItemStack");
				} else if(args.length == 2) {
					PlayerInventory inventory = user.getInventory();
					int i = Integer.parseInt(args[0]);
					// Data values outside -128 to 127 throw here and also reach the name fallback.
					byte b = Byte.parseByte(args[1]);
					ItemStack itemstack = new ItemStack(i, 64);
					itemstack.setData(new MaterialData(i, b));
					inventory.addItem(itemstack);
					sender.sendMessage(ChatColor.GREEN + "Successfully added ItemStack");
				} else {
					sender.sendMessage(ChatColor.RED + "/is <ID/name> [data]");
				}
			} catch(Exception e) {
				try {
					PlayerInventory inventory = user.getInventory();
					Material m = plugin.getMaterial(args[0]);
					// Both null and AIR count as unknown, so no empty stack is ever added.
					if(m == null || m == Material.AIR) {
						sender.sendMessage(ChatColor.RED + "Unknown Material");
					} else {
						if(args.length == 1) {
							ItemStack itemstack = new ItemStack(m, 64);
							inventory.addItem(itemstack);
							sender.sendMessage(ChatColor.GREEN + "Successfully added ItemStack");
						} else if(args.length == 2) {
							byte b = Byte.parseByte(args[1]);
							ItemStack itemstack = new ItemStack(m, 64);
							itemstack.setData(new MaterialData(m, b));
							inventory.addItem(itemstack);
							sender.sendMessage(ChatColor.GREEN + "Successfully added ItemStack");
						} else {
							sender.sendMessage(ChatColor.RED + "/is <ID/name> [data]");
						}
					}
				} catch(Exception f) {
					sender.sendMessage(ChatColor.RED + "Unknown Material");
				}
			}
		}
	}
	
}
