// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public interface Player extends LivingEntity, CommandSender, AnimalTamer {

	String getDisplayName();

	InetSocketAddress getAddress();

	void kickPlayer(String message);

	ItemStack getItemInHand();

	/** From -1 to 1, else IllegalArgumentException. */
	void setFlySpeed(float value);

	/** From -1 to 1, else IllegalArgumentException. */
	void setWalkSpeed(float value);

	boolean canSee(Player player);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	/** The player that dealt the last damage, or null. */
	Player getKiller();
}
