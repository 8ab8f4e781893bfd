// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Loads, enables and disables the plug-ins of a folder, holds their commands and calls their
 * event handlers.
 */
public class SimplePluginManager implements PluginManager {

	private static class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}

	private final Server server;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	public SimplePluginManager(Server server) {
		this.server = server;
	}

	/** Loads each *.jar of the folder, in name order. */
	public void loadPlugins(File folder) {
		// Load order is by file name only, where Bukkit also orders plug-ins by their declared
		// dependencies.
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		if(jars == null) return;
		Arrays.sort(jars);
		for(File jar : jars) {
			try {
				plugins.add(JavaPluginLoader.load(jar, server));
			} catch(Exception e) {
				System.out.println("Could not load '" + jar + "': " + e);
			}
		}
	}

	public void enablePlugins() {
		for(JavaPlugin plugin : plugins) {
			for(Map.Entry<String, String> c : plugin.getDescription().getCommands().entrySet()) {
				commands.put(c.getKey().toLowerCase(), new PluginCommand(c.getKey(), c.getValue(), plugin));
			}
			System.out.println("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
			try {
				JavaPluginLoader.setEnabled(plugin, true);
			} catch(Throwable t) {
				System.out.println("Error occurred while enabling " + plugin.getName());
				t.printStackTrace(System.out);
			}
		}
	}

	/**
	 * Disables in load order, where Bukkit goes in reverse order, and also forgets every plug-in,
	 * command and handler.
	 */
	public void disablePlugins() {
		for(JavaPlugin plugin : plugins) {
			System.out.println("[" + plugin.getName() + "] Disabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
			try {
				JavaPluginLoader.setEnabled(plugin, false);
			} catch(Throwable t) {
				System.out.println("Error occurred while disabling " + plugin.getName());
				t.printStackTrace(System.out);
			}
		}
		plugins.clear();
		commands.clear();
		handlers.clear();
	}

	public Plugin getPlugin(String name) {
		for(JavaPlugin plugin : plugins) {
			if(plugin.getName().equals(name)) return plugin;
		}
		return null;
	}

	public PluginCommand getCommand(String label) {
		return commands.get(label.toLowerCase());
	}

	/**
	 * EventHandler priority is ignored: callEvent runs handlers in registration order, whereas
	 * Bukkit orders them by priority.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for(Method m : listener.getClass().getMethods()) {
			if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1
				&& Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				handlers.add(new Handler(plugin, listener, m));
			}
		}
	}

	public void callEvent(Event event) {
		for(Handler h : new ArrayList<Handler>(handlers)) {
			if(!h.method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				h.method.invoke(h.listener, event);
			} catch(InvocationTargetException e) {
				System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + h.plugin.getName());
				e.getCause().printStackTrace(System.out);
			} catch(IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
