/*
 * Loads the plugin's settings from a YAML file into public fields that other code reads directly.
 * When the file does not exist, the built-in field values are written out as a new file. Otherwise
 * the stored version string is refreshed if it differs, and each setting is read back into its
 * field. Key paths join a section prefix with a leaf name, so the file holds nested sections, such
 * as a Block-Mob-Spawn section with one boolean per mob. The constructor runs the load once, and a
 * later loadConfig call reloads in place.
 */
package de.dorderix.commadd.io;

import de.dorderix.commadd.Commadd;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
    Commadd plugin;
    /**
     * Path of the version string at the top level of the file, compared against the version field
     * on each load.
     */
    String versionKey = "Version";
    /**
     * Every prefix ends with a dot, which YamlConfiguration reads as a section separator, so a
     * prefix plus a leaf name addresses a child key inside that section.
     */
    String playerJoinMsgPrefix = "PlayerJoinMsg.";
    String permissionsPrefix = "Permissions.";
    String motdPrefix = "Motd.";
    String blockMobSpawnPrefix = "Block-Mob-Spawn.";
    String ipControlPrefix = "IP-Control.";
    String recipesPrefix = "Recipes.";
    String playerQuitMsgPrefix = "PlayerQuitMsg.";
    /**
     * These keys must stay declared after the prefixes: instance initializers run in textual
     * order, so a key placed above its prefix would concatenate a null and read as
     * "nullbefore-name".
     */
    String playerJoinBeforeNameKey = playerJoinMsgPrefix + "before-name";
    String playerJoinAfterNameKey = playerJoinMsgPrefix + "after-name";
    String playerJoinColorKey = playerJoinMsgPrefix + "color";
    String playerJoinBroadcastKey = playerJoinMsgPrefix + "broadcast";
    String playerJoinBroadcastColorKey = playerJoinMsgPrefix + "broadcast-color";
    String permissionsMsgKey = permissionsPrefix + "msg";
    String permissionsColorKey = permissionsPrefix + "color";
    String motdColorKey = motdPrefix + "color";
    /**
     * Example: blockMobSpawnPrefix plus "blaze" gives "Block-Mob-Spawn.blaze", the blaze entry
     * nested under the Block-Mob-Spawn section.
     */
    String blockBlazeKey = blockMobSpawnPrefix + "blaze";
    String blockCaveSpiderKey = blockMobSpawnPrefix + "cave-spider";
    String blockChickenKey = blockMobSpawnPrefix + "chicken";
    String blockCowKey = blockMobSpawnPrefix + "cow";
    String blockCreeperKey = blockMobSpawnPrefix + "creeper";
    String blockEnderCrystalKey = blockMobSpawnPrefix + "ender-crystal";
    String blockEnderDragonKey = blockMobSpawnPrefix + "ender-dragon";
    String blockEndermanKey = blockMobSpawnPrefix + "enderman";
    String blockGhastKey = blockMobSpawnPrefix + "ghast";
    String blockGiantKey = blockMobSpawnPrefix + "giant";
    String blockIronGolemKey = blockMobSpawnPrefix + "iron-golem";
    String blockMagmaCubeKey = blockMobSpawnPrefix + "magma-cube";
    String blockMushroomCowKey = blockMobSpawnPrefix + "mushroom-cow";
    String blockOcelotKey = blockMobSpawnPrefix + "ocelot";
    String blockPigKey = blockMobSpawnPrefix + "pig";
    String blockPigZombieKey = blockMobSpawnPrefix + "pig-zombie";
    String blockSheepKey = blockMobSpawnPrefix + "sheep";
    String blockSilverfishKey = blockMobSpawnPrefix + "silverfish";
    String blockSkeletonKey = blockMobSpawnPrefix + "skeleton";
    String blockSlimeKey = blockMobSpawnPrefix + "slime";
    String blockSnowmanKey = blockMobSpawnPrefix + "snowman";
    String blockSpiderKey = blockMobSpawnPrefix + "spider";
    String blockSquidKey = blockMobSpawnPrefix + "squid";
    String blockVillagerKey = blockMobSpawnPrefix + "villager";
    String blockWolfKey = blockMobSpawnPrefix + "wolf";
    String blockZombieKey = blockMobSpawnPrefix + "zombie";
    /**
     * The IP-Control section holds two entries, a boolean switch and a message string.
     */
    String ipControlEnabledKey = ipControlPrefix + "enabled";
    String ipControlMsgKey = ipControlPrefix + "msg";
    /**
     * One boolean per recipe name, all under the Recipes section.
     */
    String recipeSpongeKey = recipesPrefix + "sponge";
    String recipeMossyCobblestoneKey = recipesPrefix + "mossy-cobblestone";
    String recipeNetherBrickKey = recipesPrefix + "nether-brick";
    String recipeSaddleKey = recipesPrefix + "saddle";
    String recipeExpBottleKey = recipesPrefix + "exp-bottle";
    String recipeMobSpawnerKey = recipesPrefix + "mob-spawner";
    String recipeRecordsKey = recipesPrefix + "records";
    String recipeSlimeBallKey = recipesPrefix + "slime-ball";
    String recipeWebKey = recipesPrefix + "web";
    String playerQuitMsgKey = playerQuitMsgPrefix + "msg";
    String playerQuitColorKey = playerQuitMsgPrefix + "color";
    // Loaded values; the initial values are the defaults written to a new config file
    public String version = "2.1.2";
    public String joinBeforeName = "Hello";
    public String joinAfterName = "We welcome you in this server!";
    public String joinColor = "green";
    public String joinBroadcast = "joined the game.";
    public String joinBroadcastColor = "yellow";
    public String permissionsMsg = "Server Permissions";
    public String permissionsColor = "dark_red";
    public String motdColor = "dark_blue";
    /**
     * All mob and recipe switches default to false, so a freshly written file lists every one of
     * them as off.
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
    public boolean ipControlEnabled = false;
    public String ipControlMsg = "Your IP is soon on this server!";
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

    /**
     * Loading happens inside the constructor, so the fields hold the file's values as soon as the
     * object exists, or the built-in ones when the file is new or cannot be saved.
     */
    public Config(Commadd plugin) {
        this.plugin = plugin;
        loadConfig();
    }
    
    /**
     * The relative path resolves against the working directory of the server process. On a
     * repeated call the fields already hold loaded values, so a string key missing from the file
     * keeps the previously loaded text rather than the original default. A file deleted in the
     * meantime is recreated from the current values.
     */
    public void loadConfig() {
        File configFile = new File("plugins/Commadd/Config.yml");
        // Parsing happens before the existence check, and in the new-file branch every key is then
        // set explicitly from the fields, so the written file holds the field values.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        if(!configFile.exists()) {
            // The header is written as a comment block at the top of the saved file.
            config.options().header("Commadd Configuration");
            // Writes every setting from its current field value, so a new file shows each key with
            // its default.
            config.set(versionKey, version);
            config.set(playerJoinBeforeNameKey, joinBeforeName);
            config.set(playerJoinAfterNameKey, joinAfterName);
            config.set(playerJoinColorKey, joinColor);
            config.set(playerJoinBroadcastKey, joinBroadcast);
            config.set(playerJoinBroadcastColorKey, joinBroadcastColor);
            config.set(permissionsMsgKey, permissionsMsg);
            config.set(permissionsColorKey, permissionsColor);
            config.set(motdColorKey, motdColor);
            config.set(blockBlazeKey, blazeEnabled);
            config.set(blockCaveSpiderKey, caveSpiderEnabled);
            config.set(blockChickenKey, chickenEnabled);
            config.set(blockCowKey, cowEnabled);
            config.set(blockCreeperKey, creeperEnabled);
            config.set(blockEnderCrystalKey, enderCrystalEnabled);
            config.set(blockEnderDragonKey, enderDragonEnabled);
            config.set(blockEndermanKey, endermanEnabled);
            config.set(blockGhastKey, ghastEnabled);
            config.set(blockGiantKey, giantEnabled);
            config.set(blockIronGolemKey, ironGolemEnabled);
            config.set(blockMagmaCubeKey, magmaCubeEnabled);
            config.set(blockMushroomCowKey, mushroomCowEnabled);
            config.set(blockOcelotKey, ocelotEnabled);
            config.set(blockPigKey, pigEnabled);
            config.set(blockPigZombieKey, pigZombieEnabled);
            config.set(blockSheepKey, sheepEnabled);
            config.set(blockSilverfishKey, silverfishEnabled);
            config.set(blockSkeletonKey, skeletonEnabled);
            config.set(blockSlimeKey, slimeEnabled);
            config.set(blockSnowmanKey, snowmanEnabled);
            config.set(blockSpiderKey, spiderEnabled);
            config.set(blockSquidKey, squidEnabled);
            config.set(blockVillagerKey, villagerEnabled);
            config.set(blockWolfKey, wolfEnabled);
            config.set(blockZombieKey, zombieEnabled);
            config.set(ipControlEnabledKey, ipControlEnabled);
            config.set(ipControlMsgKey, ipControlMsg);
            config.set(recipeSpongeKey, spongeEnabled);
            config.set(recipeMossyCobblestoneKey,mossyCobblestoneEnabled);
            config.set(recipeNetherBrickKey, netherBrickEnabled);
            config.set(recipeSaddleKey, saddleEnabled);
            config.set(recipeExpBottleKey, expBottleEnabled);
            config.set(recipeMobSpawnerKey, mobSpawnerEnabled);
            config.set(recipeRecordsKey, recordsEnabled);
            config.set(recipeSlimeBallKey, slimeBallEnabled);
            config.set(recipeWebKey, webEnabled);
            config.set(playerQuitMsgKey, quitMsg);
            config.set(playerQuitColorKey, quitColor);
            // A failed save is only reported on standard output, and the fields keep their
            // built-in values. The next load again finds no file and tries to create it.
            try {
                config.save(configFile);
            } catch(Exception e) {
                System.out.println("[Commadd] Can't create config file!");
            }
        } else {
            // The version field is never loaded from the file. When the stored Version differs or
            // is absent (getString then gives null, and equals(null) is false), only that key is
            // overwritten and saved. Other keys are left as stored, and keys the file lacks are
            // not added.
            if(!version.equals(config.getString(versionKey))) {
                config.set(versionKey, version);
                try {
                    config.save(configFile);
                } catch(Exception e) {
                    System.out.println("[Commadd] Can't save config file!");
                }
            }
            // Each read replaces the built-in default, which a key the file lacks keeps.
            joinBeforeName = config.getString(playerJoinBeforeNameKey, joinBeforeName);
            joinAfterName = config.getString(playerJoinAfterNameKey, joinAfterName);
            joinColor = config.getString(playerJoinColorKey, joinColor);
            joinBroadcast = config.getString(playerJoinBroadcastKey, joinBroadcast);
            joinBroadcastColor = config.getString(playerJoinBroadcastColorKey, joinBroadcastColor);
            permissionsMsg = config.getString(permissionsMsgKey, permissionsMsg);
            permissionsColor = config.getString(permissionsColorKey, permissionsColor);
            motdColor = config.getString(motdColorKey, motdColor);
            // Boolean reads pass no fallback, so a missing or non-boolean value reads as false,
            // which matches every boolean default above; for example, a file without
            // Block-Mob-Spawn.cow leaves cowEnabled false.
            blazeEnabled = config.getBoolean(blockBlazeKey);
            caveSpiderEnabled = config.getBoolean(blockCaveSpiderKey);
            chickenEnabled = config.getBoolean(blockChickenKey);
            cowEnabled = config.getBoolean(blockCowKey);
            creeperEnabled = config.getBoolean(blockCreeperKey);
            enderCrystalEnabled = config.getBoolean(blockEnderCrystalKey);
            enderDragonEnabled = config.getBoolean(blockEnderDragonKey);
            endermanEnabled = config.getBoolean(blockEndermanKey);
            ghastEnabled = config.getBoolean(blockGhastKey);
            giantEnabled = config.getBoolean(blockGiantKey);
            ironGolemEnabled = config.getBoolean(blockIronGolemKey);
            magmaCubeEnabled = config.getBoolean(blockMagmaCubeKey);
            mushroomCowEnabled = config.getBoolean(blockMushroomCowKey);
            ocelotEnabled = config.getBoolean(blockOcelotKey);
            pigEnabled = config.getBoolean(blockPigKey);
            pigZombieEnabled = config.getBoolean(blockPigZombieKey);
            sheepEnabled = config.getBoolean(blockSheepKey);
            silverfishEnabled = config.getBoolean(blockSilverfishKey);
            skeletonEnabled = config.getBoolean(blockSkeletonKey);
            slimeEnabled = config.getBoolean(blockSlimeKey);
            snowmanEnabled = config.getBoolean(blockSnowmanKey);
            spiderEnabled = config.getBoolean(blockSpiderKey);
            squidEnabled = config.getBoolean(blockSquidKey);
            villagerEnabled = config.getBoolean(blockVillagerKey);
            wolfEnabled = config.getBoolean(blockWolfKey);
            zombieEnabled = config.getBoolean(blockZombieKey);
            ipControlEnabled = config.getBoolean(ipControlEnabledKey);
            // The IP-Control message keeps its current text when its key is absent, while its
            // switch above falls back to false.
            ipControlMsg = config.getString(ipControlMsgKey, ipControlMsg);
            spongeEnabled = config.getBoolean(recipeSpongeKey);
            mossyCobblestoneEnabled = config.getBoolean(recipeMossyCobblestoneKey);
            netherBrickEnabled = config.getBoolean(recipeNetherBrickKey);
            saddleEnabled = config.getBoolean(recipeSaddleKey);
            expBottleEnabled = config.getBoolean(recipeExpBottleKey);
            mobSpawnerEnabled = config.getBoolean(recipeMobSpawnerKey);
            recordsEnabled = config.getBoolean(recipeRecordsKey);
            slimeBallEnabled = config.getBoolean(recipeSlimeBallKey);
            webEnabled = config.getBoolean(recipeWebKey);
            quitMsg = config.getString(playerQuitMsgKey, quitMsg);
            // Color settings are kept as the plain text written in the file, e.g. "yellow";
            // nothing here checks that a name is a valid color.
            quitColor = config.getString(playerQuitColorKey, quitColor);
        }
    }
}
