// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.entity;

public interface Ocelot extends Animals, Tameable {

	enum Type {
		WILD_OCELOT, BLACK_CAT, RED_CAT, SIAMESE_CAT
	}

	Type getCatType();

	void setCatType(Type type);
}
