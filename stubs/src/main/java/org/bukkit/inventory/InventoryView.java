// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.inventory;

/**
 * A window a player has open.
 */
public class InventoryView {

	public enum Property {
		BREW_TIME
	}

	private final String title;

	public InventoryView(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
