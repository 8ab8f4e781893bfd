// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.craftbukkit.v1_4_R1;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_4_R1.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_4_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_4_R1.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.SimplePluginManager;

/**
 * The server: one world in memory, the online players, bans, white-list, recipes, the plug-ins
 * of plugins/ and their scheduler. Everything lives in memory and is gone after a stop.
 */
public class CraftServer implements Server {

	private final List<CraftPlayer> players = new ArrayList<CraftPlayer>();
	private final List<CraftWorld> worlds = new ArrayList<CraftWorld>();
	private final Set<String> bannedNames = new TreeSet<String>(), bannedIps = new TreeSet<String>(),
		whitelist = new TreeSet<String>();
	private final Map<String, long[]> played = new HashMap<String, long[]>();
	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private final SimplePluginManager pluginManager = new SimplePluginManager(this);
	private final CraftScheduler scheduler = new CraftScheduler();
	private final CraftConsoleCommandSender console = new CraftConsoleCommandSender(this);
	private int entityIds;

	public CraftServer() {
		worlds.add(new CraftWorld(this, "world", 4242L));
		Bukkit.setServer(this);
	}

	/** Loads and enables the plug-ins in plugins/ of the working folder. */
	public void start() {
		File folder = new File("plugins");
		folder.mkdirs();
		pluginManager.loadPlugins(folder);
		pluginManager.enablePlugins();
	}

	/** Disables the plug-ins; the players are let go without quit events. */
	public void stop() {
		pluginManager.disablePlugins();
		scheduler.cancelAllTasks();
		players.clear();
	}

	public void tick(int ticks) {
		for(int i = 0; i < ticks; i++) scheduler.tick();
	}

	public int nextEntityId() {
		return ++entityIds;
	}

	public CraftConsoleCommandSender getConsoleSender() {
		return console;
	}

	/* Players */

	/** A player connects; null when the name or address is banned or the name is online already. */
	public CraftPlayer join(String name, String ip) {
		if(isBanned(name) || bannedIps.contains(ip)) {
			System.out.println(name + " [/" + ip + "] was refused: banned");
			return null;
		}
		// A second login with a name already online is refused here; CraftBukkit instead kicks the
		// player who is already online.
		if(getPlayerExact(name) != null) {
			System.out.println(name + " is already online");
			return null;
		}
		CraftPlayer p = new CraftPlayer(this, name, ip, getWorld().getSpawnLocation());
		long now = System.currentTimeMillis();
		long[] times = played.get(name.toLowerCase());
		if(times == null) played.put(name.toLowerCase(), new long[] {now, now});
		else times[1] = now;
		players.add(p);
		getWorld().addEntity(p);
		PlayerJoinEvent event = new PlayerJoinEvent(p, ChatColor.YELLOW + name + " joined the game.");
		pluginManager.callEvent(event);
		if(players.contains(p) && event.getJoinMessage() != null) broadcast(event.getJoinMessage());
		return p;
	}

	public void quit(CraftPlayer p) {
		if(!players.contains(p)) return;
		PlayerQuitEvent event = new PlayerQuitEvent(p, ChatColor.YELLOW + p.getName() + " left the game.");
		pluginManager.callEvent(event);
		players.remove(p);
		getWorld().removeEntity(p);
		played.get(p.getName().toLowerCase())[1] = System.currentTimeMillis();
		if(event.getQuitMessage() != null) broadcast(event.getQuitMessage());
	}

	public void kick(CraftPlayer p, String message) {
		System.out.println(p.getName() + " was kicked: " + message);
		// No PlayerKickEvent is fired, so plug-ins cannot cancel the kick or change its message as
		// they can on Bukkit; only the quit event runs.
		quit(p);
	}

	/** Chat goes through the chat event; a line starting with / runs a command. */
	public void chat(CraftPlayer p, String message) {
		if(message.startsWith("/")) {
			dispatchCommand(p, message.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(false, p, message, new LinkedHashSet<Player>(players));
		pluginManager.callEvent(event);
		if(event.isCancelled()) return;
		// The event's format is not applied; Bukkit builds the line by formatting getFormat() with
		// the display name and the message.
		String line = "<" + p.getDisplayName() + "> " + event.getMessage();
		System.out.println(line);
		for(Player r : event.getRecipients()) ((CraftPlayer) r).receive(line);
	}

	/** The player dies: the death is announced and the player respawns at the world spawn. */
	public void die(CraftPlayer p) {
		PlayerDeathEvent event = new PlayerDeathEvent(p, p.getName() + " died");
		pluginManager.callEvent(event);
		if(event.getDeathMessage() != null) broadcast(event.getDeathMessage());
		// The respawn happens at once and fires no PlayerRespawnEvent, unlike Bukkit.
		p.respawn(getWorld().getSpawnLocation());
	}

	public void broadcast(String message) {
		System.out.println(message);
		for(CraftPlayer p : players) p.receive(message);
	}

	/** Runs a command line (without the /) of a plug-in; true when a command was found. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		// Runs of spaces collapse here, so no empty arguments arise; Bukkit splits on each single
		// space.
		String[] parts = line.trim().split(" +");
		PluginCommand command = pluginManager.getCommand(parts[0]);
		if(command == null) {
			sender.sendMessage("Unknown command. Type \"help\" for help.");
			return false;
		}
		try {
			// A false result from onCommand is dropped and no permission is checked; Bukkit's
			// PluginCommand sends the usage message on false.
			command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		} catch(Throwable t) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			t.printStackTrace(System.out);
		}
		return true;
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	public CraftPlayer getPlayerExact(String name) {
		for(CraftPlayer p : players) {
			if(p.getName().equalsIgnoreCase(name)) return p;
		}
		return null;
	}

	public CraftPlayer getPlayer(String name) {
		CraftPlayer found = getPlayerExact(name);
		if(found != null) return found;
		// The first prefix match in join order wins; Bukkit picks the matching name closest in
		// length.
		for(CraftPlayer p : players) {
			if(p.getName().toLowerCase().startsWith(name.toLowerCase())) return p;
		}
		return null;
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		// Returns a new object on each call, even for an online name; Bukkit returns the online
		// Player or a cached entry.
		return new CraftOfflinePlayer(this, name);
	}

	/* Bans, white-list, play times */

	public boolean isBanned(String name) {
		return bannedNames.contains(name.toLowerCase());
	}

	public void setBanned(String name, boolean banned) {
		if(banned) bannedNames.add(name.toLowerCase());
		else bannedNames.remove(name.toLowerCase());
	}

	public boolean isWhitelisted(String name) {
		return whitelist.contains(name.toLowerCase());
	}

	public void setWhitelisted(String name, boolean value) {
		if(value) whitelist.add(name.toLowerCase());
		else whitelist.remove(name.toLowerCase());
	}

	public Set<String> getWhitelist() {
		return whitelist;
	}

	/** First and last played in ms, or null for a name never seen. */
	public long[] getPlayed(String name) {
		return played.get(name.toLowerCase());
	}

	public void banIP(String address) {
		bannedIps.add(address);
	}

	public void unbanIP(String address) {
		bannedIps.remove(address);
	}

	public Set<String> getIPBans() {
		return new TreeSet<String>(bannedIps);
	}

	public Set<OfflinePlayer> getBannedPlayers() {
		Set<OfflinePlayer> set = new LinkedHashSet<OfflinePlayer>();
		for(String name : bannedNames) set.add(getOfflinePlayer(name));
		return set;
	}

	/* Worlds, recipes, plug-ins */

	public CraftWorld getWorld() {
		return worlds.get(0);
	}

	public World getWorld(String name) {
		for(CraftWorld w : worlds) {
			if(w.getName().equals(name)) return w;
		}
		return null;
	}

	public String getMotd() {
		// A fixed text; CraftBukkit reads the motd from server.properties.
		return "A Minecraft Server";
	}

	public boolean addRecipe(Recipe recipe) {
		recipes.add(recipe);
		return true;
	}

	public Iterator<Recipe> recipeIterator() {
		return recipes.iterator();
	}

	public SimplePluginManager getPluginManager() {
		return pluginManager;
	}

	public CraftScheduler getScheduler() {
		return scheduler;
	}
}
