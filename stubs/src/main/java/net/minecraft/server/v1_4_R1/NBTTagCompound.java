// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package net.minecraft.server.v1_4_R1;

import java.util.HashMap;
import java.util.Map;

/**
 * Named string values of an item's tag.
 */
public class NBTTagCompound {

	private final Map<String, String> strings = new HashMap<String, String>();

	public void setString(String key, String value) {
		strings.put(key, value);
	}

	public String getString(String key) {
		String s = strings.get(key);
		return s == null ? "" : s;
	}

	public boolean hasKey(String key) {
		return strings.containsKey(key);
	}
}
