/*
 * Holds the plugin settings as public fields with built-in defaults, and fills them from
 * plugins/Commadd/Config.yml when an instance is constructed. If there is no file, it writes each
 * default under a dotted key built from a section prefix and saves the file. If the file exists,
 * it rewrites the version key when that differs, then reads each value back into its field, with a
 * range check on the standard speed. Callers read the public fields after construction, and
 * calling loadConfig again rereads the file.
 */
package de.dorderix.commadd.io;

import de.dorderix.commadd.Commadd;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	
	Commadd plugin;
	
	/**
	 * The file stores the version string under this top-level key.
	 */
	String versionKey = "Version";
	
	/**
	 * Each prefix ends with a dot, so appending a name gives a nested YAML path: "Speed." +
	 * "standard" is the standard entry inside the Speed section.
	 */
	String playerJoinPrefix = "PlayerJoinMsg.";
	String permissionsPrefix = "Permissions.";
	String motdPrefix = "Motd.";
	String blockMobSpawnPrefix = "Block-Mob-Spawn.";
	String ipControlPrefix = "IP-Control.";
	String recipesPrefix = "Recipes.";
	String playerQuitPrefix = "PlayerQuitMsg.";
	String speedPrefix = "Speed.";
	
	/**
	 * Field initializers run top to bottom, so the prefixes must stay declared above these keys.
	 * If a prefix were moved below, it would still be null when its key is built, and the key
	 * would start with the text "null".
	 */
	String playerJoinBeforeNameKey = playerJoinPrefix + "before-name";
	String playerJoinAfterNameKey = playerJoinPrefix + "after-name";
	String playerJoinColorKey = playerJoinPrefix + "color";
	String playerJoinBroadcastKey = playerJoinPrefix + "broadcast";
	String playerJoinBroadcastColorKey = playerJoinPrefix + "broadcast-color";
	String permissionsMsgKey = permissionsPrefix + "msg";
	String permissionsColorKey = permissionsPrefix + "color";
	String motdColorKey = motdPrefix + "color";
	/**
	 * One spawn flag per mob type, all stored in the Block-Mob-Spawn section.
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
	String batKey = blockMobSpawnPrefix + "bat";
	String witchKey = blockMobSpawnPrefix + "witch";
	String witherKey = blockMobSpawnPrefix + "wither";
	String ipEnabledKey = ipControlPrefix + "enabled";
	String ipMsgKey = ipControlPrefix + "msg";
	/**
	 * One flag per extra recipe, stored in the Recipes section.
	 */
	String spongeRecipeKey = recipesPrefix + "sponge";
	String mossyCobblestoneRecipeKey = recipesPrefix + "mossy-cobblestone";
	String netherBrickRecipeKey = recipesPrefix + "nether-brick";
	String saddleRecipeKey = recipesPrefix + "saddle";
	String expBottleRecipeKey = recipesPrefix + "exp-bottle";
	String mobSpawnerRecipeKey = recipesPrefix + "mob-spawner";
	String recordsRecipeKey = recipesPrefix + "records";
	String slimeBallRecipeKey = recipesPrefix + "slime-ball";
	String webRecipeKey = recipesPrefix + "web";
	String playerQuitMsgKey = playerQuitPrefix + "msg";
	String playerQuitColorKey = playerQuitPrefix + "color";
	String speedResetOnJoinKey = speedPrefix + "reset-on-join";
	String speedStandardKey = speedPrefix + "standard";
	
	/**
	 * This value is written into a new file and compared against the file on every load. A file
	 * that records any other version has this value written over it.
	 */
	public String version = "3.1.1";
	
	/**
	 * These defaults serve twice: they are the values written to a new file, and they remain in
	 * force for any string key the file lacks.
	 */
	public String playerJoinBeforeName = "Hello";
	public String playerJoinAfterName = "We welcome you in this server!";
	public String playerJoinColor = "green";
	public String playerJoinBroadcast = "joined the game.";
	public String playerJoinBroadcastColor = "yellow";
	public String permissionsMsg = "Server Permissions";
	public String permissionsColor = "dark_red";
	public String motdColor = "dark_blue";
	/**
	 * Spawn, IP and recipe flags all default to false. That matches what getBoolean returns for an
	 * absent key, so a file without the key and a file set to false behave the same.
	 */
	public boolean blazeSpawn = false;
	public boolean caveSpiderSpawn = false;
	public boolean chickenSpawn = false;
	public boolean cowSpawn = false;
	public boolean creeperSpawn = false;
	public boolean enderCrystalSpawn = false;
	public boolean enderDragonSpawn = false;
	public boolean endermanSpawn = false;
	public boolean ghastSpawn = false;
	public boolean giantSpawn = false;
	public boolean ironGolemSpawn = false;
	public boolean magmaCubeSpawn = false;
	public boolean mushroomCowSpawn = false;
	public boolean ocelotSpawn = false;
	public boolean pigSpawn = false;
	public boolean pigZombieSpawn = false;
	public boolean sheepSpawn = false;
	public boolean silverfishSpawn = false;
	public boolean skeletonSpawn = false;
	public boolean slimeSpawn = false;
	public boolean snowmanSpawn = false;
	public boolean spiderSpawn = false;
	public boolean squidSpawn = false;
	public boolean villagerSpawn = false;
	public boolean wolfSpawn = false;
	public boolean zombieSpawn = false;
	public boolean batSpawn = false;
	public boolean witchSpawn = false;
	public boolean witherSpawn = false;
	public boolean ipEnabled = false;
	public String ipMsg = "Your IP is soon on this server!";
	public boolean spongeRecipe = false;
	public boolean mossyCobblestoneRecipe = false;
	public boolean netherBrickRecipe = false;
	public boolean saddleRecipe = false;
	public boolean expBottleRecipe = false;
	public boolean mobSpawnerRecipe = false;
	public boolean recordsRecipe = false;
	public boolean slimeBallRecipe = false;
	public boolean webRecipe = false;
	public String playerQuitMsg = "left the game.";
	public String playerQuitColor = "yellow";
	public boolean speedResetOnJoin = false;
	/**
	 * The default walking speed. A loaded value replaces it only when it lies within -1 to 1.
	 */
	public float speedStandard = 0.1F;
	
	/**
	 * Loading happens in the constructor, so the fields already reflect the file once the object
	 * exists.
	 */
	public Config(Commadd plugin) {
		this.plugin = plugin;
		loadConfig();
	}
	
	public void loadConfig() {
		// The relative path resolves against the server process's working directory, not the
		// plugin's data folder.
		File configFile = new File("plugins/Commadd/Config.yml");
		// The file is loaded before its existence is checked. For a missing file this gives an
		// empty configuration, which the first branch fills.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
		// First run: every field still holds its default, so these values are written out and
		// nothing is read back.
		if(!configFile.exists()) {
			config.options().header("Commadd Configuration");
			config.set(versionKey, version);
			config.set(playerJoinBeforeNameKey, playerJoinBeforeName);
			config.set(playerJoinAfterNameKey, playerJoinAfterName);
			config.set(playerJoinColorKey, playerJoinColor);
			config.set(playerJoinBroadcastKey, playerJoinBroadcast);
			config.set(playerJoinBroadcastColorKey, playerJoinBroadcastColor);
			config.set(permissionsMsgKey, permissionsMsg);
			config.set(permissionsColorKey, permissionsColor);
			config.set(motdColorKey, motdColor);
			config.set(blazeKey, blazeSpawn);
			config.set(caveSpiderKey, caveSpiderSpawn);
			config.set(chickenKey, chickenSpawn);
			config.set(cowKey, cowSpawn);
			config.set(creeperKey, creeperSpawn);
			config.set(enderCrystalKey, enderCrystalSpawn);
			config.set(enderDragonKey, enderDragonSpawn);
			config.set(endermanKey, endermanSpawn);
			config.set(ghastKey, ghastSpawn);
			config.set(giantKey, giantSpawn);
			config.set(ironGolemKey, ironGolemSpawn);
			config.set(magmaCubeKey, magmaCubeSpawn);
			config.set(mushroomCowKey, mushroomCowSpawn);
			config.set(ocelotKey, ocelotSpawn);
			config.set(pigKey, pigSpawn);
			config.set(pigZombieKey, pigZombieSpawn);
			config.set(sheepKey, sheepSpawn);
			config.set(silverfishKey, silverfishSpawn);
			config.set(skeletonKey, skeletonSpawn);
			config.set(slimeKey, slimeSpawn);
			config.set(snowmanKey, snowmanSpawn);
			config.set(spiderKey, spiderSpawn);
			config.set(squidKey, squidSpawn);
			config.set(villagerKey, villagerSpawn);
			config.set(wolfKey, wolfSpawn);
			config.set(zombieKey, zombieSpawn);
			config.set(batKey, batSpawn);
			config.set(witchKey, witchSpawn);
			config.set(witherKey, witherSpawn);
			config.set(ipEnabledKey, ipEnabled);
			config.set(ipMsgKey, ipMsg);
			config.set(spongeRecipeKey, spongeRecipe);
			config.set(mossyCobblestoneRecipeKey, mossyCobblestoneRecipe);
			config.set(netherBrickRecipeKey, netherBrickRecipe);
			config.set(saddleRecipeKey, saddleRecipe);
			config.set(expBottleRecipeKey, expBottleRecipe);
			config.set(mobSpawnerRecipeKey, mobSpawnerRecipe);
			config.set(recordsRecipeKey, recordsRecipe);
			config.set(slimeBallRecipeKey, slimeBallRecipe);
			config.set(webRecipeKey, webRecipe);
			config.set(playerQuitMsgKey, playerQuitMsg);
			config.set(playerQuitColorKey, playerQuitColor);
			config.set(speedResetOnJoinKey, speedResetOnJoin);
			config.set(speedStandardKey, speedStandard);
			// If saving fails, only a message is printed. The fields keep their defaults, and the
			// next load takes this branch again because the file still does not exist.
			try {
				config.save(configFile);
			} catch(Exception ex) {
				System.out.println("[Commadd] Can't create config file!");
			}
		} else {
			// A file without a version key returns null here, which never equals the version
			// string, so the key is added. The save writes the whole loaded configuration back,
			// including the user's other values.
			if(!version.equals(config.getString(versionKey))) {
				config.set(versionKey, version);
				try {
					config.save(configFile);
				} catch(Exception ex) {
					// A failed version update does not stop loading: the values below are still
					// read from the in-memory copy.
					System.out.println("[Commadd] Can't save config file!");
				}
			}
			// A string or speed key missing from the file keeps the field default; a missing flag
			// reads as false, its default too.
			playerJoinBeforeName = config.getString(playerJoinBeforeNameKey, playerJoinBeforeName);
			playerJoinAfterName = config.getString(playerJoinAfterNameKey, playerJoinAfterName);
			playerJoinColor = config.getString(playerJoinColorKey, playerJoinColor);
			playerJoinBroadcast = config.getString(playerJoinBroadcastKey, playerJoinBroadcast);
			playerJoinBroadcastColor = config.getString(playerJoinBroadcastColorKey, playerJoinBroadcastColor);
			permissionsMsg = config.getString(permissionsMsgKey, permissionsMsg);
			permissionsColor = config.getString(permissionsColorKey, permissionsColor);
			motdColor = config.getString(motdColorKey, motdColor);
			// getBoolean also gives false when the entry holds something other than a boolean,
			// such as the string "yes", so a mistyped flag turns the feature off.
			blazeSpawn = config.getBoolean(blazeKey);
			caveSpiderSpawn = config.getBoolean(caveSpiderKey);
			chickenSpawn = config.getBoolean(chickenKey);
			cowSpawn = config.getBoolean(cowKey);
			creeperSpawn = config.getBoolean(creeperKey);
			enderCrystalSpawn = config.getBoolean(enderCrystalKey);
			enderDragonSpawn = config.getBoolean(enderDragonKey);
			endermanSpawn = config.getBoolean(endermanKey);
			ghastSpawn = config.getBoolean(ghastKey);
			giantSpawn = config.getBoolean(giantKey);
			ironGolemSpawn = config.getBoolean(ironGolemKey);
			magmaCubeSpawn = config.getBoolean(magmaCubeKey);
			mushroomCowSpawn = config.getBoolean(mushroomCowKey);
			ocelotSpawn = config.getBoolean(ocelotKey);
			pigSpawn = config.getBoolean(pigKey);
			pigZombieSpawn = config.getBoolean(pigZombieKey);
			sheepSpawn = config.getBoolean(sheepKey);
			silverfishSpawn = config.getBoolean(silverfishKey);
			skeletonSpawn = config.getBoolean(skeletonKey);
			slimeSpawn = config.getBoolean(slimeKey);
			snowmanSpawn = config.getBoolean(snowmanKey);
			spiderSpawn = config.getBoolean(spiderKey);
			squidSpawn = config.getBoolean(squidKey);
			villagerSpawn = config.getBoolean(villagerKey);
			wolfSpawn = config.getBoolean(wolfKey);
			zombieSpawn = config.getBoolean(zombieKey);
			batSpawn = config.getBoolean(batKey);
			witchSpawn = config.getBoolean(witchKey);
			witherSpawn = config.getBoolean(witherKey);
			ipEnabled = config.getBoolean(ipEnabledKey);
			// The IP message is the one string read between flags. Like the other strings, it
			// keeps its default when the key is absent.
			ipMsg = config.getString(ipMsgKey, ipMsg);
			spongeRecipe = config.getBoolean(spongeRecipeKey);
			mossyCobblestoneRecipe = config.getBoolean(mossyCobblestoneRecipeKey);
			netherBrickRecipe = config.getBoolean(netherBrickRecipeKey);
			saddleRecipe = config.getBoolean(saddleRecipeKey);
			expBottleRecipe = config.getBoolean(expBottleRecipeKey);
			mobSpawnerRecipe = config.getBoolean(mobSpawnerRecipeKey);
			recordsRecipe = config.getBoolean(recordsRecipeKey);
			slimeBallRecipe = config.getBoolean(slimeBallRecipeKey);
			webRecipe = config.getBoolean(webRecipeKey);
			playerQuitMsg = config.getString(playerQuitMsgKey, playerQuitMsg);
			playerQuitColor = config.getString(playerQuitColorKey, playerQuitColor);
			// The reset-on-join flag follows the same false-when-absent rule as the other flags.
			speedResetOnJoin = config.getBoolean(speedResetOnJoinKey);
			// the standard speed must lie between -1 and 1
			double speedValue = config.getDouble(speedStandardKey, speedStandard);
			// Both ends are allowed. For example, 1.5 is rejected and speedStandard stays at its
			// current value, while -1 and 1 are accepted.
			if(speedValue < -1 || speedValue > 1) {
				System.out.println("[Commadd] Bad number in config file!");
				// This only changes the in-memory configuration. Nothing after it saves, so the
				// file keeps the rejected number and the message appears again on every load.
				config.set(speedStandardKey, speedStandard);
			} else {
				// The value is narrowed to float, so 0.25 in the file becomes 0.25F.
				speedStandard = (float) speedValue;
			}
		}
	}
	
}
