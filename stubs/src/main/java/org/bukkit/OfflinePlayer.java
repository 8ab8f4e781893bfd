// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

	String getName();

	boolean isOnline();

	Player getPlayer();

	boolean isBanned();

	void setBanned(boolean banned);

	boolean isWhitelisted();

	void setWhitelisted(boolean value);

	boolean hasPlayedBefore();

	long getFirstPlayed();

	long getLastPlayed();
}
