/*
 * With no argument, empties the caller's own inventory, which only a player can do. With a name,
 * it empties that online player's inventory, which the console can also do. Only the first
 * argument is read.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class ClearCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		if(args.length == 0) {
			if(user == null) {
				sender.sendMessage(ChatColor.RED + "This command is only for player");
			} else {
				user.getInventory().clear();
				sender.sendMessage(ChatColor.GREEN + "Successfully cleared inventory");
			}
		} else {
			User p = commadd.getUser(args[0]);
			if(p == null) {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
			} else {
				p.getInventory().clear();
				sender.sendMessage(ChatColor.GREEN + "Successfully cleared inventory of " + p.getName());
			}
		}
	}
	
}
