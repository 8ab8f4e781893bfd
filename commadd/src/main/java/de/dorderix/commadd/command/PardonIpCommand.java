/*
 * Removes the ban on the IP address given in args[0].
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;

public class PardonIpCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No IP");
		} else {
			// The argument is passed on exactly as typed, with no format check, and success is
			// reported regardless.
			commadd.getServer().unbanIP(args[0]);
			sender.sendMessage(ChatColor.GREEN + "Successfully pardoned IP: " + args[0]);
		}
	}
}
