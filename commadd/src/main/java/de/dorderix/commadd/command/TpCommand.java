/*
 * Teleports the first named online player to where the second one stands, and reports each name
 * that is not online.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class TpCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length < 2) {
			sender.sendMessage(ChatColor.RED + "/tp <player> <player>");
		} else {
			User p1 = commadd.getUser(args[0]);
			User p2 = commadd.getUser(args[1]);
			// The two lookups are checked separately, so when neither player is online the sender
			// gets two error lines. The teleport runs only when both are found.
			if(p1 == null) {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
			}
			if(p2 == null) {
				sender.sendMessage(ChatColor.RED + args[1] + " is not online.");
			}
			if(p1 != null && p2 != null) {
				p1.teleport(p2.getLocation());
				sender.sendMessage(ChatColor.GREEN + "Successfully teleported " + p1.getName() + " to " + p2.getName());
			}
		}
	}
	
}
