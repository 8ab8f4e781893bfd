/*
 * Mutes the online player named in args[0]. Any sender may call it, console included, and the mute
 * state is read and written through commadd.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class MuteCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length == 0) 
			sender.sendMessage(ChatColor.RED + "No Player");
		else {
			User p = commadd.getUser(args[0]);
			if(p == null) {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
			} else {
				// A player who is already muted is left unchanged, and the sender is told so.
				if(p.isMuted(commadd)) {
					sender.sendMessage(ChatColor.RED + p.getName() + " is already muted.");
				} else {
					p.setMuted(commadd, true);
					sender.sendMessage(ChatColor.GREEN + "Successfully muted " + p.getName());
				}
			}
		}
	}
}
