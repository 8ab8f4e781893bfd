// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit;

import org.bukkit.entity.Player;

/**
 * Holds the one running server, as the host sets it on start.
 */
public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server s) {
		server = s;
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
}
