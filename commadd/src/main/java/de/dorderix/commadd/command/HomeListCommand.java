/*
 * Lists home names as one comma-separated line: the sender's own through getHomes when no argument
 * is given, or another player's loaded through SLAPI.loadHomes. Any exception while listing
 * becomes a "no homes" reply.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;
import de.dorderix.commadd.io.SLAPI;

import java.util.Iterator;

import org.bukkit.ChatColor;

public class HomeListCommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User)sender;
		}
		if(args.length==0) {
			if(user==null) {
				sender.sendMessage(ChatColor.RED+"The console can't have homes");
			} else {
				try {
					Iterator<String> it=user.getHomes().keySet().iterator();
					String s;
					sender.sendMessage(ChatColor.GREEN+"Your homes:");
					// An empty home set still sends the header, then returns with no list line and
					// no error.
					if(it.hasNext()) {
						// Starting the builder with the first name puts separators only between
						// names, as in "a, b, c".
						StringBuilder sb=new StringBuilder(it.next());
						while(it.hasNext()) {
							s=it.next();
							sb.append(", ");
							sb.append(s);
						}
						sender.sendMessage(ChatColor.GREEN+sb.toString());
					} else {
						return;
					}
				} catch(Exception e) {
					sender.sendMessage(ChatColor.RED+"You have no homes");
				}
			}
		} else {
			// This branch reads homes by player name and so also works from the console.
			try {
				Iterator<String> it=SLAPI.loadHomes(args[0]).keySet().iterator();
				String s;
				sender.sendMessage(ChatColor.GREEN+args[0]+"'s homes:");
				if(it.hasNext()) {
					StringBuilder sb=new StringBuilder(it.next());
					while(it.hasNext()) {
						s=it.next();
						sb.append(", ");
						sb.append(s);
					}
					sender.sendMessage(ChatColor.GREEN+sb.toString());
				} else {
					return;
				}
			} catch(Exception e) {
				sender.sendMessage(ChatColor.RED+args[0]+" has no homes");
			}
		}
	}
	
}
