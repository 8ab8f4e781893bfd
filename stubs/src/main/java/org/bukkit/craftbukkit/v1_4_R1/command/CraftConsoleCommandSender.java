// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.craftbukkit.v1_4_R1.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

/**
 * The server console: what it is told is printed, and kept for a look afterwards.
 */
public class CraftConsoleCommandSender implements CommandSender {

	private final Server server;
	private final List<String> messages = new ArrayList<String>();

	public CraftConsoleCommandSender(Server server) {
		this.server = server;
	}

	public String getName() {
		return "CONSOLE";
	}

	public Server getServer() {
		return server;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message);
	}

	public void sendMessage(String[] messages) {
		for(String m : messages) sendMessage(m);
	}

	public List<String> getMessages() {
		return messages;
	}
}
