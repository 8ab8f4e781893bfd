/*
 * Removes a player name from the plugin's mute collection and reports whether it had been there.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;

public class UnMuteCommand implements Command {

	public void execute(Commadd plugin, Sender sender, String[] args) {
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No Player");

		} else {

			// Names are compared in lower case, so "Steve" matches an entry "steve", while the
			// reply echoes the name as typed.
			if(plugin.mute.contains(args[0].toLowerCase())) {
				plugin.mute.remove(args[0].toLowerCase());
				sender.sendMessage(ChatColor.GREEN + "Successfully unmuted player");
			} else {
				sender.sendMessage(ChatColor.RED + args[0] + " is not muted.");
			}
		}
	}
}
