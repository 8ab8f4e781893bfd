/*
 * Sets the time of the sender's own world to 0, which the reply calls day; only a User sender
 * qualifies, and arguments are ignored.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class DayCommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User)sender;
		}
		if(user==null) {
			sender.sendMessage(ChatColor.RED+"This command is only for player");
		} else {
			user.getWorld().setTime(0L);
			sender.sendMessage(ChatColor.GREEN+"Time set to day");
		}
	}
	
}
