/*
 * Loads the plugin's settings from plugins/Commadd/Config.yml into public fields that the rest of
 * the plugin reads. Each field starts with a built-in default. loadConfig checks every key for the
 * expected type, copies a valid value into its field, and otherwise writes the field's current
 * value back into the YAML. It then saves the file, so missing or malformed entries reappear
 * filled in. The constructor must store the plugin's version before calling loadConfig, because
 * loadConfig writes that version into the file.
 */
package de.dorderix.commadd.io;

import de.dorderix.commadd.Commadd;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Diese Klasse liest die Values aus der Config.yml in die plugin
 * 
 */
public class Config{
	
	Commadd plugin;
	
	/**
	 * Top-level key for the plugin version. The prefixes below end in a dot so the paths built
	 * from them nest inside one YAML section each; for example "PlayerJoinMsg.color" is the key
	 * color inside the PlayerJoinMsg section.
	 */
	String versionPath = "Version";
	String joinPrefix = "PlayerJoinMsg.";
	String permissionsPrefix = "Permissions.";
	String motdPrefix = "Motd.";
	String mobSpawnPrefix = "Block-Mob-Spawn.";
	String ipControlPrefix = "IP-Control.";
	String recipesPrefix = "Recipes.";
	String quitPrefix = "PlayerQuitMsg.";
	String speedPrefix = "Speed.";
	String updatePrefix = "UpdateCheck.";
	
	/**
	 * These paths are built during field initialisation, so the prefix fields must stay declared
	 * above them, since Java rejects a simple-name reference to a field declared further down.
	 */
	String joinBeforeNamePath = joinPrefix + "before-name";
	String joinAfterNamePath = joinPrefix + "after-name";
	String joinColorPath = joinPrefix + "color";
	String joinBroadcastPath = joinPrefix + "broadcast";
	String joinBroadcastColorPath = joinPrefix + "broadcast-color";
	String permissionsMsgPath = permissionsPrefix + "msg";
	String permissionsColorPath = permissionsPrefix + "color";
	String motdColorPath = motdPrefix + "color";
	/**
	 * One boolean key per mob type in the Block-Mob-Spawn section.
	 */
	String blazePath = mobSpawnPrefix + "blaze";
	String caveSpiderPath = mobSpawnPrefix + "cave-spider";
	String chickenPath = mobSpawnPrefix + "chicken";
	String cowPath = mobSpawnPrefix + "cow";
	String creeperPath = mobSpawnPrefix + "creeper";
	String enderCrystalPath = mobSpawnPrefix + "ender-crystal";
	String enderDragonPath = mobSpawnPrefix + "ender-dragon";
	String endermanPath = mobSpawnPrefix + "enderman";
	String ghastPath = mobSpawnPrefix + "ghast";
	String giantPath = mobSpawnPrefix + "giant";
	String ironGolemPath = mobSpawnPrefix + "iron-golem";
	String magmaCubePath = mobSpawnPrefix + "magma-cube";
	String mushroomCowPath = mobSpawnPrefix + "mushroom-cow";
	String ocelotPath = mobSpawnPrefix + "ocelot";
	String pigPath = mobSpawnPrefix + "pig";
	String pigZombiePath = mobSpawnPrefix + "pig-zombie";
	String sheepPath = mobSpawnPrefix + "sheep";
	String silverfishPath = mobSpawnPrefix + "silverfish";
	String skeletonPath = mobSpawnPrefix + "skeleton";
	String slimePath = mobSpawnPrefix + "slime";
	String snowmanPath = mobSpawnPrefix + "snowman";
	String spiderPath = mobSpawnPrefix + "spider";
	String squidPath = mobSpawnPrefix + "squid";
	String villagerPath = mobSpawnPrefix + "villager";
	String wolfPath = mobSpawnPrefix + "wolf";
	String zombiePath = mobSpawnPrefix + "zombie";
	String batPath = mobSpawnPrefix + "bat";
	String witchPath = mobSpawnPrefix + "witch";
	String witherPath = mobSpawnPrefix + "wither";
	String ipControlEnabledPath = ipControlPrefix + "enabled";
	String ipControlMsgPath = ipControlPrefix + "msg";
	/**
	 * One boolean key per recipe in the Recipes section.
	 */
	String spongePath = recipesPrefix + "sponge";
	String mossyCobblestonePath = recipesPrefix + "mossy-cobblestone";
	String netherBrickPath = recipesPrefix + "nether-brick";
	String saddlePath = recipesPrefix + "saddle";
	String expBottlePath = recipesPrefix + "exp-bottle";
	String mobSpawnerPath = recipesPrefix + "mob-spawner";
	String recordsPath = recipesPrefix + "records";
	String slimeBallPath = recipesPrefix + "slime-ball";
	String webPath = recipesPrefix + "web";
	String quitMsgPath = quitPrefix + "msg";
	String quitColorPath = quitPrefix + "color";
	String resetOnJoinPath = speedPrefix + "reset-on-join";
	String standardPath = speedPrefix + "standard";
	String updateCheckEnabledPath = updatePrefix + "enabled";
	
	/**
	 * Taken by the constructor from the plugin descriptor rather than from the file; loadConfig
	 * makes the file match it.
	 */
	public String version;
	/**
	 * The values below are both the defaults and, after loadConfig, the effective settings. They
	 * are public and mutable, and loadConfig writes their current values back for any missing or
	 * wrong-typed key.
	 */
	public String joinBeforeName = "Hello";
	public String joinAfterName = "We welcome you in this server!";
	public String joinColor = "green";
	public String joinBroadcast = "joined the game.";
	public String joinBroadcastColor = "yellow";
	public String permissionsMsg = "Server Permissions";
	public String permissionsColor = "dark_red";
	public String motdColor = "dark_blue";
	/**
	 * Every mob-spawn switch defaults to false.
	 */
	public boolean blazeEnabled = false;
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
	public boolean batEnabled = false;
	public boolean witchEnabled = false;
	public boolean witherEnabled = false;
	public boolean ipControlEnabled = false;
	public String ipControlMsg = "Your IP is already on this server!";
	/**
	 * Every recipe switch defaults to false.
	 */
	public boolean spongeEnabled = false;
	public boolean mossyCobblestoneEnabled = false;
	public boolean netherBrickEnabled = false;
	public boolean saddleEnabled = false;
	public boolean expBottleEnabled = false;
	public boolean mobSpawnerEnabled = false;
	public boolean recordsEnabled = false;
	public boolean slimeBallEnabled = false;
	public boolean webEnabled = false;
	public String quitMsg = "left the game.";
	public String quitColor = "yellow";
	public boolean resetOnJoin = false;
	/**
	 * Speed default; loadConfig only takes a value from the file if it lies between -1 and 1
	 * inclusive.
	 */
	public float standard = 0.1F;
	/**
	 * The one switch here that defaults to true.
	 */
	public boolean updateCheckEnabled = true;
	
	/**
	 * Dieser Konstruktor öffnet die Config.yml und liest alle Values aus.
	 * 
	 * @param plugin
	 */
	public Config(Commadd plugin){
		this.plugin = plugin;
		// Must be set before loadConfig runs, since loadConfig compares it with and writes it into
		// the file.
		version = plugin.getDescription().getVersion();
		loadConfig();
	}
	
	/**
	 * Liest die Values aus und setzt die Kategorien.
	 */
	public void loadConfig(){
		// The path is relative to the process working directory. If the file is absent,
		// loadConfiguration gives a configuration without these keys, so every check below takes
		// its default branch and the save at the end writes a complete file.
		File configFile = new File("plugins/Commadd/Config.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
		// Both branches store the current version, so after this block the Version key matches the
		// running plugin whether it was absent, not a string, or left from another release.
		if(!config.isString(versionPath)){
			config.set(versionPath, version);
		}
		else if(!config.getString(versionPath).equals(version)){
			config.set(versionPath, version);
		}
		// Pattern for every setting: if the key is absent or holds another type (isString is false
		// for a number, list or section), the field's current value is written into the config;
		// otherwise the file value replaces the field. A wrong-typed value is thus overwritten and
		// lost on save. On a second call the value written back is whatever the previous call
		// loaded, not the declared default.
		if(!config.isString(joinBeforeNamePath)){
			config.set(joinBeforeNamePath, joinBeforeName);
		}
		else joinBeforeName = config.getString(joinBeforeNamePath);
		if(!config.isString(joinAfterNamePath)){
			config.set(joinAfterNamePath, joinAfterName);
		}
		else joinAfterName = config.getString(joinAfterNamePath);
		if(!config.isString(joinColorPath)){
			config.set(joinColorPath, joinColor);
		}
		else joinColor = config.getString(joinColorPath);
		if(!config.isString(joinBroadcastPath)){
			config.set(joinBroadcastPath, joinBroadcast);
		}
		else joinBroadcast = config.getString(joinBroadcastPath);
		if(!config.isString(joinBroadcastColorPath)){
			config.set(joinBroadcastColorPath, joinBroadcastColor);
		}
		else joinBroadcastColor = config.getString(joinBroadcastColorPath);
		if(!config.isString(permissionsMsgPath)){
			config.set(permissionsMsgPath, permissionsMsg);
		}
		else permissionsMsg = config.getString(permissionsMsgPath);
		if(!config.isString(permissionsColorPath)){
			config.set(permissionsColorPath, permissionsColor);
		}
		else permissionsColor = config.getString(permissionsColorPath);
		if(!config.isString(motdColorPath)){
			config.set(motdColorPath, motdColor);
		}
		else motdColor = config.getString(motdColorPath);
		// Booleans follow the same pattern with isBoolean; a quoted "true" is a YAML string and is
		// reset to the field value.
		if(!config.isBoolean(blazePath)){
			config.set(blazePath, blazeEnabled);
		}
		else blazeEnabled = config.getBoolean(blazePath);
		if(!config.isBoolean(caveSpiderPath)){
			config.set(caveSpiderPath, caveSpiderEnabled);
		}
		else caveSpiderEnabled = config.getBoolean(caveSpiderPath);
		if(!config.isBoolean(chickenPath)){
			config.set(chickenPath, chickenEnabled);
		}
		else chickenEnabled = config.getBoolean(chickenPath);
		if(!config.isBoolean(cowPath)){
			config.set(cowPath, cowEnabled);
		}
		else cowEnabled = config.getBoolean(cowPath);
		if(!config.isBoolean(creeperPath)){
			config.set(creeperPath, creeperEnabled);
		}
		else creeperEnabled = config.getBoolean(creeperPath);
		if(!config.isBoolean(enderCrystalPath)){
			config.set(enderCrystalPath, enderCrystalEnabled);
		}
		else enderCrystalEnabled = config.getBoolean(enderCrystalPath);
		if(!config.isBoolean(enderDragonPath)){
			config.set(enderDragonPath, enderDragonEnabled);
		}
		else enderDragonEnabled = config.getBoolean(enderDragonPath);
		if(!config.isBoolean(endermanPath)){
			config.set(endermanPath, endermanEnabled);
		}
		else endermanEnabled = config.getBoolean(endermanPath);
		if(!config.isBoolean(ghastPath)){
			config.set(ghastPath, ghastEnabled);
		}
		else ghastEnabled = config.getBoolean(ghastPath);
		if(!config.isBoolean(giantPath)){
			config.set(giantPath, giantEnabled);
		}
		else giantEnabled = config.getBoolean(giantPath);
		if(!config.isBoolean(ironGolemPath)){
			config.set(ironGolemPath, ironGolemEnabled);
		}
		else ironGolemEnabled = config.getBoolean(ironGolemPath);
		if(!config.isBoolean(magmaCubePath)){
			config.set(magmaCubePath, magmaCubeEnabled);
		}
		else magmaCubeEnabled = config.getBoolean(magmaCubePath);
		if(!config.isBoolean(mushroomCowPath)){
			config.set(mushroomCowPath, mushroomCowEnabled);
		}
		else mushroomCowEnabled = config.getBoolean(mushroomCowPath);
		if(!config.isBoolean(ocelotPath)){
			config.set(ocelotPath, ocelotEnabled);
		}
		else ocelotEnabled = config.getBoolean(ocelotPath);
		if(!config.isBoolean(pigPath)){
			config.set(pigPath, pigEnabled);
		}
		else pigEnabled = config.getBoolean(pigPath);
		if(!config.isBoolean(pigZombiePath)){
			config.set(pigZombiePath, pigZombieEnabled);
		}
		else pigZombieEnabled = config.getBoolean(pigZombiePath);
		if(!config.isBoolean(sheepPath)){
			config.set(sheepPath, sheepEnabled);
		}
		else sheepEnabled = config.getBoolean(sheepPath);
		if(!config.isBoolean(silverfishPath)){
			config.set(silverfishPath, silverfishEnabled);
		}
		else silverfishEnabled = config.getBoolean(silverfishPath);
		if(!config.isBoolean(skeletonPath)){
			config.set(skeletonPath, skeletonEnabled);
		}
		else skeletonEnabled = config.getBoolean(skeletonPath);
		if(!config.isBoolean(slimePath)){
			config.set(slimePath, slimeEnabled);
		}
		else slimeEnabled = config.getBoolean(slimePath);
		if(!config.isBoolean(snowmanPath)){
			config.set(snowmanPath, snowmanEnabled);
		}
		else snowmanEnabled = config.getBoolean(snowmanPath);
		if(!config.isBoolean(spiderPath)){
			config.set(spiderPath, spiderEnabled);
		}
		else spiderEnabled = config.getBoolean(spiderPath);
		if(!config.isBoolean(squidPath)){
			config.set(squidPath, squidEnabled);
		}
		else squidEnabled = config.getBoolean(squidPath);
		if(!config.isBoolean(villagerPath)){
			config.set(villagerPath, villagerEnabled);
		}
		else villagerEnabled = config.getBoolean(villagerPath);
		if(!config.isBoolean(wolfPath)){
			config.set(wolfPath, wolfEnabled);
		}
		else wolfEnabled = config.getBoolean(wolfPath);
		if(!config.isBoolean(zombiePath)){
			config.set(zombiePath, zombieEnabled);
		}
		else zombieEnabled = config.getBoolean(zombiePath);
		if(!config.isBoolean(batPath)){
			config.set(batPath, batEnabled);
		}
		else batEnabled = config.getBoolean(batPath);
		if(!config.isBoolean(witchPath)){
			config.set(witchPath, witchEnabled);
		}
		else witchEnabled = config.getBoolean(witchPath);
		if(!config.isBoolean(witherPath)){
			config.set(witherPath, witherEnabled);
		}
		else witherEnabled = config.getBoolean(witherPath);
		// The IP-Control section mixes a boolean switch and a string message, each checked with
		// its own type test.
		if(!config.isBoolean(ipControlEnabledPath)){
			config.set(ipControlEnabledPath, ipControlEnabled);
		}
		else ipControlEnabled = config.getBoolean(ipControlEnabledPath);
		if(!config.isString(ipControlMsgPath)){
			config.set(ipControlMsgPath, ipControlMsg);
		}
		else ipControlMsg = config.getString(ipControlMsgPath);
		if(!config.isBoolean(spongePath)){
			config.set(spongePath, spongeEnabled);
		}
		else spongeEnabled = config.getBoolean(spongePath);
		if(!config.isBoolean(mossyCobblestonePath)){
			config.set(mossyCobblestonePath, mossyCobblestoneEnabled);
		}
		else mossyCobblestoneEnabled = config.getBoolean(mossyCobblestonePath);
		if(!config.isBoolean(netherBrickPath)){
			config.set(netherBrickPath, netherBrickEnabled);
		}
		else netherBrickEnabled = config.getBoolean(netherBrickPath);
		if(!config.isBoolean(saddlePath)){
			config.set(saddlePath, saddleEnabled);
		}
		else saddleEnabled = config.getBoolean(saddlePath);
		if(!config.isBoolean(expBottlePath)){
			config.set(expBottlePath, expBottleEnabled);
		}
		else expBottleEnabled = config.getBoolean(expBottlePath);
		if(!config.isBoolean(mobSpawnerPath)){
			config.set(mobSpawnerPath, mobSpawnerEnabled);
		}
		else mobSpawnerEnabled = config.getBoolean(mobSpawnerPath);
		if(!config.isBoolean(recordsPath)){
			config.set(recordsPath, recordsEnabled);
		}
		else recordsEnabled = config.getBoolean(recordsPath);
		if(!config.isBoolean(slimeBallPath)){
			config.set(slimeBallPath, slimeBallEnabled);
		}
		else slimeBallEnabled = config.getBoolean(slimeBallPath);
		if(!config.isBoolean(webPath)){
			config.set(webPath, webEnabled);
		}
		else webEnabled = config.getBoolean(webPath);
		if(!config.isString(quitMsgPath)){
			config.set(quitMsgPath, quitMsg);
		}
		else quitMsg = config.getString(quitMsgPath);
		if(!config.isString(quitColorPath)){
			config.set(quitColorPath, quitColor);
		}
		else quitColor = config.getString(quitColorPath);
		if(!config.isBoolean(resetOnJoinPath)){
			config.set(resetOnJoinPath, resetOnJoin);
		}
		else resetOnJoin = config.getBoolean(resetOnJoinPath);
		// Speed accepts only a decimal number: a whole number such as 1 is parsed by YAML as an
		// integer, fails isDouble and is replaced with the field value. A decimal outside [-1, 1],
		// e.g. 2.5, is also replaced and a warning printed; 0.5 passes and becomes 0.5F.
		if(!config.isDouble(standardPath)){
			config.set(standardPath, standard);
		}
		else if(config.getDouble(standardPath) < -1 || config.getDouble(standardPath) > 1){
			config.set(standardPath, standard);
			System.out.println("[Commadd] Bad number in config");
		}
		else standard = (float) config.getDouble(standardPath);
		if(!config.isBoolean(updateCheckEnabledPath)){
			config.set(updateCheckEnabledPath, updateCheckEnabled);
		}
		else updateCheckEnabled = config.getBoolean(updateCheckEnabledPath);
		// Saving writes back every default inserted above; it runs on each call, even when nothing
		// changed.
		try{
			config.save(configFile);
		}
		catch(Exception e){
			// A failed save only prints a message; the fields already hold the loaded or default
			// values, so the plugin keeps running with them.
			System.out.println("[Commadd] Error occured while saving config file");
		}
	}
}
