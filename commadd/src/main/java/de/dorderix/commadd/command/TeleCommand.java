/*
 * Teleports to typed x, y, z coordinates in the target's current world. Three arguments move the
 * sender, who must be a player. Four arguments move the named online player instead. Any other
 * count gets the usage line.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.Location;

public class TeleCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		// The player check happens only in this three-argument branch, so the console can still
		// use the four-argument form.
		if(args.length == 3) {
			if(user == null) {
				sender.sendMessage(ChatColor.RED + "This command is only for player");
			} else {
				// If any of the three parts fails Double.parseDouble, the command stops before
				// teleporting. For example, "10 abc 5" replies "Bad number" and nobody moves.
				try {
					double x = Double.parseDouble(args[0]);
					double y = Double.parseDouble(args[1]);
					double z = Double.parseDouble(args[2]);
					user.teleport(new Location(user.getWorld(), x, y, z));
					sender.sendMessage(ChatColor.GREEN + "Successfully teleported");
				} catch(NumberFormatException e) {
					sender.sendMessage(ChatColor.RED + "Bad number");
				}
			}
		} else if(args.length == 4) {
			User p = commadd.getUser(args[0]);
			if(p == null) {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
			} else {
				try {
					double x = Double.parseDouble(args[1]);
					double y = Double.parseDouble(args[2]);
					double z = Double.parseDouble(args[3]);
					// The coordinates are applied in the moved player's own world, not the
					// sender's.
					p.teleport(new Location(p.getWorld(), x, y, z));
					sender.sendMessage(ChatColor.GREEN + "Successfully teleported");
				} catch(NumberFormatException e) {
					sender.sendMessage(ChatColor.RED + "Bad number");
				}
			}
		} else {
			sender.sendMessage(ChatColor.RED + "/tele [player] <x> <y> <z>");
		}
	}
	
}
