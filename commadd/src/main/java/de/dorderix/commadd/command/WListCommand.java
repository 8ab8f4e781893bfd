/*
 * Adds a name to the server whitelist, even for a player who never joined, through
 * getOfflinePlayer.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;

public class WListCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No Player");
		} else {
			commadd.getServer().getOfflinePlayer(args[0]).setWhitelisted(true);
			// The reply echoes the name as it was typed.
			sender.sendMessage(ChatColor.GREEN + "Successfully added " + args[0] + " to White-List");
		}
	}
	
}
