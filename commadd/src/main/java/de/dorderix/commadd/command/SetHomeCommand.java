/*
 * Saves the calling player's current location, converted to a Coordinate, as a home under the name
 * given in the first argument.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.Coordinate;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class SetHomeCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "/sethome <name>");
		} else {
			Coordinate c = Coordinate.toCoordinate(user.getLocation());
			// The name is passed as typed, not lowercased as warp names are in SetWarpCommand.
			user.setHome(args[0], c);
			sender.sendMessage(ChatColor.GREEN + "Successfully set home " + args[0]);
		}
	}
	
}
