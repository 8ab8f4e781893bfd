// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.entity;

/** Only named by the plug-in's player wrapper; this stand-in launches none. */
public interface Projectile extends Entity {
}
