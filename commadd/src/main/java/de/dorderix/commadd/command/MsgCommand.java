/*
 * Sends a private message from the calling player to an online player named in args[0]. It
 * confirms the text back to the sender and copies it to every name in commadd.spy.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MsgCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User)
			user = (User)sender;
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else if(args.length < 2) {
			sender.sendMessage(ChatColor.RED + "/msg <player> <msg>");
		} else {
			User p = commadd.getUser(args[0]);
			if(p != null) {
				// Words from args[1] on are joined by single spaces, so "/msg Bob hi there"
				// delivers "hi there".
				StringBuilder sb = new StringBuilder(args[1]);
				for(int i = 2; i < args.length; i++) {
					sb.append(" ");
					sb.append(args[i]);
				}
				p.sendMessage(ChatColor.GRAY + "[" + user.getDisplayName() + "] : " + sb.toString());
				user.sendMessage(ChatColor.GREEN + "Successfully sent " + ChatColor.GRAY + sb.toString() + ChatColor.GREEN + " to " + p.getName());
				// Each spy name is looked up on the server, and that player is shown both display
				// names together with the text.
				Iterator<String> sit = commadd.spy.iterator();
				while(sit.hasNext()) {
					String n = sit.next();
					Player s = commadd.getServer().getPlayer(n);
					s.sendMessage(ChatColor.GRAY + "[" + user.getDisplayName() + "] to [" + p.getDisplayName() + "] : " + sb.toString());
				}
			} else {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
			}
		}
	}
}
