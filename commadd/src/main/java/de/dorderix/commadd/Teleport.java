package de.dorderix.commadd;

import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

/**
 * Holds two player names: the player named target is moved to the current location of the player
 * named to.
 */
public class Teleport {

	private String
		target,
		to;
	
	public Teleport(String target, String to) {
		this.target = target;
		this.to = to;
	}
	
	public String getTarget() {
		return target;
	}
	
	public String getTo() {
		return to;
	}
	
	public void teleport(Commadd commadd) {
		User targetUser = commadd.getUser(target),
			toUser = commadd.getUser(to);
		
		if(targetUser != null && toUser != null) {
			targetUser.teleport(toUser.getLocation());
			targetUser.sendMessage(ChatColor.GREEN + "Successfully teleported to " + toUser.getName());
			toUser.sendMessage(ChatColor.GREEN + "Successfully teleported " + targetUser.getName() + " to you");
		} else {
			// Each online side is told which name is offline; if both are offline, no one gets a
			// message.
			if(targetUser != null)
				targetUser.sendMessage(ChatColor.RED + to + " is not online.");
			if(toUser != null)
				toUser.sendMessage(ChatColor.RED + target + " is not online.");
		}
	}
	
}
