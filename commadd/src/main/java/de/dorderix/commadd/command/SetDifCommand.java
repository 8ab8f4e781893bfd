/*
 * Sets the difficulty of the calling player's world from a digit argument: 0 peaceful, 1 easy, 2
 * normal, 3 hard. The argument count is checked before the sender type, so a console sender with
 * no argument sees the missing-difficulty message rather than the player-only one.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.Difficulty;
import org.bukkit.World;

public class SetDifCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No Difficulty");
		} else if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			World w = user.getWorld();
			// Matching is exact string equality, so "01" or " 1" falls through to the usage
			// message.
			if(args[0].equals("0")) {
				w.setDifficulty(Difficulty.PEACEFUL);
				sender.sendMessage(ChatColor.GREEN + "Successfully set difficulty");
			} else if(args[0].equals("1")) {
				w.setDifficulty(Difficulty.EASY);
				sender.sendMessage(ChatColor.GREEN + "Successfully set difficulty");
			} else if(args[0].equals("2")) {
				w.setDifficulty(Difficulty.NORMAL);
				sender.sendMessage(ChatColor.GREEN + "Successfully set difficulty");
			} else if(args[0].equals("3")) {
				w.setDifficulty(Difficulty.HARD);
				sender.sendMessage(ChatColor.GREEN + "Successfully set difficulty");
			} else {
				sender.sendMessage(ChatColor.RED + "/setdif <0/1/2/3>");
			}
		}
	}
	
}
