/*
 * Reports a player's IP address: the sender's own with no argument, otherwise that of the online
 * player named in the first argument, which console senders may also request.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class IpCommand implements Command {
	
	public void execute(Commadd plugin, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) user = (User)sender;
		if(args.length == 0) {
			if(user == null) {
				sender.sendMessage(ChatColor.RED + "No Player");
			} else {
				// The socket address is unwrapped to its InetAddress, so only the textual IP is
				// shown, without the port.
				String ip = user.getAddress().getAddress().getHostAddress();
				sender.sendMessage(ChatColor.GREEN + "Your IP: " + ip);
			}
		} else {
			User target = plugin.getUser(args[0]);
			if(target == null) {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
			} else {
				String ip = target.getAddress().getAddress().getHostAddress();
				sender.sendMessage(ChatColor.GREEN + "Player: " + target.getName() + ", IP: " + ip);
			}
		}
	}
	
}
