package de.dorderix.commadd.config;

import de.dorderix.commadd.Commadd;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Maps lowercased player names to a country string stored in Country.yml. Every call reads or
 * writes the file directly, with no cache.
 */
public class CountryConfig {

    Commadd commadd;
    
    /**
     * Creates a new CountryConfig object.
     * 
     * @param plugin
     *            Your main class
     */
    public CountryConfig(Commadd plugin) {
        commadd = plugin;
        // The file is created only when absent, so existing entries are never overwritten here.
        File cfg = new File("plugins/Commadd/Country.yml");
        if(!cfg.exists()) {
            this.create(cfg);
        }
    }
    
    /**
     * Creates the Country configuration
     * 
     * @param file
     *            Country.yml
     */
    public void create(File file) {
        YamlConfiguration conf = YamlConfiguration.loadConfiguration(file);
        conf.options().header("Country.yml - Do not change anything");
        try {
			conf.save(file);
		} catch (Exception e) {
			System.out.println("[Commadd] Can't create Country file");
		}
    }
    
    /**
     * Sets the country of a player
     * 
     * @param name
     * @param country
     */
    public void setCountry(String name, String country) {
        // Each call reloads and rewrites the whole file. Concurrent calls can overwrite each
        // other's changes.
        File cfg = new File("plugins/Commadd/Country.yml");
        YamlConfiguration conf = YamlConfiguration.loadConfiguration(cfg);
        
        // Keys are lowercased so lookups ignore case. getCountry must lowercase the same way.
        String lowerName = name.toLowerCase();
        
        conf.set(lowerName, country);
        
        try {
            conf.save(cfg);
        } catch (Exception e) {
            System.out.println("[Commadd] Can't save Country file");
        }
    }
    
    /**
     * Gets the country of a player, returns null if not found
     * 
     * @param name
     * @return String
     */
    public String getCountry(String name) {
        File cfg = new File("plugins/Commadd/Country.yml");
        YamlConfiguration conf = YamlConfiguration.loadConfiguration(cfg);
        
        // Returns null when the name was never set.
        return conf.getString(name.toLowerCase());
    }
}
