/*
 * Stores the cat colour a player picks for the shared cat map. Red, black or siamese, in any case,
 * becomes an Ocelot type kept under the player's lowercase name, and the player is told to
 * right-click a cat. Any other word leaves the map unchanged.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.entity.Ocelot;

public class CatCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "/cat <red/black/siamese>");
		} else {
			Ocelot.Type type = null;
			if(args[0].equalsIgnoreCase("red")) {
				type = Ocelot.Type.RED_CAT;
			} else if(args[0].equalsIgnoreCase("black")) {
				type = Ocelot.Type.BLACK_CAT;
			} else if(args[0].equalsIgnoreCase("siamese")) {
				type = Ocelot.Type.SIAMESE_CAT;
			}
			if(type == null) {
				sender.sendMessage(ChatColor.RED + "Unknown color(red/black/siamese)");
			} else {
				commadd.cat.put(user.getName().toLowerCase(), type);
				sender.sendMessage(ChatColor.GREEN + "Right-click a cat to change its color");
			}
		}
	}
	
}
