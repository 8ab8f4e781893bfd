/*
 * Teleports the sending player to a saved warp, looked up by name in commadd.warp.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.Coordinate;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class WarpCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No Warp");
		} else {
			// The key is lowercased before the lookup, so "Mine" and "MINE" both find a warp
			// stored as "mine".
			Coordinate c = commadd.warp.get(args[0].toLowerCase());
			if(c == null) {
				sender.sendMessage(ChatColor.RED + "Can't find warp " + args[0]);
			} else {
				user.teleport(c.toLocation());
				// The reply echoes the warp name as typed, not the stored key.
				sender.sendMessage(ChatColor.GREEN + "Successfully teleported to warp " + args[0]);
			}
		}
	}
	
}
