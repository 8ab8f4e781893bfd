/*
 * Kicks every online player with a fixed message, except the issuing player, then confirms to the
 * sender.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class KickAllCommand implements Command {
	
	public void execute(Commadd plugin, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) user = (User)sender;
		// The online players come back as a fixed-length array, so kicking players inside the loop
		// cannot change its bounds.
		Player[] p = plugin.getServer().getOnlinePlayers();
		for(int i = 0; i < p.length; i++) {
			// the issuing player is spared; from the console everyone is kicked
			if(user == null || !p[i].equals(user.getPlayer())) {
				p[i].kickPlayer("An Admin kicked all players!");
			}
		}
		sender.sendMessage(ChatColor.GREEN + "Successfully kicked all players");
	}
	
}
