/*
 * Runs a command as a named online player and tells the sender whether it worked. It needs at
 * least a player name and a command name.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class SubDoCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length < 2) {
			sender.sendMessage(ChatColor.RED + "/subdo <player> <command> [args]");
		} else {
			User p = commadd.getUser(args[0]);
			if(p == null) {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
			} else {
				// Rejoins the remaining arguments with single spaces, so "subdo Bob msg Alice hi
				// you" runs "msg Alice hi you".
				StringBuilder sb = new StringBuilder(args[1]);
				for(int i = 2; i < args.length; i++) {
					sb.append(" ");
					sb.append(args[i]);
				}
				// Only the boolean from performCommand decides between the green reply and the red
				// one.
				if(p.performCommand(sb.toString())) {
					sender.sendMessage(ChatColor.GREEN + "Successfully ran command as " + p.getName());
				} else {
					sender.sendMessage(ChatColor.RED + "Couldn't run command as " + p.getName());
				}
			}
		}
	}
	
}
