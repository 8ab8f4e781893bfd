/*
 * Finds an online player by display name through commadd.getPlayerNick and replies with both the
 * account name and the nickname. Any sender may use it.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class RealCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No Nickname");
		} else {
			// A null result means no online player currently has that nickname.
			Player p = commadd.getPlayerNick(args[0]);
			if(p == null) {
				sender.sendMessage(ChatColor.RED + "No player with this nick is online.");
			} else {
				sender.sendMessage(ChatColor.GREEN + "Player: " + p.getName() + ", Nickname: " + p.getDisplayName());
			}
		}
	}
}
