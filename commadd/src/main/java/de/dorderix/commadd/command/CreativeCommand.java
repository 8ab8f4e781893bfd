/*
 * Switches a player into creative game mode: with no argument the sender itself, which must be a
 * User, otherwise the online user named by the first argument, looked up through commadd.getUser.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;

public class CreativeCommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User)sender;
		}
		if(args.length==0) {
			if(user==null) {
				sender.sendMessage(ChatColor.RED+"This command is only for player");
			} else {
				user.setGameMode(GameMode.CREATIVE);
				sender.sendMessage(ChatColor.GREEN+"Successfully changed to GameMode 1");
			}
		} else {
			// This branch needs no User sender, so the console can use it; arguments past the
			// first are ignored, and null means no online user matched.
			User target = commadd.getUser(args[0]);
			if(target==null) {
				sender.sendMessage(ChatColor.RED+args[0]+" is not online.");
				return;
			}
			target.setGameMode(GameMode.CREATIVE);
			sender.sendMessage(ChatColor.GREEN+"Successfully changed GameMode");
			target.sendMessage(ChatColor.GREEN+"You are in GameMode 1 now");
		}
	}
	
}
