/*
 * Turns off god mode for the sending player, or for a named online player when a name is given. It
 * refuses when the target is not in god mode, and only a player may run it, even for someone else.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class UnGodCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User)sender;
		}
		if(user==null) {
			sender.sendMessage(ChatColor.RED+"This command is only for player");
		} else {
			// With no argument, the sender is the target.
			if(args.length==0) {
				if(!user.isGodMode(commadd)) {
					sender.sendMessage(ChatColor.RED+"You are not in godmode");
				} else {
					user.setGodMode(commadd, false);
					sender.sendMessage(ChatColor.GREEN+"Successfully disabled godmode");
				}
			} else {
				User p=commadd.getUser(args[0]);
				if(p==null) {
					sender.sendMessage(ChatColor.RED+args[0]+" is not online.");
				} else {
					// The flag is checked first, so setGodMode runs only when god mode was
					// actually on, and otherwise the sender gets a red reply.
					if(!p.isGodMode(commadd)) {
						sender.sendMessage(ChatColor.RED+p.getName()+" is not in godmode.");
					} else {
						p.setGodMode(commadd, false);
						sender.sendMessage(ChatColor.GREEN+"Successfully disabled godmode for "+p.getName());
					}
				}
			}
		}
	}
	
}
