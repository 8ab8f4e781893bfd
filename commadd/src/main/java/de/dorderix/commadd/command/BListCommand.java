/*
 * Takes a name off the whitelist through its offline-player record, so the player need not be
 * online; with no argument it only reports the missing name.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;

public class BListCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No Player");
		} else {
			commadd.getServer().getOfflinePlayer(args[0]).setWhitelisted(false);
			sender.sendMessage(ChatColor.GREEN + "Successfully removed " + args[0] + " from White-List");
		}
	}
	
}
