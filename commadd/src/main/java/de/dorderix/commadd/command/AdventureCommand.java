/*
 * Puts either the sender or a named online player into adventure mode and reports the outcome to
 * the sender, and also to the target when one is named.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;

/**
 * Class for the /adventure command
 * 
 */
public class AdventureCommand implements Command {

	/** {@inheritDoc} */
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User)
			user = (User)sender;
		if(args.length == 0) {
			if(user == null)
				sender.sendMessage(ChatColor.RED + "This command is only for player");
			else {
				user.setGameMode(GameMode.ADVENTURE);
				sender.sendMessage(ChatColor.GREEN + "Successfully changed to GameMode 2");
			}
		} else {
			// Any first argument is taken as a player name, so the console can use this path; a
			// null result is reported as not online, and further arguments are ignored.
			User target = commadd.getUser(args[0]);
			if(target == null)
				sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
			else {
				target.setGameMode(GameMode.ADVENTURE);
				sender.sendMessage(ChatColor.GREEN + "Successfully changed GameMode");
				target.sendMessage(ChatColor.GREEN + "You are in GameMode 2 now");
			}
		}
	}
}
