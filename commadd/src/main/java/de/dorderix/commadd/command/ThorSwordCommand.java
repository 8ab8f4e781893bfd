/*
 * Toggles the sender's lowercased name in the shared commadd.thor collection, adding it when
 * absent and removing it when present, and reports which happened. Senders that are not a User are
 * refused.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class ThorSwordCommand implements Command {

	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) user = (User)sender;
		if(user == null) sender.sendMessage(ChatColor.RED + "This command is only for player");
		else {
			// Names are lowercased for every check, add and remove, so "Steve" and "steve" toggle
			// the same entry.
			if(commadd.thor.contains(user.getName().toLowerCase())) {
				commadd.thor.remove(user.getName().toLowerCase());
				sender.sendMessage(ChatColor.GREEN + "Successfully disabled thor");
			} else {
				commadd.thor.add(user.getName().toLowerCase());
				sender.sendMessage(ChatColor.GREEN + "Successfully enabled thor");
			}
		}
	}

}
