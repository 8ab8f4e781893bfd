/*
 * Prints the type name, numeric ID, amount, durability and data byte of the item a player holds;
 * console senders are refused.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

public class ItemInfoCommand implements Command {

	public void execute(Commadd plugin, Sender sender, String[] args) {
		User user = null;
		if (sender instanceof User)
			user = (User) sender;
		if (user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			ItemStack is = user.getItemInHand();
			if (is == null) {
				sender.sendMessage(ChatColor.RED + "You have nothing in your hand");
			} else {
				sender.sendMessage(ChatColor.DARK_AQUA + "Iteminfo");
				sender.sendMessage(ChatColor.AQUA + "Material: " + is.getType().name());
				sender.sendMessage(ChatColor.AQUA + "ID:       " + is.getTypeId());
				sender.sendMessage(ChatColor.AQUA + "Amount:   " + is.getAmount());
				sender.sendMessage(ChatColor.AQUA + "Damage:   " + is.getDurability());
				// getData() returns the stack's MaterialData object, and its own getData() yields
				// the raw byte printed here, shown apart from the durability line above.
				sender.sendMessage(ChatColor.AQUA + "Data:     " + is.getData().getData());
			}
		}
	}

}
