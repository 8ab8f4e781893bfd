// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarFile;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Opens a plug-in jar, reads its plugin.yml and creates its main class.
 */
public final class JavaPluginLoader {

	private JavaPluginLoader() {
	}

	public static JavaPlugin load(File jar, Server server) throws Exception {
		PluginDescriptionFile description;
		try(JarFile file = new JarFile(jar)) {
			if(file.getEntry("plugin.yml") == null) throw new IllegalArgumentException(jar + " has no plugin.yml");
			try(InputStream in = file.getInputStream(file.getEntry("plugin.yml"))) {
				description = new PluginDescriptionFile(in);
			}
		}
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, JavaPluginLoader.class.getClassLoader());
		JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class)
			.getDeclaredConstructor().newInstance();
		plugin.init(server, description);
		return plugin;
	}

	public static void setEnabled(JavaPlugin plugin, boolean enabled) {
		plugin.setEnabled(enabled);
	}
}
