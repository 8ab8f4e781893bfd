package de.dorderix.commadd;

import java.io.Serializable;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * A location that can be saved: world name, x, y, z, yaw and pitch.
 */
public class Coordinate implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	String world;
	double x, y, z;
	float yaw, pitch;
	
	public static Coordinate toCoordinate(Location location) {
		Coordinate c = new Coordinate();
		c.world = location.getWorld().getName();
		c.x = location.getX();
		c.y = location.getY();
		c.z = location.getZ();
		c.yaw = location.getYaw();
		c.pitch = location.getPitch();
		return c;
	}
	
	public Location toLocation() {
		return new Location(Bukkit.getServer().getWorld(world), x, y, z, yaw, pitch);
	}
	
}
