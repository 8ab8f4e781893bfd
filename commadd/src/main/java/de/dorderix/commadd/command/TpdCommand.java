/*
 * Denies the sending player's pending teleport requests. It drops from commadd.tp every request
 * whose asked name matches the sender ignoring case, and runs none of them.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.Teleport;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import java.util.Iterator;

import org.bukkit.ChatColor;

public class TpdCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			String n = user.getName();
			boolean found = false;
			Iterator<Teleport> it = commadd.tp.iterator();
			while(it.hasNext()) {
				Teleport t = it.next();
				if(t.getAsked().equalsIgnoreCase(n)) {
					// Removing through the iterator lets the scan continue over the rest, so
					// requests from several players are all dropped in one call.
					it.remove();
					found = true;
				}
			}
			// Exactly one reply is sent: red when nothing matched, green once however many were
			// dropped.
			if(!found) {
				sender.sendMessage(ChatColor.RED + "You have no requests");
			} else {
				sender.sendMessage(ChatColor.GREEN + "Successfully denied requests");
			}
		}
	}
	
}
