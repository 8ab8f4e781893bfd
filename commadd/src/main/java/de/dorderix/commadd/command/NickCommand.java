/*
 * Changes display names. With one argument it renames the calling player; with two it renames
 * another online player, but only if the caller holds Commadd.nick.others.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.permissions.Permission;

public class NickCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User)
			user = (User)sender;
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "/nick [player] <nickname>");
		} else if(args.length == 1) {
			user.setDisplayName(args[0]);
			sender.sendMessage(ChatColor.GREEN + "Successfully changed nickname");
		} else if(args.length == 2) {
			if(user.hasPermission(new Permission("Commadd.nick.others"))) {
				User p = commadd.getUser(args[0]);
				if(p == null) {
					sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
				} else {
					p.setDisplayName(args[1]);
					sender.sendMessage(ChatColor.GREEN + "Successfully changed nickname");
				}
			} else {
				sender.sendMessage(ChatColor.RED + "You don't have permission.");
			}
		}
	}
}
