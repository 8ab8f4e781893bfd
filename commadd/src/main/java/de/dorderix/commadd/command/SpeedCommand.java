/*
 * Sets a player's fly and walk speed together from one value in the first argument, or sets both
 * back to the plugin's standard speed when that argument is "reset". Only players may use it.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class SpeedCommand implements Command {

	public void execute(Commadd plugin, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}

		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");

		} else {
			if(args.length == 0) {
				sender.sendMessage(ChatColor.RED + "No Speed");

			} else {

				// The keyword is checked before any number parsing and ignores case, so "RESET"
				// also resets.
				if(args[0].equalsIgnoreCase("reset")) {
					user.setFlySpeed(plugin.getStandardSpeed());
					user.setWalkSpeed(plugin.getStandardSpeed());
					sender.sendMessage(ChatColor.GREEN + "Successfully reset speed");

				} else {
					// Any exception in this block, such as a parse failure on "fast", produces the
					// same range message.
					try {
						float speed = Float.parseFloat(args[0]);
						user.setFlySpeed(speed);
						user.setWalkSpeed(speed);
						sender.sendMessage(ChatColor.GREEN + "Successfully set speed to " + speed);

					} catch(Exception e) {
						sender.sendMessage(ChatColor.RED + "Bad number(must be between -1 and 1)");
					}
				}
			}
		}
	}
}
