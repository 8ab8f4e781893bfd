/*
 * Strikes lightning at the current location of the online player named in the first argument, and
 * works from the console too.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;

public class LightningCommand implements Command {
	
	public void execute(Commadd plugin, Sender sender, String[] args) {
		if(args.length > 0) {
			User target = plugin.getUser(args[0]);
			if(target == null) {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
			} else {
				Location location = target.getLocation();
				// The world comes from the target's location, so the strike lands in the target's
				// world.
				World world = location.getWorld();
				world.strikeLightning(location);
				sender.sendMessage(ChatColor.GREEN + "Successfully spawned lightning");
			}
		} else {
			sender.sendMessage(ChatColor.RED + "No Player");
		}
	}
	
}
