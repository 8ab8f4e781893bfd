/*
 * Toggles the calling player's vanish state through the user object and reports the result, while
 * refusing senders that are not players.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class VanishCommand implements Command {

	public void execute(Commadd plugin, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}

		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			// The toggle receives the plugin, and its boolean result alone picks the message; no
			// argument is read.
			boolean b = user.toggleVanish(plugin);
			if(b) {
				sender.sendMessage(ChatColor.GREEN + "Successfully set visible to true");
			} else {
				sender.sendMessage(ChatColor.GREEN + "Successfully set visible to false");
			}
		}
	}
}
