/*
 * Holds the plugin's settings as public fields with built-in defaults and keeps them in step with
 * a YAML file at plugins/Commadd/Config.yml. Each setting has a dotted key built from a section
 * prefix, so related settings nest under one YAML section. The constructor runs loadConfig once.
 * If the file exists and carries the current version string, every field is replaced by the file's
 * value. Otherwise the current value of every field is written to the file under its key, along
 * with the version and a header, and the fields stay as they are.
 */
package de.dorderix.commadd.io;

import de.dorderix.commadd.Commadd;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    Commadd c_plugin;

    /**
     * Top-level key whose value is compared with version to decide whether the file is read or
     * rewritten.
     */
    String versionKey = "Version";
    /**
     * Each prefix ends in a dot because Bukkit treats dots in a path as section separators; e.g.
     * joinPrefix + "before-name" gives PlayerJoinMsg.before-name, stored as before-name inside a
     * PlayerJoinMsg section.
     */
    String joinPrefix = "PlayerJoinMsg.";
    String permissionsPrefix = "Permissions.";
    String motdPrefix = "Motd.";
    String blockMobSpawnPrefix = "Block-Mob-Spawn.";
    String ipControlPrefix = "IP-Control.";
    String recipesPrefix = "Recipes.";
    String quitPrefix = "PlayerQuitMsg.";
    /**
     * These keys are built from the prefixes during field initialisation, so the prefix fields
     * must stay declared above them: Java runs field initialisers in order and rejects a forward
     * reference by simple name.
     */
    String joinBeforeNameKey = joinPrefix + "before-name";
    String joinAfterNameKey = joinPrefix + "after-name";
    String joinColorKey = joinPrefix + "color";
    String joinBroadcastKey = joinPrefix + "broadcast";
    String joinBroadcastColorKey = joinPrefix + "broadcast-color";
    String permissionsMsgKey = permissionsPrefix + "msg";
    String permissionsColorKey = permissionsPrefix + "color";
    String motdColorKey = motdPrefix + "color";
    /**
     * One key per mob under Block-Mob-Spawn; each pairs with the matching ...Enabled flag below
     * and is read with getBoolean and written as a boolean.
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
    /**
     * IP-Control holds a flag and a text, so its two keys are read with getBoolean and getString
     * respectively.
     */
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
     * This is both the version written to a new file and the value an existing file must carry to
     * be read. If it changes, every older file fails the check on the next load and is overwritten
     * with the current field values.
     */
    public String version = "2.1.1";
    /**
     * Initial values act as defaults: they fill a new or outdated file, and they stay in place
     * when the file is not read.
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
     * All mob and recipe flags start as false, so a freshly written file lists each of them as
     * false.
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
     * Loading happens during construction, so the fields hold file values or defaults as soon as
     * the object exists.
     */
    public Config(Commadd plugin) {
        c_plugin = plugin;
        loadConfig();
    }

    /**
     * Either reads all settings from the file or writes all of them to it, never both; the branch
     * depends only on whether the file exists and on the version value. Calling it again after
     * fields were changed in memory discards those changes when the file matches, and writes them
     * out when it is missing or outdated.
     */
    public void loadConfig() {
        // A relative path, so it resolves against the working directory of the server process.
        File configFile = new File("plugins/Commadd/Config.yml");
        // The file is parsed before the existence check; a missing file gives an empty
        // configuration, which the else branch then fills. For an outdated file the parsed keys
        // stay in config, so keys the current code no longer sets are saved back unchanged beside
        // the new values.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        // An existing file is only read if its version matches; otherwise the defaults are written
        if (configFile.exists() && version.equals(config.getString(versionKey))) {
            // Every field is overwritten with the lookup result, even for keys absent from a file
            // that passes the version check; such a key yields whatever getString returns for a
            // missing path, not the field's initial value.
            joinBeforeName = config.getString(joinBeforeNameKey);
            joinAfterName = config.getString(joinAfterNameKey);
            joinColor = config.getString(joinColorKey);
            joinBroadcast = config.getString(joinBroadcastKey);
            joinBroadcastColor = config.getString(joinBroadcastColorKey);
            permissionsMsg = config.getString(permissionsMsgKey);
            permissionsColor = config.getString(permissionsColorKey);
            motdColor = config.getString(motdColorKey);
            // A missing key or a value that is not a boolean reads as false.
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
            ipControlEnabled = config.getBoolean(ipEnabledKey);
            ipControlMsg = config.getString(ipMsgKey);
            spongeEnabled = config.getBoolean(spongeKey);
            mossyCobblestoneEnabled = config.getBoolean(mossyCobblestoneKey);
            netherBrickEnabled = config.getBoolean(netherBrickKey);
            saddleEnabled = config.getBoolean(saddleKey);
            expBottleEnabled = config.getBoolean(expBottleKey);
            mobSpawnerEnabled = config.getBoolean(mobSpawnerKey);
            recordsEnabled = config.getBoolean(recordsKey);
            slimeBallEnabled = config.getBoolean(slimeBallKey);
            webEnabled = config.getBoolean(webKey);
            quitMsg = config.getString(quitMsgKey);
            quitColor = config.getString(quitColorKey);
        } else {
            // The header text is saved as a comment at the top of the file.
            config.options().header("Commadd Configuration");
            // Writing the version makes the next load take the read branch, as long as version is
            // unchanged.
            config.set(versionKey, version);
            // Fields are written as they currently stand; on the first construction these are the
            // initial values.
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
            config.set(ipEnabledKey, ipControlEnabled);
            config.set(ipMsgKey, ipControlMsg);
            config.set(spongeKey, spongeEnabled);
            config.set(mossyCobblestoneKey, mossyCobblestoneEnabled);
            config.set(netherBrickKey, netherBrickEnabled);
            config.set(saddleKey, saddleEnabled);
            config.set(expBottleKey, expBottleEnabled);
            config.set(mobSpawnerKey, mobSpawnerEnabled);
            config.set(recordsKey, recordsEnabled);
            config.set(slimeBallKey, slimeBallEnabled);
            config.set(webKey, webEnabled);
            config.set(quitMsgKey, quitMsg);
            config.set(quitColorKey, quitColor);
            // Saving can fail, e.g. when the plugins/Commadd folder cannot be created or written.
            // The failure is only printed, and the fields keep their in-memory values, so the
            // plugin runs on defaults and the next load tries again.
            try {
                config.save(configFile);
            } catch (Exception e) {
                System.out.println("[Commadd] Can't create config file!");
            }
        }
    }
}
