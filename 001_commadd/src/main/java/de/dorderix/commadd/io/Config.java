package de.dorderix.commadd.io;

import de.dorderix.commadd.Commadd;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Maps the plugin's settings to their paths in plugins/Commadd/Config.yml and holds the loaded
 * values in the public fields below.
 */
public class Config {
    Commadd plugin;
    String versionKey = "Version";
    String playerJoinMsgPrefix = "PlayerJoinMsg.";
    String permissionsPrefix = "Permissions.";
    String motdPrefix = "Motd.";
    String blockMobSpawnPrefix = "Block-Mob-Spawn.";
    String ipControlPrefix = "IP-Control.";
    String recipesPrefix = "Recipes.";
    String playerQuitMsgPrefix = "PlayerQuitMsg.";
    /**
     * Keys are built as prefix plus name, e.g. "PlayerJoinMsg." + "before-name" gives
     * "PlayerJoinMsg.before-name". Bukkit reads the dot as a path separator, so each prefix
     * becomes a nested YAML section.
     */
    String playerJoinBeforeNameKey = playerJoinMsgPrefix + "before-name";
    String playerJoinAfterNameKey = playerJoinMsgPrefix + "after-name";
    String playerJoinColorKey = playerJoinMsgPrefix + "color";
    String playerJoinBroadcastKey = playerJoinMsgPrefix + "broadcast";
    String playerJoinBroadcastColorKey = playerJoinMsgPrefix + "broadcast-color";
    String permissionsMsgKey = permissionsPrefix + "msg";
    String permissionsColorKey = permissionsPrefix + "color";
    String motdColorKey = motdPrefix + "color";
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
    String ipControlEnabledKey = ipControlPrefix + "enabled";
    String ipControlMsgKey = ipControlPrefix + "msg";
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
    public String vaa = "2.1.2";
    public String aaa = "Hello";
    public String aba = "We welcome you in this server!";
    public String aca = "green";
    public String ada = "joined the game.";
    public String aea = "yellow";
    public String baa = "Server Permissions";
    public String bba = "dark_red";
    public String caa = "dark_blue";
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
    public boolean eaa = false;
    public String eba = "Your IP is soon on this server!";
    public boolean faa = false;
    public boolean fba = false;
    public boolean fca = false;
    public boolean fda = false;
    public boolean fea = false;
    public boolean ffa = false;
    public boolean fga = false;
    public boolean fha = false;
    public boolean fia = false;
    public String gaa = "left the game.";
    public String gba = "yellow";

    /**
     * The values are loaded as soon as the object is built, so the fields hold file values, or
     * defaults for a new file, before any caller reads them.
     */
    public Config(Commadd plugin) {
        this.plugin = plugin;
        loadConfig();
    }
    
    /**
     * A missing file is created from the current field values. An existing file is read into the
     * fields. The two branches never both run.
     */
    public void loadConfig() {
        // This relative path is resolved against the server's working directory, not the plugin's
        // data folder.
        File configFile = new File("plugins/Commadd/Config.yml");
        // Bukkit returns an empty configuration when the file does not exist, so loading before
        // the exists check is harmless.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        if(!configFile.exists()) {
            // The header is set only when the file is first written.
            config.options().header("Commadd Configuration");
            config.set(versionKey, vaa);
            config.set(playerJoinBeforeNameKey, aaa);
            config.set(playerJoinAfterNameKey, aba);
            config.set(playerJoinColorKey, aca);
            config.set(playerJoinBroadcastKey, ada);
            config.set(playerJoinBroadcastColorKey, aea);
            config.set(permissionsMsgKey, baa);
            config.set(permissionsColorKey, bba);
            config.set(motdColorKey, caa);
            config.set(blockBlazeKey, daa);
            config.set(blockCaveSpiderKey, dba);
            config.set(blockChickenKey, dca);
            config.set(blockCowKey, dda);
            config.set(blockCreeperKey, dea);
            config.set(blockEnderCrystalKey, dfa);
            config.set(blockEnderDragonKey, dga);
            config.set(blockEndermanKey, dha);
            config.set(blockGhastKey, dia);
            config.set(blockGiantKey, dja);
            config.set(blockIronGolemKey, dka);
            config.set(blockMagmaCubeKey, dla);
            config.set(blockMushroomCowKey, dma);
            config.set(blockOcelotKey, dna);
            config.set(blockPigKey, doa);
            config.set(blockPigZombieKey, dpa);
            config.set(blockSheepKey, dqa);
            config.set(blockSilverfishKey, dra);
            config.set(blockSkeletonKey, dsa);
            config.set(blockSlimeKey, dta);
            config.set(blockSnowmanKey, dua);
            config.set(blockSpiderKey, dva);
            config.set(blockSquidKey, dwa);
            config.set(blockVillagerKey, dxa);
            config.set(blockWolfKey, dya);
            config.set(blockZombieKey, dza);
            config.set(ipControlEnabledKey, eaa);
            config.set(ipControlMsgKey, eba);
            config.set(recipeSpongeKey, faa);
            config.set(recipeMossyCobblestoneKey,fba);
            config.set(recipeNetherBrickKey, fca);
            config.set(recipeSaddleKey, fda);
            config.set(recipeExpBottleKey, fea);
            config.set(recipeMobSpawnerKey, ffa);
            config.set(recipeRecordsKey, fga);
            config.set(recipeSlimeBallKey, fha);
            config.set(recipeWebKey, fia);
            config.set(playerQuitMsgKey, gaa);
            config.set(playerQuitColorKey, gba);
            // If saving fails, only a console line is printed. The fields keep their defaults, so
            // the plugin still runs on them.
            try {
                config.save(configFile);
            } catch(Exception e) {
                System.out.println("[Commadd] Can't create config file!");
            }
        } else {
            // On a version mismatch only the version key is rewritten. Keys that the existing file
            // lacks are not added.
            if(!vaa.equals(config.getString(versionKey))) {
                config.set(versionKey, vaa);
                try {
                    config.save(configFile);
                } catch(Exception e) {
                    System.out.println("[Commadd] Can't save config file!");
                }
            }
            // Each read replaces the built-in default, which a key the file lacks keeps.
            aaa = config.getString(playerJoinBeforeNameKey, aaa);
            aba = config.getString(playerJoinAfterNameKey, aba);
            aca = config.getString(playerJoinColorKey, aca);
            ada = config.getString(playerJoinBroadcastKey, ada);
            aea = config.getString(playerJoinBroadcastColorKey, aea);
            baa = config.getString(permissionsMsgKey, baa);
            bba = config.getString(permissionsColorKey, bba);
            caa = config.getString(motdColorKey, caa);
            // Bukkit's getBoolean yields false for a missing key, which is the same as the default
            // of every flag here.
            daa = config.getBoolean(blockBlazeKey);
            dba = config.getBoolean(blockCaveSpiderKey);
            dca = config.getBoolean(blockChickenKey);
            dda = config.getBoolean(blockCowKey);
            dea = config.getBoolean(blockCreeperKey);
            dfa = config.getBoolean(blockEnderCrystalKey);
            dga = config.getBoolean(blockEnderDragonKey);
            dha = config.getBoolean(blockEndermanKey);
            dia = config.getBoolean(blockGhastKey);
            dja = config.getBoolean(blockGiantKey);
            dka = config.getBoolean(blockIronGolemKey);
            dla = config.getBoolean(blockMagmaCubeKey);
            dma = config.getBoolean(blockMushroomCowKey);
            dna = config.getBoolean(blockOcelotKey);
            doa = config.getBoolean(blockPigKey);
            dpa = config.getBoolean(blockPigZombieKey);
            dqa = config.getBoolean(blockSheepKey);
            dra = config.getBoolean(blockSilverfishKey);
            dsa = config.getBoolean(blockSkeletonKey);
            dta = config.getBoolean(blockSlimeKey);
            dua = config.getBoolean(blockSnowmanKey);
            dva = config.getBoolean(blockSpiderKey);
            dwa = config.getBoolean(blockSquidKey);
            dxa = config.getBoolean(blockVillagerKey);
            dya = config.getBoolean(blockWolfKey);
            dza = config.getBoolean(blockZombieKey);
            eaa = config.getBoolean(ipControlEnabledKey);
            eba = config.getString(ipControlMsgKey, eba);
            faa = config.getBoolean(recipeSpongeKey);
            fba = config.getBoolean(recipeMossyCobblestoneKey);
            fca = config.getBoolean(recipeNetherBrickKey);
            fda = config.getBoolean(recipeSaddleKey);
            fea = config.getBoolean(recipeExpBottleKey);
            ffa = config.getBoolean(recipeMobSpawnerKey);
            fga = config.getBoolean(recipeRecordsKey);
            fha = config.getBoolean(recipeSlimeBallKey);
            fia = config.getBoolean(recipeWebKey);
            gaa = config.getString(playerQuitMsgKey, gaa);
            gba = config.getString(playerQuitColorKey, gba);
        }
    }
}
