/*
 * Saves named warp points to plugins/Commadd/Warp.yml and turns them back into locations. The
 * lowercased warp name is the section holding the x, y, z and world entries. A missing file is
 * created with a header at construction. setWarp and getWarp each load the file fresh, and setWarp
 * saves it straight back, so any number of warps share one file and the latest save wins.
 */
package de.dorderix.commadd.config;

import de.dorderix.commadd.Commadd;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;

public class WarpConfig {

    Commadd commadd;
    
    /**
     * Creates a new WarpConfig object.
     * 
     * @param plugin
     *            Your main class
     */
    public WarpConfig(Commadd plugin) {
        commadd = plugin;
        File cfg = new File("plugins/Commadd/Warp.yml");
        if(!cfg.exists()) {
            this.create(cfg);
        }
    }
    
    /**
     * Creates the Warp configuration
     * 
     * @param file
     *            Warp.yml
     */
    public void create(File file) {
        YamlConfiguration conf = YamlConfiguration.loadConfiguration(file);
        conf.options().header("Warp.yml - Do not change anything");
        try {
			conf.save(file);
		} catch (Exception e) {
			System.out.println("[Commadd] Can't create Warp file");
		}
    }
    
    /**
     * Sets the location of a warp
     * 
     * @param warpName
     * @param loc
     */
    public void setWarp(String warpName, Location loc) {
        File cfg = new File("plugins/Commadd/Warp.yml");
        YamlConfiguration conf = YamlConfiguration.loadConfiguration(cfg);
        
        // Warp names are case-insensitive: "Spawn" and "spawn" address the same section.
        String name = warpName.toLowerCase();
        // getBlockX, getBlockY and getBlockZ floor, so y=64.9 is stored as 64.
        int x = loc.getBlockX();
        int y = loc.getBlockY();
        int z = loc.getBlockZ();
        // The world is stored by name, so reading the warp back needs a world of that name loaded.
        String worldName = loc.getWorld().getName();
        
        conf.set(name+".x", x);
        conf.set(name+".y", y);
        conf.set(name+".z", z);
        conf.set(name+".w", worldName);
        
        try {
            // On failure the message is printed and the change exists only in the discarded
            // in-memory copy.
            conf.save(cfg);
        } catch (Exception e) {
            System.out.println("[Commadd] Can't save Warp file");
        }
    }
    
    /**
     * Gets a warp as a location
     * 
     * @param warpName
     * @return Location
     */
    public Location getWarp(String warpName) {
        File cfg = new File("plugins/Commadd/Warp.yml");
        YamlConfiguration conf = YamlConfiguration.loadConfiguration(cfg);
        
        String name = warpName.toLowerCase();
        int x = conf.getInt(name+".x");
        int y = conf.getInt(name+".y");
        int z = conf.getInt(name+".z");
        // Absent coordinates read as 0, so the null check on the world name below decides whether
        // the warp exists.
        String worldName = conf.getString(name+".w");
        
        if(worldName != null) {
        	World world = commadd.getServer().getWorld(worldName);
        	// A warp whose world is not loaded reads as missing, the same as an unknown name.
        	if(world == null) return null;
            return new Location(world, x, y, z);
        } else {
            return null;
        }
    }
}
