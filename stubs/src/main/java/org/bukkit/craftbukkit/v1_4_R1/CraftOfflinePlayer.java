// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.craftbukkit.v1_4_R1;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * A player by name, online or not; ban, white-list and play times are kept by the server.
 */
public class CraftOfflinePlayer implements OfflinePlayer {

	private final CraftServer server;
	private final String name;

	public CraftOfflinePlayer(CraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOnline() {
		return getPlayer() != null;
	}

	public Player getPlayer() {
		return server.getPlayerExact(name);
	}

	public boolean isBanned() {
		return server.isBanned(name);
	}

	public void setBanned(boolean banned) {
		server.setBanned(name, banned);
	}

	public boolean isWhitelisted() {
		return server.isWhitelisted(name);
	}

	public void setWhitelisted(boolean value) {
		server.setWhitelisted(name, value);
	}

	public boolean hasPlayedBefore() {
		return server.getPlayed(name) != null;
	}

	public long getFirstPlayed() {
		long[] played = server.getPlayed(name);
		return played == null ? 0 : played[0];
	}

	public long getLastPlayed() {
		long[] played = server.getPlayed(name);
		return played == null ? 0 : played[1];
	}
}
