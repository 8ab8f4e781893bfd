// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {

	String getName();

	Server getServer();

	void sendMessage(String message);

	void sendMessage(String[] messages);
}
