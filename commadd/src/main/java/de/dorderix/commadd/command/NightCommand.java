/*
 * Sets the clock of the calling player's world to tick 14000 and reports this as night. The change
 * is made on the world, so it applies to everyone in that world.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class NightCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User)
			user = (User)sender;
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			user.getWorld().setTime(14000L);
			sender.sendMessage(ChatColor.GREEN + "Time set to night");
		}
	}
}
