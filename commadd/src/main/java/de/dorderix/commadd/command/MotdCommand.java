/*
 * Sends the server's message of the day to any sender, coloured with commadd.getColor(3).
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

public class MotdCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		sender.sendMessage(commadd.getColor(3) + commadd.getServer().getMotd());
	}
}
