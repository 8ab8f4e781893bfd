/*
 * Queues a tp request from the calling player to an online player: it adds a Teleport to the
 * shared commadd.tp and tells both sides. Nothing here moves anyone.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.Teleport;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class QTpCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User)
			user = (User)sender;
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No Player");
		} else {
			User p = commadd.getUser(args[0]);
			if(p == null) {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
			} else {
				// Names are passed as (caller, target, target). The third name is the player who
				// is messaged about the request, the same as in QBringCommand.
				Teleport t = new Teleport(user.getName(), p.getName(), p.getName());
				commadd.tp.add(t);
				p.sendMessage(ChatColor.GREEN + "You got a tp request from " + user.getName());
				sender.sendMessage(ChatColor.GREEN + "Successfully sent request");
			}
		}
	}
}
