/*
 * Lifts the ban on the player named in args[0] through the server's offline-player record.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;

public class PardonCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No Player");
		} else {
			OfflinePlayer opp = commadd.getServer().getOfflinePlayer(args[0]);
			// This runs for any name, banned or not, and the success message is sent in either
			// case.
			opp.setBanned(false);
			sender.sendMessage(ChatColor.GREEN + "Successfully pardoned " + args[0]);
		}
	}
}
