// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends CancellablePlayerEvent {

	public enum TeleportCause {
		COMMAND, PLUGIN, UNKNOWN
	}

	private final Location from, to;
	private final TeleportCause cause;

	public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause) {
		super(player);
		this.from = from;
		this.to = to;
		this.cause = cause;
	}

	public Location getFrom() {
		return from;
	}

	public Location getTo() {
		return to;
	}

	public TeleportCause getCause() {
		return cause;
	}
}
