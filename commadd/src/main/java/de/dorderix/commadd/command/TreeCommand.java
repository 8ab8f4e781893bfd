/*
 * Grows a tree of the named TreeType on top of the block the sending player is looking at, up to
 * 40 blocks away, and reports whether the world allowed it.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.TreeType;

public class TreeCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No TreeType");
		} else {
			TreeType type;
			try {
				// Uppercasing lets "birch" match BIRCH. An unknown name makes valueOf throw, which
				// ends the command early.
				type = TreeType.valueOf(args[0].toUpperCase());
			} catch(IllegalArgumentException e) {
				sender.sendMessage(ChatColor.RED + "Unknown TreeType");
				return;
			}
			// getTransparent supplies the block types the sight line passes through. The spot is
			// one block up, so the tree stands on the targeted block rather than inside it.
			Location loc = user.getTargetBlock(commadd.getTransparent(), 40).getLocation().add(0, 1, 0);
			// generateTree returns false when the spot cannot hold the tree.
			if(user.getWorld().generateTree(loc, type)) {
				sender.sendMessage(ChatColor.GREEN + "Successfully created tree");
			} else {
				sender.sendMessage(ChatColor.RED + "Can't create tree here");
			}
		}
	}
	
}
