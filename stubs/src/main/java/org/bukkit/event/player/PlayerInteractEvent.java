// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * Has no clicked face or use results, which Bukkit's event carries.
 */
public class PlayerInteractEvent extends CancellablePlayerEvent {

	private final Action action;
	private final ItemStack item;
	private final Block clicked;

	public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clicked) {
		super(who);
		this.action = action;
		this.item = item;
		this.clicked = clicked;
	}

	public Action getAction() {
		return action;
	}

	public ItemStack getItem() {
		return item;
	}

	public Block getClickedBlock() {
		return clicked;
	}
}
