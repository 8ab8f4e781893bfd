/*
 * Reports the game mode of an online user named by the first argument; any sender may ask.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class GetGmCommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length==0) {
			sender.sendMessage(ChatColor.RED+"No Player");
		} else {
			User target=commadd.getUser(args[0]);
			if(target==null) {
				sender.sendMessage(ChatColor.RED+args[0]+" is not online.");
				return;
			}
			// Prints the enum constant's name, such as CREATIVE, not a number.
			sender.sendMessage(ChatColor.GREEN+target.getName()+" is in GameMode "+target.getGameMode().name());
		}
	}
	
}
