/*
 * Sets the owner name of a skull for a player sender. If the player holds a skull item, that item
 * is swapped for a new stack built by the plugin; otherwise the skull block they are looking at is
 * changed in place. Console senders and a missing name get a red message, and any arguments after
 * the first are ignored.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import net.minecraft.server.v1_4_6.ItemStack;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.craftbukkit.v1_4_6.inventory.CraftItemStack;

public class SkullCommand implements Command {
	@Override
	public void execute(Commadd plugin, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			if(args.length == 0) {
				sender.sendMessage(ChatColor.RED + "No Player");
			} else {
				if(user.getItemInHand().getType() == Material.SKULL_ITEM) {
					ItemStack is = plugin.getPlayerSkull(args[0]);
					if(is == null) {
						sender.sendMessage(ChatColor.RED + "Error: Can't change skull owner");
					} else {
						// The new stack starts with its own count, so copying the held amount
						// keeps a stack of 5 skulls at 5 after the swap.
						is.count = user.getItemInHand().getAmount();
						user.setItemInHand(CraftItemStack.asBukkitCopy(is));
						sender.sendMessage(ChatColor.GREEN + "Successfully changed skull owner to " + args[0]);
					}
				} else {
					// Searches up to 40 blocks along the player's view, passing over the block
					// types in the plugin's transparent set.
					Block block = user.getTargetBlock(plugin.getTransparent(), 40);
					if(block.getType() == Material.SKULL) {
						Skull skull = (Skull) block.getState();
						skull.setOwner(plugin.getPlayerListName(args[0]));
						// The new owner stays on the state snapshot until update writes it back to
						// the world block.
						skull.update();
						sender.sendMessage(ChatColor.GREEN + "Successfully changed skull owner to " + args[0]);
					} else {
						sender.sendMessage(ChatColor.RED + "This is not a skull.");
					}
				}
			}
		}
	}
}
