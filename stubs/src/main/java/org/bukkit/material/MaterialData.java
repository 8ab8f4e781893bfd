// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {

	private final int type;
	private final byte data;

	public MaterialData(int type, byte data) {
		this.type = type;
		this.data = data;
	}

	public MaterialData(Material type, byte data) {
		this(type.getId(), data);
	}

	public int getItemTypeId() {
		return type;
	}

	public Material getItemType() {
		return Material.getMaterial(type);
	}

	public byte getData() {
		return data;
	}
}
