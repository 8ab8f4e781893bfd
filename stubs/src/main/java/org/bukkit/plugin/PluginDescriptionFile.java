// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * A plug-in's plugin.yml: name, main class, version and commands.
 */
public class PluginDescriptionFile {

	private final String name, main, version;
	private final Map<String, String> commands = new LinkedHashMap<String, String>();

	public PluginDescriptionFile(InputStream in) {
		Map<?, ?> yml = (Map<?, ?>) new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		name = String.valueOf(yml.get("name"));
		main = String.valueOf(yml.get("main"));
		version = String.valueOf(yml.get("version"));
		Object cmds = yml.get("commands");
		if(cmds instanceof Map) {
			for(Map.Entry<?, ?> e : ((Map<?, ?>) cmds).entrySet()) {
				Object desc = e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get("description") : null;
				commands.put(String.valueOf(e.getKey()), desc == null ? "" : desc.toString());
			}
		}
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getVersion() {
		return version;
	}

	/** Command name to its description. */
	public Map<String, String> getCommands() {
		return commands;
	}
}
