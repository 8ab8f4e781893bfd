// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file as nested sections: a dotted path such as "a.b" is key b in section a.
 */
public class YamlConfiguration {

	private final Map<String, Object> root = new LinkedHashMap<String, Object>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	/** An empty configuration when the file is missing or is no valid YAML. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if(file.exists()) {
			try(Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Object o = new Yaml().load(r);
				if(o instanceof Map) copy((Map<?, ?>) o, config.root);
			} catch(Exception e) {
				System.out.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	private static void copy(Map<?, ?> from, Map<String, Object> to) {
		for(Map.Entry<?, ?> e : from.entrySet()) {
			Object v = e.getValue();
			if(v instanceof Map) {
				Map<String, Object> section = new LinkedHashMap<String, Object>();
				copy((Map<?, ?>) v, section);
				v = section;
			}
			to.put(String.valueOf(e.getKey()), v);
		}
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	/**
	 * An empty path looks up the key "" here and so usually gives null, while Bukkit returns the
	 * configuration itself.
	 */
	public Object get(String path) {
		Object o = root;
		for(String key : path.split("\\.")) {
			if(!(o instanceof Map)) return null;
			o = ((Map<?, ?>) o).get(key);
		}
		return o;
	}

	/** null removes the key. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for(int i = 0; i < keys.length - 1; i++) {
			Object o = section.get(keys[i]);
			if(!(o instanceof Map)) {
				o = new LinkedHashMap<String, Object>();
				section.put(keys[i], o);
			}
			section = (Map<String, Object>) o;
		}
		if(value == null) section.remove(keys[keys.length - 1]);
		else section.put(keys[keys.length - 1], value);
	}

	public boolean isString(String path) {
		return get(path) instanceof String;
	}

	public boolean isBoolean(String path) {
		return get(path) instanceof Boolean;
	}

	/** Only a floating point value: a whole number such as 1 is no double. */
	public boolean isDouble(String path) {
		return get(path) instanceof Double;
	}

	public String getString(String path) {
		Object o = get(path);
		// A section gives null here, unlike Bukkit's getString, which returns the section's
		// toString().
		return o == null || o instanceof Map ? null : o.toString();
	}

	public boolean getBoolean(String path) {
		Object o = get(path);
		return o instanceof Boolean && (Boolean) o;
	}

	public double getDouble(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).doubleValue() : 0;
	}

	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	/** Creates missing folders. */
	public void save(File file) throws IOException {
		File dir = file.getAbsoluteFile().getParentFile();
		if(dir != null) dir.mkdirs();
		StringBuilder sb = new StringBuilder();
		if(options.header() != null) {
			for(String line : options.header().split("\n")) sb.append("# ").append(line).append('\n');
			sb.append('\n');
		}
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// An empty configuration is written as {} here; Bukkit writes an empty body.
		sb.append(root.isEmpty() ? "{}\n" : new Yaml(dump).dump(root));
		Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
	}
}
