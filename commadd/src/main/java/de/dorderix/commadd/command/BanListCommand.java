/*
 * Lists the names of banned players separated by commas, built like the IP list. An empty list
 * prints the label followed by nothing.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;

public class BanListCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		OfflinePlayer[] ban = commadd.getServer().getBannedPlayers().toArray(new OfflinePlayer[0]);
		StringBuilder sb = new StringBuilder(ban.length > 0 ? ban[0].getName() : "");
		for(int i = 1; i < ban.length; i++) {
			sb.append(", ");
			sb.append(ban[i].getName());
		}
		sender.sendMessage(ChatColor.GREEN + "Banned players: " + sb.toString());
	}
	
}
