/*
 * Sets a skull's owner name for a player sender, taking the name from the first argument. A held
 * skull item is replaced by the stack that commadd.getPlayerSkull builds. With any other item in
 * hand, the skull block the player is looking at is edited instead.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import net.minecraft.server.v1_5_R2.ItemStack;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.craftbukkit.v1_5_R2.inventory.CraftItemStack;

public class SkullCommand implements Command {

	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) user = (User)sender;
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			if(args.length == 0) {
				sender.sendMessage(ChatColor.RED + "No Player");
			} else {
				if(user.getItemInHand().getType() != Material.SKULL_ITEM) {
					@SuppressWarnings("deprecation")
					Block block = user.getTargetBlock(commadd.getTransparent(), 40);
					if(block.getType() == Material.SKULL) {
						Skull skull = (Skull)block.getState();
						skull.setOwner(commadd.getPlayerListName(args[0]));
						// Without update() the new owner stays on the state snapshot and never
						// reaches the placed block.
						skull.update();
						sender.sendMessage(ChatColor.GREEN + "Successfully changed skull owner to " + args[0]);
					} else {
						sender.sendMessage(ChatColor.RED + "This is not a skull.");
					}
				} else {
					ItemStack is = commadd.getPlayerSkull(args[0]);
					if(is == null) {
						sender.sendMessage(ChatColor.RED + "Error: Can't change skull owner");
					} else {
						// Copies the held amount so that the swap keeps the stack size; for
						// example, 5 held skulls stay 5.
						is.count = user.getItemInHand().getAmount();
						user.setItemInHand(CraftItemStack.asBukkitCopy(is));
						sender.sendMessage(ChatColor.GREEN + "Successfully changed skull owner to " + args[0]);
					}
				}
			}
		}
	}

}
