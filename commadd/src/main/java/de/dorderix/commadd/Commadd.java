/*
 * Starts the plug-in and holds the state its commands and listeners share. onEnable builds Config
 * first, because addRecipes reads its flags. It then registers the three listeners and a vanish
 * task that runs every 20 ticks, loads four saved maps and fills the command table. onDisable
 * writes those same four maps back. onCommand is the one entry point for every command: it wraps
 * the sender and hands it to the matching table entry. The other methods are small lookups over
 * config values, online players and the kill and death counts.
 */
package de.dorderix.commadd;

import de.dorderix.commadd.api.Console;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;
import de.dorderix.commadd.command.*;
import de.dorderix.commadd.io.Config;
import de.dorderix.commadd.io.SLAPI;
import de.dorderix.commadd.listener.CommaddCreatureListener;
import de.dorderix.commadd.listener.CommaddPlayerListener;
import de.dorderix.commadd.listener.CommaddSignListener;
import de.dorderix.commadd.mail.Mail;
import de.dorderix.commadd.thread.VanishThread;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import net.minecraft.server.v1_4_R1.NBTTagCompound;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_4_R1.command.CraftConsoleCommandSender;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: the server creates it from plugin.yml. It holds the state the
 * commands and listeners share, keyed by lowercase player name unless said otherwise.
 */
public class Commadd extends JavaPlugin {
	
	/**
	 * Read from plugin.yml when the plug-in is enabled.
	 */
	public String version;
	/**
	 * Created in onEnable before anything reads it; /commaddrl reloads it in place.
	 */
	public Config config;
	/**
	 * Shared per-player toggles keyed by lowercase name; /age, for example, adds the caller to
	 * age.
	 */
	public HashSet<String> god = new HashSet<String>(), mute = new HashSet<String>(), vis = new HashSet<String>(),
		spy = new HashSet<String>(), thor = new HashSet<String>(), age = new HashSet<String>();
	/**
	 * The colour each player chose with /cat, one type per lowercase name, so a later /cat
	 * replaces the earlier choice.
	 */
	public HashMap<String, Ocelot.Type> cat = new HashMap<String, Ocelot.Type>();
	/** The place each player left by its last teleport, for /back. */
	public HashMap<String, Location> bloc = new HashMap<String, Location>();
	/** The addresses online while IP-Control is enabled. */
	public HashSet<String> ipa = new HashSet<String>();
	/**
	 * Persisted to countryFile: loaded in onEnable and saved in onDisable.
	 */
	public HashMap<String, String> country = new HashMap<String, String>();
	/**
	 * Warp points stored as Coordinate rather than Location, and persisted to warpFile like
	 * country.
	 */
	public HashMap<String, Coordinate> warp = new HashMap<String, Coordinate>();
	/** Pending /qtp and /qbring requests. */
	public ArrayList<Teleport> tp = new ArrayList<Teleport>();
	/** Kill and death counts by the exact player name. */
	HashMap<String, Integer> kills = new HashMap<String, Integer>(), deaths = new HashMap<String, Integer>();
	/**
	 * Command objects keyed by the lowercase command name that onCommand looks up.
	 */
	HashMap<String, Command> commands = new HashMap<String, Command>();
	/**
	 * Block ids narrowed to bytes, the form getTargetBlock takes; /spawnmob uses this set to see
	 * past these blocks.
	 */
	HashSet<Byte> transparent = new HashSet<Byte>(Arrays.asList((byte) Material.AIR.getId(), (byte) Material.WATER.getId(),
		(byte) Material.STATIONARY_WATER.getId(), (byte) Material.LONG_GRASS.getId(), (byte) Material.SNOW.getId(), (byte) Material.VINE.getId()));
	
	/**
	 * These paths are relative to the server's working directory.
	 */
	File warpFile = new File("plugins/Commadd/data/warps.bin");
	File countryFile = new File("plugins/Commadd/data/countries.bin");
	File killFile = new File("plugins/Commadd/data/kills.bin");
	File deathFile = new File("plugins/Commadd/data/deaths.bin");
	
	@Override
	public void onEnable() {
		version = getDescription().getVersion();
		config = new Config(this);
		getServer().getPluginManager().registerEvents(new CommaddPlayerListener(this), this);
		getServer().getPluginManager().registerEvents(new CommaddCreatureListener(this), this);
		getServer().getPluginManager().registerEvents(new CommaddSignListener(this), this);
		// First run after 20 ticks, then every 20 ticks on the main thread.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new VanishThread(this), 20L, 20L);
		addRecipes();
		// Each load result replaces the empty map the field started with.
		warp = SLAPI.load(warpFile, warp);
		country = SLAPI.load(countryFile, country);
		kills = SLAPI.load(killFile, kills);
		deaths = SLAPI.load(deathFile, deaths);
		// Each key must match the lowercase command name, or onCommand finds nothing and the
		// command silently does nothing.
		commands.put("adventure", new AdventureCommand());
		commands.put("age", new AgeCommand());
		commands.put("back", new BackCommand());
		commands.put("ban", new BanCommand());
		commands.put("ban-ip", new BanIpCommand());
		commands.put("baniplist", new BanIpListCommand());
		commands.put("banlist", new BanListCommand());
		commands.put("blist", new BListCommand());
		commands.put("burn", new BurnCommand());
		commands.put("calc", new CalcCommand());
		commands.put("cat", new CatCommand());
		commands.put("clear", new ClearCommand());
		commands.put("commadd", new CommaddCommand());
		commands.put("commaddc", new CommaddCCommand());
		commands.put("commaddrl", new CommaddRLCommand());
		commands.put("creative", new CreativeCommand());
		commands.put("day", new DayCommand());
		commands.put("deldrops", new DelDropsCommand());
		commands.put("delhome", new DelHomeCommand());
		commands.put("delwarp", new DelWarpCommand());
		commands.put("explosion", new ExplosionCommand());
		commands.put("firework", new FireworkCommand());
		commands.put("fly", new FlyCommand());
		commands.put("getcountry", new GetCountryCommand());
		commands.put("getgm", new GetGmCommand());
		commands.put("gm", new GmCommand());
		commands.put("god", new GodCommand());
		commands.put("grow", new GrowCommand());
		commands.put("heal", new HealCommand());
		commands.put("home", new HomeCommand());
		commands.put("homelist", new HomeListCommand());
		commands.put("i", new ICommand());
		commands.put("inv", new InvCommand());
		commands.put("ip", new IpCommand());
		commands.put("is", new IsCommand());
		commands.put("iteminfo", new ItemInfoCommand());
		commands.put("kick", new KickCommand());
		commands.put("kickall", new KickAllCommand());
		commands.put("killall", new KillAllCommand());
		commands.put("lev", new LevCommand());
		commands.put("lightning", new LightningCommand());
		commands.put("list", new ListCommand());
		commands.put("loc", new LocCommand());
		commands.put("mail", new MailCommand());
		commands.put("more", new MoreCommand());
		commands.put("motd", new MotdCommand());
		commands.put("msg", new MsgCommand());
		commands.put("mspy", new MSpyCommand());
		commands.put("mute", new MuteCommand());
		commands.put("nick", new NickCommand());
		commands.put("night", new NightCommand());
		commands.put("pardon", new PardonCommand());
		commands.put("pardon-ip", new PardonIpCommand());
		commands.put("perm", new PermCommand());
		commands.put("ping", new PingCommand());
		commands.put("play", new PlayCommand());
		commands.put("ptime", new PTimeCommand());
		commands.put("pvpstats", new PvPStatsCommand());
		commands.put("qbring", new QBringCommand());
		commands.put("qtp", new QTpCommand());
		commands.put("real", new RealCommand());
		commands.put("repair", new RepairCommand());
		commands.put("seed", new SeedCommand());
		commands.put("seen", new SeenCommand());
		commands.put("setcountry", new SetCountryCommand());
		commands.put("setdif", new SetDifCommand());
		commands.put("setfoodlev", new SetFoodLevCommand());
		commands.put("sethealth", new SetHealthCommand());
		commands.put("sethome", new SetHomeCommand());
		commands.put("setspawn", new SetSpawnCommand());
		commands.put("setwarp", new SetWarpCommand());
		commands.put("skull", new SkullCommand());
		commands.put("slay", new SlayCommand());
		commands.put("socialspy", new SocialSpyCommand());
		commands.put("spawn", new SpawnCommand());
		commands.put("spawner", new SpawnerCommand());
		commands.put("spawnmob", new SpawnMobCommand());
		commands.put("speed", new SpeedCommand());
		commands.put("subdo", new SubDoCommand());
		commands.put("suicide", new SuicideCommand());
		commands.put("survival", new SurvivalCommand());
		commands.put("tele", new TeleCommand());
		commands.put("thorsword", new ThorSwordCommand());
		commands.put("tp", new TpCommand());
		commands.put("tpa", new TpaCommand());
		commands.put("tpd", new TpdCommand());
		commands.put("tphere", new TpHereCommand());
		commands.put("tpto", new TpToCommand());
		commands.put("tree", new TreeCommand());
		commands.put("ungod", new UnGodCommand());
		commands.put("unmute", new UnMuteCommand());
		commands.put("vanish", new VanishCommand());
		commands.put("warp", new WarpCommand());
		commands.put("warplist", new WarpListCommand());
		commands.put("weather", new WeatherCommand());
		commands.put("wlist", new WListCommand());
		commands.put("workbench", new WorkbenchCommand());
	}
	
	@Override
	public void onDisable() {
		// Only these four maps are written here; the sets, cat, bloc, ipa and tp are not.
		SLAPI.save(warp, warpFile);
		SLAPI.save(country, countryFile);
		SLAPI.save(kills, killFile);
		SLAPI.save(deaths, deathFile);
	}
	
	/**
	 * Runs once from onEnable, and each recipe is added only when its config flag is true.
	 */
	void addRecipes() {
		if(config.spongeEnabled)
			getServer().addRecipe(new ShapelessRecipe(new ItemStack(Material.SPONGE)).addIngredient(Material.SAND).addIngredient(Material.STRING));
		if(config.mossyCobblestoneEnabled)
			getServer().addRecipe(new ShapelessRecipe(new ItemStack(Material.MOSSY_COBBLESTONE)).addIngredient(Material.COBBLESTONE).addIngredient(Material.VINE));
		if(config.netherBrickEnabled)
			getServer().addRecipe(new ShapelessRecipe(new ItemStack(Material.NETHER_BRICK)).addIngredient(Material.NETHERRACK).addIngredient(Material.CLAY_BRICK));
		// A two-row shape: three leather on top, then leather, iron ingot, leather.
		if(config.saddleEnabled)
			getServer().addRecipe(new ShapedRecipe(new ItemStack(Material.SADDLE)).shape("LLL", "LIL").setIngredient('L', Material.LEATHER).setIngredient('I', Material.IRON_INGOT));
		if(config.expBottleEnabled)
			getServer().addRecipe(new ShapelessRecipe(new ItemStack(Material.EXP_BOTTLE)).addIngredient(Material.GLASS_BOTTLE).addIngredient(Material.GLOWSTONE_DUST));
		// Nine iron bars filling the whole grid.
		if(config.mobSpawnerEnabled)
			getServer().addRecipe(new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER)).shape("III", "III", "III").setIngredient('I', Material.IRON_FENCE));
		// One record for each dye colour, from 2256 (13) to 2266 (11), the records /play knows.
		if(config.recordsEnabled) {
			// With i = 0 the result is GOLD_RECORD itself with ink sack data 0; with i = 10 it is
			// the id plus 10 with data 10.
			for(int i = 0; i < 11; i++) {
				getServer().addRecipe(new ShapelessRecipe(new ItemStack(Material.GOLD_RECORD.getId() + i)).addIngredient(Material.DIAMOND).addIngredient(Material.INK_SACK, i));
			}
		}
		// Also uses ink sack data 2, but with sugar instead of diamond, so it does not clash with
		// the record recipe for i = 2.
		if(config.slimeBallEnabled)
			getServer().addRecipe(new ShapelessRecipe(new ItemStack(Material.SLIME_BALL)).addIngredient(Material.SUGAR).addIngredient(Material.INK_SACK, 2));
		// Five strings in an X shape.
		if(config.webEnabled)
			getServer().addRecipe(new ShapedRecipe(new ItemStack(Material.WEB)).shape("S S", " S ", "S S").setIngredient('S', Material.STRING));
	}
	
	@Override
	public boolean onCommand(CommandSender cs, org.bukkit.command.Command cmd, String label, String[] args) {
		Sender sender;
		// Players become User and the console becomes Console, so commands can test the sender
		// with instanceof; any other sender stays a plain Sender.
		if(cs instanceof Player)
			sender = new User((Player) cs);
		else if(cs instanceof CraftConsoleCommandSender)
			sender = new Console((CraftConsoleCommandSender) cs);
		else
			sender = new Sender(cs);
		// A name with no entry is ignored without any message.
		Command command = commands.get(cmd.getName().toLowerCase());
		if(command != null)
			command.execute(this, sender, args);
		// Always true, so Bukkit never prints the plugin.yml usage text, even for bad arguments.
		return true;
	}
	
	/**
	 * The online player as a User, else null.
	 */
	public User getUser(String name) {
		// Each call wraps the player in a new User.
		Player p = getServer().getPlayer(name);
		if(p == null)
			return null;
		return new User(p);
	}
	
	/**
	 * 1 join before-name, 2 join after-name, 3 join broadcast, 4 quit message.
	 */
	public String getPJM(int i) {
		// Any number other than 1 to 3, including 0 or 5, gives the quit message.
		switch(i) {
			case 1: return config.joinBeforeName;
			case 2: return config.joinAfterName;
			case 3: return config.joinBroadcast;
			default: return config.quitMsg;
		}
	}
	
	/**
	 * The colour named by 1 join colour, 2 permissions colour, 3 motd colour, 4 join broadcast
	 * colour, 5 quit colour. A name that is no colour leaves the text uncoloured.
	 */
	public ChatColor getColor(int i) {
		// i must be 1 to 5, since it indexes the array as i - 1; getColor(3), for example, reads
		// motdColor. A value such as dark_red becomes DARK_RED.
		String[] names = {config.joinColor, config.permissionsColor, config.motdColor, config.joinBroadcastColor, config.quitColor};
		try {
			return ChatColor.valueOf(names[i - 1].toUpperCase());
		} catch(IllegalArgumentException e) {
			return ChatColor.RESET;
		}
	}
	
	/**
	 * The firework colour of that name, such as red or aqua; null for none.
	 */
	public Color getColor(String name) {
		try {
			// Reads the public static field of Color with that name, so aqua gives Color.AQUA. Any
			// exception, including a null name, gives null.
			return (Color) Color.class.getField(name.toUpperCase()).get(null);
		} catch(Exception e) {
			return null;
		}
	}
	
	/**
	 * The colour of an & code; a code that is no colour leaves the text uncoloured.
	 */
	public ChatColor getChatColor(char c) {
		// getByChar('c') gives red; an unknown character such as 'z' returns null and is mapped to
		// RESET.
		ChatColor cc = ChatColor.getByChar(c);
		if(cc == null)
			return ChatColor.RESET;
		return cc;
	}
	
	/**
	 * The Block-Mob-Spawn flags in Config's order: blaze 0 to zombie 25, bat 26, witch 27,
	 * wither 28.
	 */
	public boolean getBlocked(int i) {
		// i indexes this array directly, so it must be 0 to 28; getBlocked(4), for example,
		// returns creeperEnabled.
		boolean[] b = {config.blazeEnabled, config.caveSpiderEnabled, config.chickenEnabled, config.cowEnabled,
			config.creeperEnabled, config.enderCrystalEnabled, config.enderDragonEnabled, config.endermanEnabled,
			config.ghastEnabled, config.giantEnabled, config.ironGolemEnabled, config.magmaCubeEnabled,
			config.mushroomCowEnabled, config.ocelotEnabled, config.pigEnabled, config.pigZombieEnabled, config.sheepEnabled,
			config.silverfishEnabled, config.skeletonEnabled, config.slimeEnabled, config.snowmanEnabled, config.spiderEnabled,
			config.squidEnabled, config.villagerEnabled, config.wolfEnabled, config.zombieEnabled, config.batEnabled,
			config.witchEnabled, config.witherEnabled};
		return b[i];
	}
	
	public boolean getIPKickEnabled() {
		return config.ipControlEnabled;
	}
	
	public String getIPKickMsg() {
		return config.ipControlMsg;
	}
	
	public String getPermMessage() {
		return config.permissionsMsg;
	}
	
	public float getStandardSpeed() {
		return config.standard;
	}
	
	public boolean getSpeedResetOnJoin() {
		return config.resetOnJoin;
	}
	
	public boolean checkForUpdates() {
		return config.updateCheckEnabled;
	}
	
	/**
	 * The block ids a line of sight passes: air, water, tall grass, snow and vines.
	 */
	public HashSet<Byte> getTransparent() {
		// Returns the shared set itself, so a caller that changes it changes it for everyone.
		return transparent;
	}
	
	/**
	 * The material of that name in any case, such as stone; null for none.
	 */
	public Material getMaterial(String name) {
		// The name is upper-cased and must then match the enum name exactly, so stone gives STONE
		// but a name with spaces gives null.
		return Material.getMaterial(name.toUpperCase());
	}
	
	/**
	 * Compares display names, not account names, ignoring case; returns the first match or null.
	 */
	public Player getPlayerNick(String nick) {
		for(Player p : getServer().getOnlinePlayers()) {
			if(p.getDisplayName().equalsIgnoreCase(nick))
				return p;
		}
		return null;
	}
	
	/**
	 * An online player's own name when one matches, ignoring case, else the name as given.
	 */
	public String getPlayerListName(String name) {
		for(Player p : getServer().getOnlinePlayers()) {
			if(p.getName().equalsIgnoreCase(name))
				return p.getName();
		}
		return name;
	}
	
	/**
	 * A player skull item owned by that name; null on failure.
	 */
	public net.minecraft.server.v1_4_R1.ItemStack getPlayerSkull(String name) {
		try {
			// A skull item, count 1, damage value 3; the owner name is first matched against
			// online players to get its proper case.
			net.minecraft.server.v1_4_R1.ItemStack is = new net.minecraft.server.v1_4_R1.ItemStack(Material.SKULL_ITEM.getId(), 1, 3);
			NBTTagCompound tag = new NBTTagCompound();
			tag.setString("SkullOwner", getPlayerListName(name));
			is.setTag(tag);
			return is;
		} catch(Exception e) {
			return null;
		}
	}
	
	public String getDate(long ms) {
		// Day.month.year with a 24-hour clock, in the JVM's default time zone; a new formatter is
		// made on each call.
		return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date(ms));
	}
	
	public int getKills(String name) {
		// Case-sensitive lookup: a name never seen counts as 0.
		Integer i = kills.get(name);
		return i == null ? 0 : i;
	}
	
	public int getDeaths(String name) {
		Integer i = deaths.get(name);
		return i == null ? 0 : i;
	}
	
	public void incrementKills(String name) {
		// The first kill stores 1, because getKills reports 0 for a missing name.
		kills.put(name, getKills(name) + 1);
	}
	
	public void incrementDeaths(String name) {
		deaths.put(name, getDeaths(name) + 1);
	}
	
	public String formatMailIn(Mail mail) {
		return "From: " + mail.getFrom() + ", Subject: " + mail.getSubject();
	}
	
	public String formatMailOut(Mail mail) {
		return "To: " + mail.getTo() + ", Subject: " + mail.getSubject();
	}
	
	public boolean isSword(ItemStack item) {
		// A null item has type null, which matches none of the five swords, so the result is
		// false.
		Material m = item == null ? null : item.getType();
		return m == Material.WOOD_SWORD || m == Material.STONE_SWORD || m == Material.IRON_SWORD || m == Material.GOLD_SWORD
			|| m == Material.DIAMOND_SWORD;
	}
	
}
