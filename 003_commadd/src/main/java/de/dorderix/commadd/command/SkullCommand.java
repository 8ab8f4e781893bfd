/*
 * Replaces the item a player holds with a skull from the plugin for a named owner. It first checks
 * that the sender is a user, that the held item is a skull and that a name was given, and each
 * failed check sends its own red message.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.inventory.CraftItemStack;

public class SkullCommand implements Command {

	public void execute(Commadd plugin, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}

		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");

		} else {
			// Only the item type is compared, so any skull item passes this check.
			if(user.getItemInHand().getType() != Material.SKULL_ITEM) {
				sender.sendMessage(ChatColor.RED + "This is not a skull");

			} else {
				if(args.length == 0) {
					sender.sendMessage(ChatColor.RED + "No Player");

				} else {
					// The name goes to the plugin exactly as typed, and a null result counts as
					// failure and leaves the held item unchanged.
					CraftItemStack stack = plugin.getPlayerSkull(args[0]);
					if(stack == null) {
						sender.sendMessage(ChatColor.RED + "Error: Can't change skull owner");

					} else {
						user.setItemInHand(stack);
						sender.sendMessage(ChatColor.GREEN + "Successfully changed skull owner to " + args[0]);
					}
				}
			}
		}
	}
}
