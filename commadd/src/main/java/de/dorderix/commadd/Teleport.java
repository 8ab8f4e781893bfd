package de.dorderix.commadd;

import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

/**
 * Holds two player names: the player named target is moved to the current location of the player
 * named to. The player named asked is the one whose /tpa carries the request out.
 */
public class Teleport {

	private String
		target,
		to,
		asked;
	
	public Teleport(String target, String to, String asked) {
		this.target = target;
		this.to = to;
		this.asked = asked;
	}
	
	public String getTarget() {
		return target;
	}
	
	public String getTo() {
		return to;
	}
	
	public String getAsked() {
		return asked;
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
