/*
 * Deletes one of the User sender's own named homes, checking hasHome first so a missing name gets
 * an error reply instead of a deletion.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class DelHomeCommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User)sender;
		}
		if(user==null) {
			sender.sendMessage(ChatColor.RED+"This command is only for player");
		} else {
			// Without a home name nothing is deleted; arguments past the first are ignored.
			if(args.length==0) {
				sender.sendMessage(ChatColor.RED+"No Home");
			} else {
				if(user.hasHome(args[0])) {
					user.deleteHome(args[0]);
					sender.sendMessage(ChatColor.GREEN+"Successfully deleted home "+args[0]);
				} else {
					sender.sendMessage(ChatColor.RED+"You have no home called "+args[0]);
				}
			}
		}
	}
	
}
