/*
 * Resets the damage value of the item in the calling player's hand to zero and reports the tool as
 * repaired. Only players may use it.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

public class RepairCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User)
			user = (User)sender;
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			ItemStack is = user.getItemInHand();
			if(is == null) {
				sender.sendMessage(ChatColor.RED + "You have nothing in your hand");
			} else {
				// Durability here counts damage taken, so setting it to 0 means undamaged.
				is.setDurability((short)0);
				sender.sendMessage(ChatColor.GREEN + "Successfully repaired tool");
			}
		}
	}
}
