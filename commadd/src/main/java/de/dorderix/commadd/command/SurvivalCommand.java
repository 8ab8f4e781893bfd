/*
 * Switches a player to survival mode: the caller when no argument is given, otherwise the named
 * online player, who is then told of the change. A console sender may use the named form but not
 * the bare one.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;

public class SurvivalCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		if(args.length == 0) {
			if(user == null) {
				sender.sendMessage(ChatColor.RED + "This command is only for player");
			} else {
				user.setGameMode(GameMode.SURVIVAL);
				sender.sendMessage(ChatColor.GREEN + "Successfully changed to GameMode 0");
			}
		} else {
			// Only args[0] is read and further arguments are ignored. A player who names
			// themselves gets both the sender message and the target message.
			User target = commadd.getUser(args[0]);
			if(target == null) {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
			} else {
				target.setGameMode(GameMode.SURVIVAL);
				sender.sendMessage(ChatColor.GREEN + "Successfully changed GameMode");
				target.sendMessage(ChatColor.GREEN + "You are in GameMode 0 now");
			}
		}
	}
	
}
