/*
 * Rereads the configuration into the shared Config object and confirms; any sender may run it, and
 * arguments are ignored.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;

public class CommaddRLCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		commadd.config.loadConfig();
		sender.sendMessage(ChatColor.GREEN + "Successfully reloaded Commadd");
	}
	
}
