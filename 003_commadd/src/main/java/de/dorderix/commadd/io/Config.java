/*
 * Keeps the plugin's settings in public fields that start at hardcoded defaults and are filled
 * from a YAML file when the object is built. Each setting has a dotted key string and a matching
 * field. loadConfig either writes every field out as a new file when none exists, or refreshes the
 * stored version and then reads each key back into its field. Callers read the public fields
 * directly after construction, and calling loadConfig again reloads them from disk.
 */
package de.dorderix.commadd.io;

import de.dorderix.commadd.Commadd;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	
	Commadd plugin;
	
	//keys
	String versionKey = "Version";
	
	/**
	 * Each prefix ends in a dot because dots separate path levels in a Bukkit configuration, so
	 * every key built from it nests under a section of that name, e.g. PlayerJoinMsg.before-name
	 * is the entry before-name inside the PlayerJoinMsg section.
	 */
	String playerJoinMsgPrefix = "PlayerJoinMsg.";
	String permissionsPrefix = "Permissions.";
	String motdPrefix = "Motd.";
	String blockMobSpawnPrefix = "Block-Mob-Spawn.";
	String ipControlPrefix = "IP-Control.";
	String recipesPrefix = "Recipes.";
	String playerQuitMsgPrefix = "PlayerQuitMsg.";
	String speedPrefix= "Speed.";
	
	/**
	 * Instance initializers run from top to bottom, so these composed keys depend on the prefixes
	 * being declared above them; if a prefix were moved below, it would still be null here and the
	 * key would start with the text null.
	 */
	String joinBeforeNameKey = playerJoinMsgPrefix + "before-name";
	String joinAfterNameKey = playerJoinMsgPrefix + "after-name";
	String joinColorKey = playerJoinMsgPrefix + "color";
	String joinBroadcastKey = playerJoinMsgPrefix + "broadcast";
	String joinBroadcastColorKey = playerJoinMsgPrefix + "broadcast-color";
	
	String permissionsMsgKey = permissionsPrefix + "msg";
	String permissionsColorKey = permissionsPrefix + "color";
	
	String motdColorKey = motdPrefix + "color";
	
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
	String recordsRecipeKey = recipesPrefix + "records";
	String slimeBallRecipeKey = recipesPrefix + "slime-ball";
	String webRecipeKey = recipesPrefix + "web";
	
	String playerQuitMsgKey = playerQuitMsgPrefix + "msg";
	String playerQuitColorKey = playerQuitMsgPrefix + "color";
	
	String speedResetOnJoinKey = speedPrefix + "reset-on-join";
	String speedStandardKey = speedPrefix + "standard";
	
	//cached variables
	//version
	public String version = "3.0.2";
	
	//join message: before name, after name, color, broadcast, broadcast color
	public String joinBeforeName = "Hello";
	/**
	 * These initial strings serve two purposes: they are what a new file receives, and on a first
	 * load they are the fallback for any key missing from an existing file.
	 */
	public String joinAfterName = "We welcome you in this server!";
	public String joinColor = "green";
	public String joinBroadcast = "joined the game.";
	public String joinBroadcastColor = "yellow";
	
	//permissions message and color
	public String permissionsMsg = "Server Permissions";
	public String permissionsColor = "dark_red";
	
	//motd color
	public String motdColor = "dark_blue";
	
	//blocked mob spawns, same order as the keys above
	public boolean blazeEnabled = false;
	/**
	 * Each flag pairs with a key by name, e.g. caveSpiderEnabled with caveSpiderKey; a new entry
	 * needs a field, a key, a set call in the create branch and a getBoolean call in the load
	 * branch, or it is never written or never read.
	 */
	public boolean caveSpiderEnabled = false;
	public boolean chickenEnabled = false;
	public boolean cowEnabled = false;
	public boolean creeperEnabled = false;
	public boolean enderCrystalEnabled = false;
	public boolean enderDragonEnabled = false;
	public boolean endermanEnabled = false;
	public boolean ghastEnabled = false;
	public boolean giantEnabled = false;
	public boolean ironGolemEnabled = false;
	public boolean magmaCubeEnabled = false;
	public boolean mushroomCowEnabled = false;
	public boolean ocelotEnabled = false;
	public boolean pigEnabled = false;
	public boolean pigZombieEnabled = false;
	public boolean sheepEnabled = false;
	public boolean silverfishEnabled = false;
	public boolean skeletonEnabled = false;
	public boolean slimeEnabled = false;
	public boolean snowmanEnabled = false;
	public boolean spiderEnabled = false;
	public boolean squidEnabled = false;
	public boolean villagerEnabled = false;
	public boolean wolfEnabled = false;
	public boolean zombieEnabled = false;
	
	//ip control: enabled, kick message
	public boolean ipControlEnabled = false;
	public String ipControlMsg = "Your IP is soon on this server!";
	
	//recipes, same order as the keys above
	public boolean spongeEnabled = false;
	public boolean mossyCobblestoneEnabled = false;
	public boolean netherBrickEnabled = false;
	public boolean saddleEnabled = false;
	public boolean expBottleEnabled = false;
	public boolean mobSpawnerEnabled = false;
	public boolean recordsEnabled = false;
	public boolean slimeBallEnabled = false;
	public boolean webEnabled = false;
	
	//quit message and color
	public String quitMsg = "left the game.";
	public String quitColor = "yellow";
	
	//speed: reset on join, standard value
	public boolean resetOnJoin = false;
	/**
	 * Written as a float literal because standard is a float; the loader narrows the double read from
	 * YAML to match.
	 */
	public float standard = 0.1F;
	
	/**
	 * Loading runs inside the constructor, so the public fields already reflect the file, or the
	 * defaults just written to it, when the caller receives the object.
	 */
	public Config(Commadd plugin) {
		this.plugin = plugin;
		loadConfig();
	}
	
	/**
	 * Picks one of two branches depending on whether the file exists. With a missing file, the
	 * current field values are written out and the fields stay unchanged; with an existing file,
	 * its values are read into the fields. On a repeat call, string settings fall back to the
	 * values loaded last time rather than the initial ones, while flags fall back to false.
	 */
	public void loadConfig() {
		// A relative path, so it resolves against the server process's working directory.
		File configFile = new File("plugins/Commadd/Config.yml");
		// Loaded before the existence check; when the file is absent this configuration starts
		// with no keys, and the branch below sets every one of them before saving.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
		
		//default values when config not exist
		if(!configFile.exists()) {
			// The header text is written as a comment at the top of the saved YAML file.
			config.options().header("Commadd Configuration");
			
			// The stored version is what a later load compares the version field against.
			config.set(versionKey, version);
			
			config.set(joinBeforeNameKey, joinBeforeName);
			config.set(joinAfterNameKey, joinAfterName);
			config.set(joinColorKey, joinColor);
			config.set(joinBroadcastKey, joinBroadcast);
			config.set(joinBroadcastColorKey, joinBroadcastColor);
			config.set(permissionsMsgKey, permissionsMsg);
			config.set(permissionsColorKey, permissionsColor);
			config.set(motdColorKey, motdColor);
			
			config.set(blazeKey, blazeEnabled);
			config.set(caveSpiderKey, caveSpiderEnabled);
			config.set(chickenKey, chickenEnabled);
			config.set(cowKey, cowEnabled);
			config.set(creeperKey, creeperEnabled);
			config.set(enderCrystalKey, enderCrystalEnabled);
			config.set(enderDragonKey, enderDragonEnabled);
			config.set(endermanKey, endermanEnabled);
			config.set(ghastKey, ghastEnabled);
			config.set(giantKey, giantEnabled);
			config.set(ironGolemKey, ironGolemEnabled);
			config.set(magmaCubeKey, magmaCubeEnabled);
			config.set(mushroomCowKey, mushroomCowEnabled);
			config.set(ocelotKey, ocelotEnabled);
			config.set(pigKey, pigEnabled);
			config.set(pigZombieKey, pigZombieEnabled);
			config.set(sheepKey, sheepEnabled);
			config.set(silverfishKey, silverfishEnabled);
			config.set(skeletonKey, skeletonEnabled);
			config.set(slimeKey, slimeEnabled);
			config.set(snowmanKey, snowmanEnabled);
			config.set(spiderKey, spiderEnabled);
			config.set(squidKey, squidEnabled);
			config.set(villagerKey, villagerEnabled);
			config.set(wolfKey, wolfEnabled);
			config.set(zombieKey, zombieEnabled);
			
			config.set(ipControlEnabledKey, ipControlEnabled);
			config.set(ipControlMsgKey, ipControlMsg);
			
			config.set(spongeRecipeKey, spongeEnabled);
			config.set(mossyCobblestoneRecipeKey, mossyCobblestoneEnabled);
			config.set(netherBrickRecipeKey, netherBrickEnabled);
			config.set(saddleRecipeKey, saddleEnabled);
			config.set(expBottleRecipeKey, expBottleEnabled);
			config.set(mobSpawnerRecipeKey, mobSpawnerEnabled);
			config.set(recordsRecipeKey, recordsEnabled);
			config.set(slimeBallRecipeKey, slimeBallEnabled);
			config.set(webRecipeKey, webEnabled);
			
			config.set(playerQuitMsgKey, quitMsg);
			config.set(playerQuitColorKey, quitColor);
			config.set(speedResetOnJoinKey, resetOnJoin);
			config.set(speedStandardKey, standard);
			
			try {
				// If the save fails, only a console line is printed; the fields keep their
				// defaults, and the next load, still finding no file, tries to create it again.
				config.save(configFile);
			} catch(Exception ex) {
				System.out.println("[Commadd] Can't create config file!");
			}
		}
		
		else {
			//update config if version changed
			if(!version.equals(config.getString(versionKey))) {
				// Only the version entry changes; every other key is saved exactly as it was read,
				// so a key this class knows but the file lacks is never added, and its field keeps
				// its default (strings) or reads false (flags).
				config.set(versionKey, version);
				
				try {
					// The reads below use the in-memory configuration, not the saved file, so a
					// failed save here does not change the values that get loaded.
					config.save(configFile);
				} catch(Exception ex) {
					System.out.println("[Commadd] Can't save config file!");
				}
			}
			
			//load settings
			joinBeforeName = config.getString(joinBeforeNameKey, joinBeforeName);
			// Each string read falls back to the field's current value when its key is absent,
			// e.g. a file without PlayerJoinMsg.after-name leaves joinAfterName at its initial
			// welcome text on a first load.
			joinAfterName = config.getString(joinAfterNameKey, joinAfterName);
			joinColor = config.getString(joinColorKey, joinColor);
			joinBroadcast = config.getString(joinBroadcastKey, joinBroadcast);
			joinBroadcastColor = config.getString(joinBroadcastColorKey, joinBroadcastColor);
			permissionsMsg = config.getString(permissionsMsgKey, permissionsMsg);
			permissionsColor = config.getString(permissionsColorKey, permissionsColor);
			motdColor = config.getString(motdColorKey, motdColor);
			
			// A key absent from the file reads as false here, the default of every flag.
			blazeEnabled = config.getBoolean(blazeKey);
			caveSpiderEnabled = config.getBoolean(caveSpiderKey);
			chickenEnabled = config.getBoolean(chickenKey);
			cowEnabled = config.getBoolean(cowKey);
			creeperEnabled = config.getBoolean(creeperKey);
			enderCrystalEnabled = config.getBoolean(enderCrystalKey);
			enderDragonEnabled = config.getBoolean(enderDragonKey);
			endermanEnabled = config.getBoolean(endermanKey);
			ghastEnabled = config.getBoolean(ghastKey);
			giantEnabled = config.getBoolean(giantKey);
			ironGolemEnabled = config.getBoolean(ironGolemKey);
			magmaCubeEnabled = config.getBoolean(magmaCubeKey);
			mushroomCowEnabled = config.getBoolean(mushroomCowKey);
			ocelotEnabled = config.getBoolean(ocelotKey);
			pigEnabled = config.getBoolean(pigKey);
			pigZombieEnabled = config.getBoolean(pigZombieKey);
			sheepEnabled = config.getBoolean(sheepKey);
			silverfishEnabled = config.getBoolean(silverfishKey);
			skeletonEnabled = config.getBoolean(skeletonKey);
			slimeEnabled = config.getBoolean(slimeKey);
			snowmanEnabled = config.getBoolean(snowmanKey);
			spiderEnabled = config.getBoolean(spiderKey);
			squidEnabled = config.getBoolean(squidKey);
			villagerEnabled = config.getBoolean(villagerKey);
			wolfEnabled = config.getBoolean(wolfKey);
			zombieEnabled = config.getBoolean(zombieKey);
			
			ipControlEnabled = config.getBoolean(ipControlEnabledKey);
			ipControlMsg = config.getString(ipControlMsgKey, ipControlMsg);
			
			spongeEnabled = config.getBoolean(spongeRecipeKey);
			mossyCobblestoneEnabled = config.getBoolean(mossyCobblestoneRecipeKey);
			netherBrickEnabled = config.getBoolean(netherBrickRecipeKey);
			saddleEnabled = config.getBoolean(saddleRecipeKey);
			expBottleEnabled = config.getBoolean(expBottleRecipeKey);
			mobSpawnerEnabled = config.getBoolean(mobSpawnerRecipeKey);
			recordsEnabled = config.getBoolean(recordsRecipeKey);
			slimeBallEnabled = config.getBoolean(slimeBallRecipeKey);
			webEnabled = config.getBoolean(webRecipeKey);
			
			quitMsg = config.getString(playerQuitMsgKey, quitMsg);
			quitColor = config.getString(playerQuitColorKey, quitColor);
			resetOnJoin = config.getBoolean(speedResetOnJoinKey);
			
			// Read as a double because YAML parses decimals such as 0.1 as doubles. Accepted range
			// is -1 to 1 inclusive. A value such as 1.5 leaves standard at its default of 0.1.
			double speedValue = config.getDouble(speedStandardKey, standard);
			// The bounds are inclusive, so -1 and 1 both pass. With the key absent, the fallback
			// is 0.1F widened to a double, about 0.10000000149; that passes the check, and casting
			// it back gives exactly 0.1F again.
			if(speedValue < -1 || speedValue > 1) {
				System.out.println("[Commadd] Bad number in config file!");
				config.set(speedStandardKey, standard);
			} else {
				standard = (float) speedValue;
			}
		}
	}
}
