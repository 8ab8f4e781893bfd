// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit;

/** Only passed through by the plug-in's player wrapper; this stand-in shows no effects. */
public enum Effect {
	SMOKE
}
