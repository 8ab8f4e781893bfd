/*
 * Kicks the online player named in the first argument, using any further arguments as the kick
 * reason, or a default message when none are given.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class KickCommand implements Command {
	
	public void execute(Commadd plugin, Sender sender, String[] args) {
		if (args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No Player");
		} else {
			User target = plugin.getUser(args[0]);
			if (target == null) {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
			} else {
				if (args.length != 1) {
					// Arguments from index 1 onward are joined with single spaces, so "Bob too
					// loud" gives the reason "too loud".
					StringBuilder sb = new StringBuilder(args[1]);
					for (int i = 2; i < args.length; i++) {
						sb.append(" ");
						sb.append(args[i]);
					}
					target.kickPlayer(sb.toString());
				} else {
					target.kickPlayer("An admin kicked you.");
				}
				sender.sendMessage(ChatColor.GREEN + "Successfully kicked " + target.getName());
			}
		}
	}

}
