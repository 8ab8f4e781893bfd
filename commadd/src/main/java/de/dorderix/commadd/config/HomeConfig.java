/*
 * Stores and retrieves one home location per player in plugins/Commadd/Home.yml, keyed by the
 * lowercased player name. The constructor creates the file with only a header if it does not
 * exist. setHome and getHome each reload the file from disk, so every call sees the latest saved
 * state and nothing is cached between calls.
 */
package de.dorderix.commadd.config;

import de.dorderix.commadd.Commadd;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;

public class HomeConfig {

    Commadd commadd;
    
    /**
     * Creates a new HomeConfig object.
     * 
     * @param plugin
     *            Your main class
     */
    public HomeConfig(Commadd plugin) {
        commadd = plugin;
        // Only the file's existence is checked; an existing file is left untouched.
        File cfg = new File("plugins/Commadd/Home.yml");
        if(!cfg.exists()) {
            this.create(cfg);
        }
    }
    
    /**
     * Creates the Home configuration
     * 
     * @param file
     *            Home.yml
     */
    public void create(File file) {
        YamlConfiguration conf = YamlConfiguration.loadConfiguration(file);
        conf.options().header("Home.yml - Do not change anything");
        try {
			conf.save(file);
		} catch (Exception e) {
			System.out.println("[Commadd] Can't create Home file");
		}
    }
    
    /**
     * Sets the home of a player
     * 
     * @param playerName
     * @param loc
     */
    public void setHome(String playerName, Location loc) {
        File cfg = new File("plugins/Commadd/Home.yml");
        YamlConfiguration conf = YamlConfiguration.loadConfiguration(cfg);
        
        // Lowercasing makes "Steve" and "steve" share one entry. A dot in the name would split it
        // into deeper path levels.
        String lowerName = playerName.toLowerCase();
        // Block coordinates are floored integers, so x=10.7 and z=-3.5 are stored as 10 and -4;
        // yaw and pitch are not saved.
        int x = loc.getBlockX();
        int y = loc.getBlockY();
        int z = loc.getBlockZ();
        String worldName = loc.getWorld().getName();
        
        // Setting a home again overwrites the player's previous entries.
        conf.set(lowerName+".x", x);
        conf.set(lowerName+".y", y);
        conf.set(lowerName+".z", z);
        conf.set(lowerName+".w", worldName);
        
        try {
            conf.save(cfg);
        } catch (Exception e) {
            System.out.println("[Commadd] Can't save Home file");
        }
    }
    
    /**
     * Gets the home of a player as a location
     * 
     * @param playerName
     * @return Location
     */
    public Location getHome(String playerName) {
        File cfg = new File("plugins/Commadd/Home.yml");
        YamlConfiguration conf = YamlConfiguration.loadConfiguration(cfg);
        
        String lowerName = playerName.toLowerCase();
        // getInt returns 0 for a missing key, so these values alone cannot tell whether a home
        // exists.
        int x = conf.getInt(lowerName+".x");
        int y = conf.getInt(lowerName+".y");
        int z = conf.getInt(lowerName+".z");
        String worldName = conf.getString(lowerName+".w");
        
        // The world name acts as the presence marker: without it there is no home, whatever the
        // coordinates read as.
        if(worldName != null) {
        	// getWorld finds only loaded worlds, so a home in an unloaded world reads as missing.
        	World world = commadd.getServer().getWorld(worldName);
        	if(world == null) return null;
            // The location sits on the block's corner, with yaw and pitch 0.
            return new Location(world, x, y, z);
        } else {
            return null;
        }
    }
}
