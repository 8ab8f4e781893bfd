/*
 * Changes the owner name of a skull. A held skull item is replaced by a copy from
 * plugin.getPlayerSkull with the same amount; otherwise the skull block the player is looking at
 * within 40 blocks is changed.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import net.minecraft.server.v1_4_R1.ItemStack;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.craftbukkit.v1_4_R1.inventory.CraftItemStack;

public class SkullCommand implements Command {

	public void execute(Commadd plugin, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No Player");
		} else if(user.getItemInHand().getType() != Material.SKULL_ITEM) {
			// Reached only when the hand holds no skull item; plugin.getTransparent() supplies the
			// block types the line of sight passes through.
			Block block = user.getTargetBlock(plugin.getTransparent(), 40);
			if(block.getType() == Material.SKULL) {
				Skull skull = (Skull) block.getState();
				skull.setOwner(plugin.getPlayerListName(args[0]));
				// update() writes the changed state back to the block in the world. The
				// confirmation shows args[0], not the resolved list name.
				skull.update();
				sender.sendMessage(ChatColor.GREEN + "Successfully changed skull owner to " + args[0]);
			} else {
				sender.sendMessage(ChatColor.RED + "This is not a skull.");
			}
		} else {
			ItemStack is = plugin.getPlayerSkull(args[0]);
			if(is == null) {
				sender.sendMessage(ChatColor.RED + "Error: Can't change skull owner");
			} else {
				// Keeps the held amount, so a hand of 5 skulls still holds 5 after the swap.
				is.count = user.getItemInHand().getAmount();
				user.setItemInHand(CraftItemStack.asBukkitCopy(is));
				sender.sendMessage(ChatColor.GREEN + "Successfully changed skull owner to " + args[0]);
			}
		}
	}
}
