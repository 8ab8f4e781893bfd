/*
 * Toggles whether the User sender may fly: the current getAllowFlight value is read and its
 * opposite written back, with a reply naming the new state; arguments are ignored.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class FlyCommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User)sender;
		}
		if(user==null) {
			sender.sendMessage(ChatColor.RED+"This command is only for player");
		} else {
			if(user.getAllowFlight()) {
				user.setAllowFlight(false);
				sender.sendMessage(ChatColor.GREEN+"Successfully disabled flight");
			} else {
				user.setAllowFlight(true);
				sender.sendMessage(ChatColor.GREEN+"Successfully enabled flight");
			}
		}
	}
	
}
