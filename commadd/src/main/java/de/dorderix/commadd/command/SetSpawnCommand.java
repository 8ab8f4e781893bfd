/*
 * Moves the spawn point of the player's current world to the block the player is standing in.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.Location;

public class SetSpawnCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			Location neuspawn = user.getLocation();
			// Only whole block coordinates are passed, so x = 10.7 becomes 10 and x = -0.3 becomes
			// -1, because getBlockX floors. Yaw and pitch are dropped.
			neuspawn.getWorld().setSpawnLocation(neuspawn.getBlockX(), neuspawn.getBlockY(), neuspawn.getBlockZ());
			sender.sendMessage(ChatColor.GREEN + "Successfully changed SpawnLocation!");
		}
	}
	
}
