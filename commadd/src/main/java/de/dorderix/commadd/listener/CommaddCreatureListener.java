/*
 * Cancels creature spawns according to per-mob flags from the plugin. Each listed entity type maps
 * to a fixed index passed to plugin.getBlocked, and the result becomes the event's cancelled
 * state. Events that are already cancelled are left alone, and any type outside the list is set to
 * not cancelled.
 */
package de.dorderix.commadd.listener;

import de.dorderix.commadd.Commadd;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class CommaddCreatureListener implements Listener {
	
	Commadd plugin;
	
	public CommaddCreatureListener(Commadd plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onCreatureSpawn(CreatureSpawnEvent event) {
		EntityType entityType = event.getEntityType();
		// Returning before any setCancelled call keeps a cancellation made by another listener;
		// without this check, a false flag would let a spawn through that was already stopped.
		if(event.isCancelled()) {
			return;
		}
		if(entityType == EntityType.BLAZE) {
			// Indexes 0 to 28 follow the Block-Mob-Spawn key order in Config, from blaze at 0 to
			// zombie at 25, then bat, witch and wither. Adding or moving a mob means changing both
			// places together.
			event.setCancelled(plugin.getBlocked(0));
		} else if(entityType == EntityType.CAVE_SPIDER) {
			event.setCancelled(plugin.getBlocked(1));
		} else if(entityType == EntityType.CHICKEN) {
			event.setCancelled(plugin.getBlocked(2));
		} else if(entityType == EntityType.COW) {
			event.setCancelled(plugin.getBlocked(3));
		} else if(entityType == EntityType.CREEPER) {
			event.setCancelled(plugin.getBlocked(4));
		} else if(entityType == EntityType.ENDER_CRYSTAL) {
			event.setCancelled(plugin.getBlocked(5));
		} else if(entityType == EntityType.ENDER_DRAGON) {
			event.setCancelled(plugin.getBlocked(6));
		} else if(entityType == EntityType.ENDERMAN) {
			event.setCancelled(plugin.getBlocked(7));
		} else if(entityType == EntityType.GHAST) {
			event.setCancelled(plugin.getBlocked(8));
		} else if(entityType == EntityType.GIANT) {
			event.setCancelled(plugin.getBlocked(9));
		} else if(entityType == EntityType.IRON_GOLEM) {
			event.setCancelled(plugin.getBlocked(10));
		} else if(entityType == EntityType.MAGMA_CUBE) {
			event.setCancelled(plugin.getBlocked(11));
		} else if(entityType == EntityType.MUSHROOM_COW) {
			event.setCancelled(plugin.getBlocked(12));
		} else if(entityType == EntityType.OCELOT) {
			event.setCancelled(plugin.getBlocked(13));
		} else if(entityType == EntityType.PIG) {
			event.setCancelled(plugin.getBlocked(14));
		} else if(entityType == EntityType.PIG_ZOMBIE) {
			event.setCancelled(plugin.getBlocked(15));
		} else if(entityType == EntityType.SHEEP) {
			event.setCancelled(plugin.getBlocked(16));
		} else if(entityType == EntityType.SILVERFISH) {
			event.setCancelled(plugin.getBlocked(17));
		} else if(entityType == EntityType.SKELETON) {
			event.setCancelled(plugin.getBlocked(18));
		} else if(entityType == EntityType.SLIME) {
			event.setCancelled(plugin.getBlocked(19));
		} else if(entityType == EntityType.SNOWMAN) {
			event.setCancelled(plugin.getBlocked(20));
		} else if(entityType == EntityType.SPIDER) {
			event.setCancelled(plugin.getBlocked(21));
		} else if(entityType == EntityType.SQUID) {
			event.setCancelled(plugin.getBlocked(22));
		} else if(entityType == EntityType.VILLAGER) {
			event.setCancelled(plugin.getBlocked(23));
		} else if(entityType == EntityType.WOLF) {
			event.setCancelled(plugin.getBlocked(24));
		} else if(entityType == EntityType.ZOMBIE) {
			event.setCancelled(plugin.getBlocked(25));
		} else if(entityType == EntityType.BAT) {
			// Bat, witch and wither have no matching key or field in Config; their flags are
			// whatever plugin.getBlocked returns for indexes 26 to 28.
			event.setCancelled(plugin.getBlocked(26));
		} else if(entityType == EntityType.WITCH) {
			event.setCancelled(plugin.getBlocked(27));
		} else if(entityType == EntityType.WITHER) {
			event.setCancelled(plugin.getBlocked(28));
		} else {
			// Because of the early return above, this branch only ever writes false onto an event
			// that is already not cancelled.
			event.setCancelled(false);
		}
	}

}
