// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	Plugin getPlugin(String name);

	/** Every @EventHandler method of the listener is called for the events of its parameter's type. */
	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}
