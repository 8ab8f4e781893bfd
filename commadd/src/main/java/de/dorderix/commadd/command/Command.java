/*
 * Contract each chat command implements: act on sender and arguments.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

public interface Command {

	public void execute(Commadd commadd, Sender sender, String[] args);
	
}
