// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	Player[] getOnlinePlayers();

	/** The online player whose name is this, ignoring case, or else the one whose name starts with it. */
	Player getPlayer(String name);

	/** The online player whose name is this, ignoring case, or null. */
	Player getPlayerExact(String name);

	OfflinePlayer getOfflinePlayer(String name);

	World getWorld(String name);

	String getMotd();

	void banIP(String address);

	void unbanIP(String address);

	Set<String> getIPBans();

	Set<OfflinePlayer> getBannedPlayers();

	boolean addRecipe(Recipe recipe);

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();
}
