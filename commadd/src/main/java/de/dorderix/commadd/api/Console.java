/*
 * Wraps the server console's sender so it shares Sender's methods while getSender keeps its
 * concrete type.
 */
package de.dorderix.commadd.api;

import org.bukkit.craftbukkit.v1_4_R1.command.CraftConsoleCommandSender;

public class Console extends Sender {
	
	private CraftConsoleCommandSender c;
	
	public Console(CraftConsoleCommandSender c) {
		super(c);
		this.c = c;
	}
	
	public CraftConsoleCommandSender getSender() {
		return c;
	}
	
}
