/*
 * Loads the plugin's settings from plugins/Commadd/config.yml into public fields that other code
 * reads directly. Each setting has a dotted YAML path, built from a section prefix, and a default
 * value held in its field initializer. When the file does not exist, the defaults are written out
 * and the fields keep them. When it exists, every field is overwritten from the file. The
 * constructor runs this load once, and calling loadConfig again rereads the file into the same
 * fields.
 */
package de.dorderix.commadd.config;

import de.dorderix.commadd.Commadd;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigUtil {
	
	/**
	 * The plugin reference is kept from the constructor; loadConfig itself does not use it.
	 */
	Commadd commadd;
	/**
	 * Section prefixes end with a dot because YAML configuration paths use '.' as the separator,
	 * so "PlayerJoinMsg." + "color" addresses the color entry nested under the PlayerJoinMsg
	 * section.
	 */
	String playerJoinPrefix = "PlayerJoinMsg.";
	String permissionsPrefix = "Permissions.";
	String motdPrefix = "Motd.";
	String blockMobSpawnPrefix = "Block-Mob-Spawn.";
	String ipControlPrefix = "IP-Control.";
	String recipesPrefix = "Recipes.";
	/**
	 * Each key concatenates a prefix declared above it. Java initializes fields top to bottom and
	 * rejects a forward reference, so a key must stay below its prefix. For example,
	 * joinBeforeNameKey becomes "PlayerJoinMsg.before-name".
	 */
	String joinBeforeNameKey = playerJoinPrefix + "before-name";
	String joinAfterNameKey = playerJoinPrefix + "after-name";
	String joinColorKey = playerJoinPrefix + "color";
	String permissionsMsgKey = permissionsPrefix + "msg";
	String permissionsColorKey = permissionsPrefix + "color";
	String motdColorKey = motdPrefix + "color";
	/**
	 * The Block-Mob-Spawn keys map one to one onto the boolean fields below, with hyphenated YAML
	 * names such as "cave-spider" for caveSpider.
	 */
	String blazeKey = blockMobSpawnPrefix + "blaze";
	String caveSpiderKey = blockMobSpawnPrefix + "cave-spider";
	String chickenKey = blockMobSpawnPrefix + "chicken";
	String cowKey = blockMobSpawnPrefix + "cow";
	String creeperKey = blockMobSpawnPrefix + "creeper";
	String enderCrystalKey = blockMobSpawnPrefix + "ender-crystal";
	String enderDragonKey = blockMobSpawnPrefix + "ender-dragon";
	String endermanKey = blockMobSpawnPrefix + "enderman";
	String ghastKey = blockMobSpawnPrefix + "ghast";
	String giantKey = blockMobSpawnPrefix + "giant";
	String ironGolemKey = blockMobSpawnPrefix + "iron-golem";
	String magmaCubeKey = blockMobSpawnPrefix + "magma-cube";
	String mushroomCowKey = blockMobSpawnPrefix + "mushroom-cow";
	String ocelotKey = blockMobSpawnPrefix + "ocelot";
	String pigKey = blockMobSpawnPrefix + "pig";
	String pigZombieKey = blockMobSpawnPrefix + "pig-zombie";
	String sheepKey = blockMobSpawnPrefix + "sheep";
	String silverfishKey = blockMobSpawnPrefix + "silverfish";
	String skeletonKey = blockMobSpawnPrefix + "skeleton";
	String slimeKey = blockMobSpawnPrefix + "slime";
	String snowmanKey = blockMobSpawnPrefix + "snowman";
	String spiderKey = blockMobSpawnPrefix + "spider";
	String squidKey = blockMobSpawnPrefix + "squid";
	String villagerKey = blockMobSpawnPrefix + "villager";
	String wolfKey = blockMobSpawnPrefix + "wolf";
	String zombieKey = blockMobSpawnPrefix + "zombie";
	String ipControlEnabledKey = ipControlPrefix + "enabled";
	String ipControlMsgKey = ipControlPrefix + "msg";
	String spongeRecipeKey = recipesPrefix + "sponge";
	String mossyCobblestoneRecipeKey = recipesPrefix + "mossy-cobblestone";
	String netherBrickRecipeKey = recipesPrefix + "nether-brick";
	String saddleRecipeKey = recipesPrefix + "saddle";
	String expBottleRecipeKey = recipesPrefix + "exp-bottle";
	String mobSpawnerRecipeKey = recipesPrefix + "mob-spawner";
	/**
	 * These initial values are the defaults written to a newly created file; when the file already
	 * exists, the constructor's load replaces them.
	 */
	public String beforeName = "Hello";
    public String afterName = "We welcome you in this server!";
    public String joinColor = "green";
    public String permissionsTitle = "Server Permissions";
    public String permissionsColor = "dark_red";
    public String motdColor = "dark_blue";
    /**
     * Every mob and recipe flag defaults to false, so a freshly created file lists each of these
     * entries as false.
     */
    public boolean blaze = false;
    public boolean caveSpider = false;
    public boolean chicken = false;
    public boolean cow = false;
    public boolean creeper = false;
    public boolean enderCrystal = false;
    public boolean enderDragon = false;
    public boolean enderman = false;
    public boolean ghast = false;
    public boolean giant = false;
    public boolean ironGolem = false;
    public boolean magmaCube = false;
    public boolean mushroomCow = false;
    public boolean ocelot = false;
    public boolean pig = false;
    public boolean pigZombie = false;
    public boolean sheep = false;
    public boolean silverfish = false;
    public boolean skeleton = false;
    public boolean slime = false;
    public boolean snowman = false;
    public boolean spider = false;
    public boolean squid = false;
    public boolean villager = false;
    public boolean wolf = false;
    public boolean zombie = false;
    public boolean ipControlEnabled = false;
    public String ipControlMsg = "Your IP is soon on this server!";
    public boolean sponge = false;
    public boolean mossyCobblestone = false;
    public boolean netherBrick = false;
    public boolean saddle = false;
    public boolean expBottle = false;
    public boolean mobSpawner = false;
    
    /**
     * Creates a new ConfigUtil object.
     * 
     * @param plugin
     *            Your main class
     */
    public ConfigUtil(Commadd plugin) {
        // Field initializers have already run at this point, so the keys and defaults are ready
        // before loadConfig is called.
        commadd = plugin;
        this.loadConfig();
    }

    /**
     * Loads the configuration
     */
    public void loadConfig() {
        // The relative path resolves against the working directory of the server process.
        File configFile = new File("plugins/Commadd/config.yml");
        // Loading happens before the existence check. For a missing file the result holds no keys
        // and only serves as the target for the defaults.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        // Exactly one branch runs: a missing file gets all defaults written, and an existing one
        // is read in full. Keys absent from an existing file are not filled in from the defaults.
        if(!configFile.exists()) {
        	// The header is written as a comment at the top of the saved YAML.
        	config.options().header("Commadd Configuration");
        	// Each set call pairs a key with the field of the same setting. A new setting needs a
        	// key field, a default field, a set call here and a matching read in the else branch.
        	config.set(joinBeforeNameKey, beforeName);
        	config.set(joinAfterNameKey, afterName);
        	config.set(joinColorKey, joinColor);
        	config.set(permissionsMsgKey, permissionsTitle);
        	config.set(permissionsColorKey, permissionsColor);
        	config.set(motdColorKey, motdColor);
        	config.set(blazeKey, blaze);
        	config.set(caveSpiderKey, caveSpider);
        	config.set(chickenKey, chicken);
        	config.set(cowKey, cow);
        	config.set(creeperKey, creeper);
        	config.set(enderCrystalKey, enderCrystal);
        	config.set(enderDragonKey, enderDragon);
        	config.set(endermanKey, enderman);
        	config.set(ghastKey, ghast);
        	config.set(giantKey, giant);
        	config.set(ironGolemKey, ironGolem);
        	config.set(magmaCubeKey, magmaCube);
        	config.set(mushroomCowKey, mushroomCow);
        	config.set(ocelotKey, ocelot);
        	config.set(pigKey, pig);
        	config.set(pigZombieKey, pigZombie);
        	config.set(sheepKey, sheep);
        	config.set(silverfishKey, silverfish);
        	config.set(skeletonKey, skeleton);
        	config.set(slimeKey, slime);
        	config.set(snowmanKey, snowman);
        	config.set(spiderKey, spider);
        	config.set(squidKey, squid);
        	config.set(villagerKey, villager);
        	config.set(wolfKey, wolf);
        	config.set(zombieKey, zombie);
        	config.set(ipControlEnabledKey, ipControlEnabled);
        	config.set(ipControlMsgKey, ipControlMsg);
        	config.set(spongeRecipeKey, sponge);
        	config.set(mossyCobblestoneRecipeKey, mossyCobblestone);
        	config.set(netherBrickRecipeKey, netherBrick);
        	config.set(saddleRecipeKey, saddle);
        	config.set(expBottleRecipeKey, expBottle);
        	config.set(mobSpawnerRecipeKey, mobSpawner);
        	try {
        		// Saving creates the file, so the next loadConfig takes the reading branch.
        		config.save(configFile);
        	} catch (Exception ex) {
        		// A save failure is only printed to standard output. The fields still hold the
        		// defaults, so the plugin keeps running with them, and the next load tries to
        		// create the file again.
        		System.out.println("[Commadd] Can't create config file!");
        	}
        } else {
            // getString yields null for a key missing from an existing file, so a hand-edited file
            // without this entry leaves beforeName null rather than "Hello".
            beforeName = config.getString(joinBeforeNameKey);
            afterName = config.getString(joinAfterNameKey);
            joinColor = config.getString(joinColorKey);
            permissionsTitle = config.getString(permissionsMsgKey);
            permissionsColor = config.getString(permissionsColorKey);
            motdColor = config.getString(motdColorKey);
            // getBoolean yields false for a missing or non-boolean value, which matches the false
            // default of every flag.
            blaze = config.getBoolean(blazeKey);
            caveSpider = config.getBoolean(caveSpiderKey);
            chicken = config.getBoolean(chickenKey);
            cow = config.getBoolean(cowKey);
            creeper = config.getBoolean(creeperKey);
            enderCrystal = config.getBoolean(enderCrystalKey);
            enderDragon = config.getBoolean(enderDragonKey);
            enderman = config.getBoolean(endermanKey);
            ghast = config.getBoolean(ghastKey);
            giant = config.getBoolean(giantKey);
            ironGolem = config.getBoolean(ironGolemKey);
            magmaCube = config.getBoolean(magmaCubeKey);
            mushroomCow = config.getBoolean(mushroomCowKey);
            ocelot = config.getBoolean(ocelotKey);
            pig = config.getBoolean(pigKey);
            pigZombie = config.getBoolean(pigZombieKey);
            sheep = config.getBoolean(sheepKey);
            silverfish = config.getBoolean(silverfishKey);
            skeleton = config.getBoolean(skeletonKey);
            slime = config.getBoolean(slimeKey);
            snowman = config.getBoolean(snowmanKey);
            spider = config.getBoolean(spiderKey);
            squid = config.getBoolean(squidKey);
        	villager = config.getBoolean(villagerKey);
            wolf = config.getBoolean(wolfKey);
            zombie = config.getBoolean(zombieKey);
            ipControlEnabled = config.getBoolean(ipControlEnabledKey);
            // Like the other string settings, ipControlMsg becomes null when its key is absent.
            ipControlMsg = config.getString(ipControlMsgKey);
            sponge = config.getBoolean(spongeRecipeKey);
            mossyCobblestone = config.getBoolean(mossyCobblestoneRecipeKey);
            netherBrick = config.getBoolean(netherBrickRecipeKey);
            saddle = config.getBoolean(saddleRecipeKey);
            expBottle = config.getBoolean(expBottleRecipeKey);
            // After this read every public field reflects the file; in this branch no field keeps
            // its initializer value.
            mobSpawner = config.getBoolean(mobSpawnerRecipeKey);
        }
    }
}
