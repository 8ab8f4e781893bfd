package de.dorderix.commadd.io;

import de.dorderix.commadd.Commadd;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds the plugin settings stored in plugins/Commadd/Config.yml. The public fields start at the
 * defaults below and are replaced by file values only when the file's version matches.
 */
public class Config {

    Commadd c_plugin;

    /**
     * Each prefix ends in "." so the keys built from it form nested YAML sections. For example,
     * joinPrefix + "before-name" gives "PlayerJoinMsg.before-name", which is key before-name under
     * the PlayerJoinMsg section.
     */
    String versionKey = "Version";
    String joinPrefix = "PlayerJoinMsg.";
    String permissionsPrefix = "Permissions.";
    String motdPrefix = "Motd.";
    String blockMobSpawnPrefix = "Block-Mob-Spawn.";
    String ipControlPrefix = "IP-Control.";
    String recipesPrefix = "Recipes.";
    String quitPrefix = "PlayerQuitMsg.";
    String joinBeforeNameKey = joinPrefix + "before-name";
    String joinAfterNameKey = joinPrefix + "after-name";
    String joinColorKey = joinPrefix + "color";
    String joinBroadcastKey = joinPrefix + "broadcast";
    String joinBroadcastColorKey = joinPrefix + "broadcast-color";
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
    String ipEnabledKey = ipControlPrefix + "enabled";
    String ipMsgKey = ipControlPrefix + "msg";
    String spongeKey = recipesPrefix + "sponge";
    String mossyCobblestoneKey = recipesPrefix + "mossy-cobblestone";
    String netherBrickKey = recipesPrefix + "nether-brick";
    String saddleKey = recipesPrefix + "saddle";
    String expBottleKey = recipesPrefix + "exp-bottle";
    String mobSpawnerKey = recipesPrefix + "mob-spawner";
    String recordsKey = recipesPrefix + "records";
    String slimeBallKey = recipesPrefix + "slime-ball";
    String webKey = recipesPrefix + "web";
    String quitMsgKey = quitPrefix + "msg";
    String quitColorKey = quitPrefix + "color";

    /**
     * vaa is both the version written to a new file and the value an existing file must carry to
     * be read. If it changes, every older file fails the check on the next load and is overwritten
     * with the current field values.
     */
    public String vaa = "2.1.1";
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
     * Loads as soon as the object is built, so callers see the file's values, or the defaults,
     * right after construction.
     */
    public Config(Commadd plugin) {
        c_plugin = plugin;
        loadConfig();
    }

    /**
     * Reads the settings from the file if its version matches; otherwise writes all current values
     * to it. The relative path resolves against the process working directory.
     */
    public void loadConfig() {
        File configFile = new File("plugins/Commadd/Config.yml");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        // An existing file is only read if its version matches; otherwise the defaults are written
        if (configFile.exists() && vaa.equals(config.getString(versionKey))) {
            // Every field is assigned without a presence check. A key missing from a file that has
            // the right version replaces the default with whatever the library returns for an
            // absent path, not with the initializer value.
            aaa = config.getString(joinBeforeNameKey);
            aba = config.getString(joinAfterNameKey);
            aca = config.getString(joinColorKey);
            ada = config.getString(joinBroadcastKey);
            aea = config.getString(joinBroadcastColorKey);
            baa = config.getString(permissionsMsgKey);
            bba = config.getString(permissionsColorKey);
            caa = config.getString(motdColorKey);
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
            eaa = config.getBoolean(ipEnabledKey);
            eba = config.getString(ipMsgKey);
            faa = config.getBoolean(spongeKey);
            fba = config.getBoolean(mossyCobblestoneKey);
            fca = config.getBoolean(netherBrickKey);
            fda = config.getBoolean(saddleKey);
            fea = config.getBoolean(expBottleKey);
            ffa = config.getBoolean(mobSpawnerKey);
            fga = config.getBoolean(recordsKey);
            fha = config.getBoolean(slimeBallKey);
            fia = config.getBoolean(webKey);
            gaa = config.getString(quitMsgKey);
            gba = config.getString(quitColorKey);
        } else {
            // This branch runs when the file is absent or its Version differs. The file is
            // rewritten from the fields, so hand edits in an outdated file are lost.
            config.options().header("Commadd Configuration");
            // Writing the current version makes the next load take the read branch.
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
            config.set(ipEnabledKey, eaa);
            config.set(ipMsgKey, eba);
            config.set(spongeKey, faa);
            config.set(mossyCobblestoneKey, fba);
            config.set(netherBrickKey, fca);
            config.set(saddleKey, fda);
            config.set(expBottleKey, fea);
            config.set(mobSpawnerKey, ffa);
            config.set(recordsKey, fga);
            config.set(slimeBallKey, fha);
            config.set(webKey, fia);
            config.set(quitMsgKey, gaa);
            config.set(quitColorKey, gba);
            // A failed save is only reported on standard output. The fields keep their values and
            // the plugin goes on running without a file.
            try {
                config.save(configFile);
            } catch (Exception e) {
                System.out.println("[Commadd] Can't create config file!");
            }
        }
    }
}
