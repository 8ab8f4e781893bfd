/*
 * Sets the stack in the calling player's hand to a count of 64; only players may use it.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

public class MoreCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User player = null;
		if(sender instanceof User)
			player = (User)sender;
		if(player == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			ItemStack item = player.getItemInHand();
			if(item == null) {
				sender.sendMessage(ChatColor.RED + "No ItemStack");
			} else {
				// The count becomes 64 whatever the item is, and the stack is then handed back
				// with setItemInHand so the player's hand holds the changed stack.
				item.setAmount(64);
				player.setItemInHand(item);
				sender.sendMessage(ChatColor.GREEN + "Successfully increased ItemStack");
			}
		}
	}
}
