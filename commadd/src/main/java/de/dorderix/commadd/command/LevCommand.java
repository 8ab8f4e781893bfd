/*
 * Adds a signed number of experience levels to the sender, or with two arguments to a named online
 * player. Only player senders are accepted, even for the two-argument form.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class LevCommand implements Command {
	
	public void execute(Commadd plugin, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) user = (User)sender;
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			if(args.length == 0) {
				sender.sendMessage(ChatColor.RED + "/lev [player] <amount>");
			} else if(args.length == 1) {
				try {
					// Negative amounts parse too, so "-3" lowers the level by three; a non-number
					// lands in the catch and shows the usage.
					int i = Integer.parseInt(args[0]);
					user.setLevel(user.getLevel() + i);
					sender.sendMessage(ChatColor.GREEN + "Level successfully added");
				} catch(Exception e) {
					sender.sendMessage(ChatColor.RED + "/lev <amount>");
				}
			} else {
				try {
					User target = plugin.getUser(args[0]);
					if(target == null) {
						sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
					} else {
						// Only args[0] and args[1] are read, and any extra arguments are ignored.
						int i = Integer.parseInt(args[1]);
						target.setLevel(target.getLevel() + i);
						sender.sendMessage(ChatColor.GREEN + "Level successfully added");
					}
				} catch(Exception e) {
					sender.sendMessage(ChatColor.RED + "/lev [player] <amount>");
				}
			}
		}
	}
	
}
