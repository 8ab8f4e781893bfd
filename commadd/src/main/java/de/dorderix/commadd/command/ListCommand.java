/*
 * Sends the sender a comma-separated list of online player names.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ListCommand implements Command {
	
	public void execute(Commadd plugin, Sender sender, String[] args) {
		Player[] on = plugin.getServer().getOnlinePlayers();
		// Seeding with the first name and prefixing later ones with ", " avoids a trailing
		// separator; an empty server yields just the heading.
		StringBuilder sb = new StringBuilder(on.length > 0 ? on[0].getName() : "");
		for(int i = 1; i < on.length; i++) {
			sb.append(", ");
			sb.append(on[i].getName());
		}
		sender.sendMessage(ChatColor.LIGHT_PURPLE + "Online Players: " + sb.toString());
	}
	
}
