// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.potion;

/** Only passed through by the plug-in's player wrapper; the stand-in keeps a player's effects, with no effect. */
public class PotionEffectType {
}
