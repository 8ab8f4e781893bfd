/*
 * Enables god mode for the User sender or, given a name, for that online user; it only turns the
 * mode on and leaves a user already in it unchanged.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class GodCommand implements Command {
	
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User)sender;
		}
		if(user==null) {
			sender.sendMessage(ChatColor.RED+"This command is only for player");
		} else {
			if(args.length==0) {
				if(user.isGodMode(commadd)) {
					sender.sendMessage(ChatColor.RED+"You are already in godmode");
				} else {
					user.setGodMode(commadd, true);
					sender.sendMessage(ChatColor.GREEN+"Successfully enabled godmode");
				}
			} else {
				// Only this branch looks up a name, but the sender must still be a User, so the
				// console can use neither branch.
				User p=commadd.getUser(args[0]);
				if(p==null) {
					sender.sendMessage(ChatColor.RED+args[0]+" is not online.");
				} else {
					if(p.isGodMode(commadd)) {
						sender.sendMessage(ChatColor.RED+p.getName()+" is already in godmode.");
					} else {
						p.setGodMode(commadd, true);
						sender.sendMessage(ChatColor.GREEN+"Successfully enabled godmode for "+p.getName());
					}
				}
			}
		}
	}
	
}
