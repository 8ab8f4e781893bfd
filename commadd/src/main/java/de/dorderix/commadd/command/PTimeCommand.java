/*
 * Fixes one online player's own clock to day or night, using a name in args[0] and the word day or
 * night in args[1].
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class PTimeCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User)
			user = (User)sender;
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else if(args.length > 1) {
			User p = commadd.getUser(args[0]);
			if(p == null) {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
			} else {
				if(args[1].equalsIgnoreCase("day")) {
					// Passing false makes the value an absolute time for that player rather than
					// an offset from the world clock. Day uses 0, and night uses 14000, the same
					// tick as NightCommand.
					p.setPlayerTime(0l, false);
					sender.sendMessage(ChatColor.GREEN + "Successfully set playertime for " + p.getName() + " to day");
				} else if(args[1].equalsIgnoreCase("night")) {
					p.setPlayerTime(14000l, false);
					sender.sendMessage(ChatColor.GREEN + "Successfully set playertime for " + p.getName() + " to night");
				} else {
					sender.sendMessage(ChatColor.RED + "Bad time(day/night)");
				}
			}
		}
	}
}
