/*
 * Wraps a Bukkit CommandSender and forwards name, server and message calls to it, giving console
 * and player wrappers one common base.
 */
package de.dorderix.commadd.api;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Sender {
	
	private CommandSender s;
	
	public Sender(CommandSender s) {
		this.s = s;
	}
	
	/*
	 * Name
	 */
	
	public String getName() {
		// User overrides this to read the name from its own player reference instead.
		return s.getName();
	}
	
	/*
	 * Server
	 */
	
	public Server getServer() {
		return s.getServer();
	}
	
	/*
	 * Messages
	 */
	
	public void sendMessage(String message) {
		s.sendMessage(message);
	}
	
	public void sendMessage(String[] messages) {
		s.sendMessage(messages);
	}
	
	/*
	 * CommandSender
	 */
	
	public CommandSender getCommandSender() {
		return s;
	}
	
}
