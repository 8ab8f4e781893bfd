/*
 * Sets an online player on fire for 100 ticks, about five seconds at the normal 20 ticks per
 * second; a missing argument or an offline name only gets an error message.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class BurnCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No Player");
		} else {
			User p = commadd.getUser(args[0]);
			if(p == null) {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
			} else {
				p.setFireTicks(100);
				sender.sendMessage(ChatColor.GREEN + "Successfully burned " + p.getName());
			}
		}
	}
	
}
