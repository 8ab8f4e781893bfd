// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {

	void addEffect(FireworkEffect effect);

	List<FireworkEffect> getEffects();

	int getPower();

	/** From 0 to 128, else IllegalArgumentException. */
	void setPower(int power);
}
