// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package net.minecraft.server.v1_4_R1;

/**
 * The server's side of a player; ping is its connection's delay in ms, 0 on loopback here.
 */
public class EntityPlayer {

	public int ping;
}
