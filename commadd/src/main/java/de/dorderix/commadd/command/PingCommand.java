/*
 * Tells the calling player their own connection latency, as reported by User.getPing, followed by
 * an ms suffix. Console senders are refused.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class PingCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User)
			user = (User)sender;
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			sender.sendMessage(ChatColor.GREEN + "Ping: " + user.getPing() + "ms");
		}
	}
}
