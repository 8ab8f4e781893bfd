/*
 * Passes the first argument to the server's IP ban list exactly as typed, then echoes it back.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;

public class BanIpCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No IP");
		} else {
			commadd.getServer().banIP(args[0]);
			sender.sendMessage(ChatColor.GREEN + "Successfully banned IP: " + args[0]);
		}
	}
	
}
