/*
 * Sends commadd's permission message to any sender, coloured with commadd.getColor(2).
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

public class PermCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		sender.sendMessage(commadd.getColor(2) + commadd.getPermMessage());
	}
}
