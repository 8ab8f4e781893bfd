package de.dorderix.commadd.io;

import de.dorderix.commadd.Commadd;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds every setting as a cached public field. Each field's initial value is both the built-in
 * default and the value written when the file is first created.
 */
public class Config {
	
	Commadd plugin;
	
	//keys
	String versionKey = "Version";
	
	/**
	 * Each prefix ends in a dot so the joined keys become nested YAML paths, e.g. "PlayerJoinMsg."
	 * + "color" gives color under the PlayerJoinMsg section.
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
	 * Java initializes these fields in textual order, so the prefixes must stay declared above the
	 * keys built from them. If a prefix came later it would still be null here and the key would
	 * read "nullbefore-name".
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
	public String vaa = "3.0.2";
	
	//join message: before name, after name, color, broadcast, broadcast color
	public String aaa = "Hello";
	public String aba = "We welcome you in this server!";
	public String aca = "green";
	public String ada = "joined the game.";
	public String aea = "yellow";
	
	//permissions message and color
	public String baa = "Server Permissions";
	public String bba = "dark_red";
	
	//motd color
	public String caa = "dark_blue";
	
	//blocked mob spawns, same order as the keys above
	public boolean daa = false;
	public boolean dba = false;
	public boolean dca = false;
	public boolean dda = false;
	public boolean dea = false;
	public boolean dfa = false;
	public boolean dga = false;
	public boolean dha = false;
	public boolean dia = false;
	public boolean dja = false;
	public boolean dka = false;
	public boolean dla = false;
	public boolean dma = false;
	public boolean dna = false;
	public boolean doa = false;
	public boolean dpa = false;
	public boolean dqa = false;
	public boolean dra = false;
	public boolean dsa = false;
	public boolean dta = false;
	public boolean dua = false;
	public boolean dva = false;
	public boolean dwa = false;
	public boolean dxa = false;
	public boolean dya = false;
	public boolean dza = false;
	
	//ip control: enabled, kick message
	public boolean eaa = false;
	public String eba = "Your IP is soon on this server!";
	
	//recipes, same order as the keys above
	public boolean faa = false;
	public boolean fba = false;
	public boolean fca = false;
	public boolean fda = false;
	public boolean fea = false;
	public boolean ffa = false;
	public boolean fga = false;
	public boolean fha = false;
	public boolean fia = false;
	
	//quit message and color
	public String gaa = "left the game.";
	public String gba = "yellow";
	
	//speed: reset on join, standard value
	public boolean haa = false;
	/**
	 * Written as a float literal because hba is a float; the loader narrows the double read from
	 * YAML to match.
	 */
	public float hba = 0.1F;
	
	/**
	 * Loads at once, so the fields hold file values as soon as the object exists.
	 */
	public Config(Commadd plugin) {
		this.plugin = plugin;
		loadConfig();
	}
	
	public void loadConfig() {
		// A relative path, resolved against the server process's working directory.
		File configFile = new File("plugins/Commadd/Config.yml");
		// When the file is absent this yields an empty configuration, so the branch below fills it
		// only from the field defaults.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
		
		//default values when config not exist
		if(!configFile.exists()) {
			config.options().header("Commadd Configuration");
			
			// The stored version is what a later load compares against vaa.
			config.set(versionKey, vaa);
			
			config.set(joinBeforeNameKey, aaa);
			config.set(joinAfterNameKey, aba);
			config.set(joinColorKey, aca);
			config.set(joinBroadcastKey, ada);
			config.set(joinBroadcastColorKey, aea);
			config.set(permissionsMsgKey, baa);
			config.set(permissionsColorKey, bba);
			config.set(motdColorKey, caa);
			
			config.set(blazeKey, daa);
			config.set(caveSpiderKey, dba);
			config.set(chickenKey, dca);
			config.set(cowKey, dda);
			config.set(creeperKey, dea);
			config.set(enderCrystalKey, dfa);
			config.set(enderDragonKey, dga);
			config.set(endermanKey, dha);
			config.set(ghastKey, dia);
			config.set(giantKey, dja);
			config.set(ironGolemKey, dka);
			config.set(magmaCubeKey, dla);
			config.set(mushroomCowKey, dma);
			config.set(ocelotKey, dna);
			config.set(pigKey, doa);
			config.set(pigZombieKey, dpa);
			config.set(sheepKey, dqa);
			config.set(silverfishKey, dra);
			config.set(skeletonKey, dsa);
			config.set(slimeKey, dta);
			config.set(snowmanKey, dua);
			config.set(spiderKey, dva);
			config.set(squidKey, dwa);
			config.set(villagerKey, dxa);
			config.set(wolfKey, dya);
			config.set(zombieKey, dza);
			
			config.set(ipControlEnabledKey, eaa);
			config.set(ipControlMsgKey, eba);
			
			config.set(spongeRecipeKey, faa);
			config.set(mossyCobblestoneRecipeKey, fba);
			config.set(netherBrickRecipeKey, fca);
			config.set(saddleRecipeKey, fda);
			config.set(expBottleRecipeKey, fea);
			config.set(mobSpawnerRecipeKey, ffa);
			config.set(recordsRecipeKey, fga);
			config.set(slimeBallRecipeKey, fha);
			config.set(webRecipeKey, fia);
			
			config.set(playerQuitMsgKey, gaa);
			config.set(playerQuitColorKey, gba);
			config.set(speedResetOnJoinKey, haa);
			config.set(speedStandardKey, hba);
			
			try {
				// A failed save is only printed. The fields keep their defaults and the file is
				// still missing, so the next load writes the defaults again.
				config.save(configFile);
			} catch(Exception ex) {
				System.out.println("[Commadd] Can't create config file!");
			}
		}
		
		else {
			//update config if version changed
			if(!vaa.equals(config.getString(versionKey))) {
				// Only the version value is rewritten. Keys added in a newer version are not
				// inserted into an existing file.
				config.set(versionKey, vaa);
				
				try {
					config.save(configFile);
				} catch(Exception ex) {
					System.out.println("[Commadd] Can't save config file!");
				}
			}
			
			//load settings
			aaa = config.getString(joinBeforeNameKey, aaa);
			aba = config.getString(joinAfterNameKey, aba);
			aca = config.getString(joinColorKey, aca);
			ada = config.getString(joinBroadcastKey, ada);
			aea = config.getString(joinBroadcastColorKey, aea);
			baa = config.getString(permissionsMsgKey, baa);
			bba = config.getString(permissionsColorKey, bba);
			caa = config.getString(motdColorKey, caa);
			
			// A key absent from the file reads as false here, the default of every flag.
			daa = config.getBoolean(blazeKey);
			dba = config.getBoolean(caveSpiderKey);
			dca = config.getBoolean(chickenKey);
			dda = config.getBoolean(cowKey);
			dea = config.getBoolean(creeperKey);
			dfa = config.getBoolean(enderCrystalKey);
			dga = config.getBoolean(enderDragonKey);
			dha = config.getBoolean(endermanKey);
			dia = config.getBoolean(ghastKey);
			dja = config.getBoolean(giantKey);
			dka = config.getBoolean(ironGolemKey);
			dla = config.getBoolean(magmaCubeKey);
			dma = config.getBoolean(mushroomCowKey);
			dna = config.getBoolean(ocelotKey);
			doa = config.getBoolean(pigKey);
			dpa = config.getBoolean(pigZombieKey);
			dqa = config.getBoolean(sheepKey);
			dra = config.getBoolean(silverfishKey);
			dsa = config.getBoolean(skeletonKey);
			dta = config.getBoolean(slimeKey);
			dua = config.getBoolean(snowmanKey);
			dva = config.getBoolean(spiderKey);
			dwa = config.getBoolean(squidKey);
			dxa = config.getBoolean(villagerKey);
			dya = config.getBoolean(wolfKey);
			dza = config.getBoolean(zombieKey);
			
			eaa = config.getBoolean(ipControlEnabledKey);
			eba = config.getString(ipControlMsgKey, eba);
			
			faa = config.getBoolean(spongeRecipeKey);
			fba = config.getBoolean(mossyCobblestoneRecipeKey);
			fca = config.getBoolean(netherBrickRecipeKey);
			fda = config.getBoolean(saddleRecipeKey);
			fea = config.getBoolean(expBottleRecipeKey);
			ffa = config.getBoolean(mobSpawnerRecipeKey);
			fga = config.getBoolean(recordsRecipeKey);
			fha = config.getBoolean(slimeBallRecipeKey);
			fia = config.getBoolean(webRecipeKey);
			
			gaa = config.getString(playerQuitMsgKey, gaa);
			gba = config.getString(playerQuitColorKey, gba);
			haa = config.getBoolean(speedResetOnJoinKey);
			
			// Read as a double because YAML parses decimals such as 0.1 as doubles. Accepted range
			// is -1 to 1 inclusive. A value such as 1.5 leaves hba at its default of 0.1.
			double speedValue = config.getDouble(speedStandardKey, hba);
			if(speedValue < -1 || speedValue > 1) {
				System.out.println("[Commadd] Bad number in config file!");
				config.set(speedStandardKey, hba);
			} else {
				// The narrowing cast gives the nearest float, e.g. 0.1 becomes 0.1F.
				hba = (float) speedValue;
			}
		}
	}
}
