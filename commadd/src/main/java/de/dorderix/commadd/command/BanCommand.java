/*
 * Bans a name through its offline-player record, so the target need not be online. If the player
 * is on the server, they are kicked straight after the ban.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;

public class BanCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No Player");
		} else {
			OfflinePlayer op = commadd.getServer().getOfflinePlayer(args[0]);
			op.setBanned(true);
			if(op.isOnline()) {
				op.getPlayer().kickPlayer("You are banned from this server!");
			}
			sender.sendMessage(ChatColor.GREEN + "Successfully banned " + args[0]);
		}
	}
	
}
