/*
 * Lists banned IPs separated by commas. The first entry seeds the builder and each later entry
 * gets a leading comma, so an empty list prints only the label.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;

public class BanIpListCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		String[] ban = commadd.getServer().getIPBans().toArray(new String[0]);
		StringBuilder sb = new StringBuilder(ban.length > 0 ? ban[0] : "");
		for(int i = 1; i < ban.length; i++) {
			sb.append(", ");
			sb.append(ban[i]);
		}
		sender.sendMessage(ChatColor.GREEN + "Banned IPs: " + sb.toString());
	}
	
}
