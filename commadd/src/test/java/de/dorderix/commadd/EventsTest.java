/*
 * Drives the plugin's event handlers through the test server and checks the results. The events
 * are joins and quits, chat, teleports, entity and block clicks, deaths, creature spawns and sign
 * edits. Each one is fired through the server, and the tests then check messages, plugin maps and
 * world state. Tests that need other settings pass YAML to config and then restart.
 */
package de.dorderix.commadd;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_4_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_4_R1.entity.CraftPlayer;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Zombie;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class EventsTest extends ServerTest {

	/**
	 * Fires a right-click on an entity, the event that the age, cat and thor modes react to.
	 */
	private void click(CraftPlayer p, Entity e) {
		server.getPluginManager().callEvent(new PlayerInteractEntityEvent(p, e));
	}

	@Test
	public void joinGreetsListsOnlineAndCountsMail() {
		CraftPlayer alice = join("Alice");
		CraftPlayer bob = join("Bob");
		// The newcomer's messages come in this order: greeting with the name, welcome line, online
		// list, mail header, mail count, and finally the join broadcast that others also see.
		assertEquals(Arrays.asList(ChatColor.GREEN + "Hello Bob!", ChatColor.GREEN + "We welcome you in this server!",
			ChatColor.LIGHT_PURPLE + "Online Players: Alice, Bob", ChatColor.GOLD + "MailAccount",
			ChatColor.YELLOW + "You have 0 mails", ChatColor.YELLOW + "Bob joined the game."), bob.getMessages());
		assertEquals(ChatColor.YELLOW + "Bob joined the game.", alice.getMessages().get(alice.getMessages().size() - 1));
		// A first-time player gets the country "Unknown", stored under the lowercased name.
		assertEquals("Unknown", plugin.country.get("bob"));
		// 0.2 is the standard walk speed, so no speed reset happens unless it is configured.
		assertEquals(0.2F, bob.getWalkSpeed(), 0);
	}

	@Test
	public void joinAndQuitMessagesFollowConfig() throws Exception {
		// before-name is quoted so its trailing space survives YAML. "!" follows the name, and
		// broadcast-color nocolor gives a RESET prefix.
		config("PlayerJoinMsg:\n  before-name: 'Hi '\n  after-name: Enjoy\n  color: red\n  broadcast: ' is here'\n"
			+ "  broadcast-color: nocolor\nPlayerQuitMsg:\n  msg: ' has gone'\n  color: gold\n");
		restart();
		CraftPlayer alice = join("Alice");
		CraftPlayer bob = join("Bob");
		List<String> said = bob.getMessages();
		assertEquals(ChatColor.RED + "Hi Bob!", said.get(0));
		assertEquals(ChatColor.RED + "Enjoy", said.get(1));
		assertEquals(ChatColor.RESET + "Bob is here", said.get(said.size() - 1));
		server.quit(bob);
		// The quit text uses the colour and message from PlayerQuitMsg, placed after the name.
		assertEquals(ChatColor.GOLD + "Bob has gone", alice.getMessages().get(alice.getMessages().size() - 1));
	}

	@Test
	public void joinCountsOneMailAndKeepsKnownCountry() {
		CraftPlayer alice = join("Alice");
		reply(alice, "/mail send Bob Hi see you");
		// One mail gives the singular "1 mail", where zero gives "0 mails".
		assertTrue(join("Bob").getMessages().contains(ChatColor.YELLOW + "You have 1 mail"));
		plugin.country.put("carol", "Germany");
		join("Carol");
		// A country already on record is not replaced by "Unknown" on join.
		assertEquals("Germany", plugin.country.get("carol"));
	}

	@Test
	public void joinResetsSpeedWhenConfigured() throws Exception {
		config("Speed:\n  reset-on-join: true\n  standard: 0.5\n");
		restart();
		CraftPlayer alice = join("Alice");
		// With reset-on-join set, the standard value becomes both the fly speed and the walk
		// speed.
		assertEquals(0.5F, alice.getFlySpeed(), 0);
		assertEquals(0.5F, alice.getWalkSpeed(), 0);
	}

	@Test
	public void joinHidesVanishedFromNewcomer() {
		CraftPlayer alice = join("Alice");
		reply(alice, "/vanish");
		CraftPlayer bob = join("Bob");
		// Only the newcomer loses sight of the vanished player, who still sees everyone else.
		assertFalse(bob.canSee(alice));
		assertTrue(alice.canSee(bob));
	}

	@Test
	public void ipControlKicksSecondPlayerFromSameIp() throws Exception {
		config("IP-Control:\n  enabled: true\n  msg: One per IP\n");
		restart();
		CraftPlayer alice = join("Alice");
		CraftPlayer bob = join("Bob");
		// Bob arrives from the same default address as Alice, so he is kicked with the configured
		// message.
		assertEquals("You were kicked: One per IP", bob.getMessages().get(0));
		assertFalse(bob.isOnline());
		// The kicked player's quit must not free the address the first player still holds.
		assertFalse(join("Dave").isOnline());
		// A player from a different address gets in. Once the first holder of the shared address
		// quits, a new player from that address can join.
		assertTrue(server.join("Eve", "10.0.0.2").isOnline());
		server.quit(alice);
		assertTrue(join("Carol").isOnline());
	}

	@Test
	public void joinLogsAvailableUpdate() throws Exception {
		String[] latest = {"9.9"};
		// Port 0 lets the system pick a free port. The handler answers every request with the
		// current latest string.
		HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		web.createContext("/", x -> {
			byte[] b = latest[0].getBytes();
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		web.start();
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		try {
			// The HTTP proxy settings point at the local server, so the plugin's update request
			// lands here whatever host it names.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", "" + web.getAddress().getPort());
			config("UpdateCheck:\n  enabled: true\n");
			restart();
			// Standard output is captured only after restart, so the log holds just what the two
			// joins print.
			System.setOut(new PrintStream(log, true));
			join("Alice");
			// Serving the plugin's own version means the second join finds no update.
			latest[0] = plugin.version;
			join("Bob");
		} finally {
			// Restores stdout, clears the proxy properties and stops the server even if a step
			// throws, so later tests are not affected.
			System.setOut(out);
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			web.stop(0);
		}
		String s = log.toString();
		assertTrue(s.contains("[Commadd] An update for Commadd is available: Commadd v9.9"));
		// Matching first and last index proves the update line appears exactly once.
		assertEquals(s.indexOf("An update"), s.lastIndexOf("An update"));
	}

	@Test
	public void quitBroadcastsAndClearsBackAndSpy() {
		CraftPlayer alice = join("Alice");
		CraftPlayer bob = join("Bob");
		bob.teleport(new Location(server.getWorld(), 10, 70, 10));
		reply(bob, "/socialspy");
		// The teleport created a back-location entry and socialspy added a spy entry, both under
		// the lowercased name. Quitting clears both.
		assertTrue(plugin.bloc.containsKey("bob") && plugin.spy.contains("bob"));
		server.quit(bob);
		assertEquals(ChatColor.YELLOW + "Bob left the game.", alice.getMessages().get(alice.getMessages().size() - 1));
		assertFalse(plugin.bloc.containsKey("bob") || plugin.spy.contains("bob"));
	}

	@Test
	public void chatColoursAndMutes() {
		CraftPlayer alice = join("Alice");
		CraftPlayer bob = join("Bob");
		alice.chat("&cHi");
		// A leading &c becomes red in the text other players see.
		assertEquals("<Alice> " + ChatColor.RED + "Hi", bob.getMessages().get(bob.getMessages().size() - 1));
		assertEquals(ChatColor.GREEN + "Successfully muted Alice", reply(bob, "/mute Alice"));
		int heard = bob.getMessages().size();
		// A muted player's chat is dropped: it gets no reply, and others receive nothing new.
		assertTrue(replies(alice, "muted").isEmpty());
		assertEquals(heard, bob.getMessages().size());
	}

	@Test
	public void chatCodesWithoutColour() {
		CraftPlayer alice = join("Alice");
		// An unknown code at the start becomes RESET. A bare "&" and a code in the middle of the
		// text stay as typed.
		assertEquals("<Alice> " + ChatColor.RESET + "Hi", reply(alice, "&zHi"));
		assertEquals("<Alice> &", reply(alice, "&"));
		assertEquals("<Alice> a&cb", reply(alice, "a&cb"));
	}

	@Test
	public void teleportStoresPlaceLeft() {
		CraftPlayer alice = join("Alice");
		Location first = new Location(server.getWorld(), 10, 70, 10);
		alice.teleport(first);
		// bloc holds the place left on each teleport. The first teleport records the spawn point,
		// and the second records the first target.
		assertEquals(server.getWorld().getSpawnLocation(), plugin.bloc.get("alice"));
		alice.teleport(new Location(server.getWorld(), 20, 70, 20));
		assertEquals(first, plugin.bloc.get("alice"));
	}

	@Test
	public void ageTogglesMobsOnRightClick() {
		CraftPlayer alice = join("Alice");
		Location l = server.getWorld().getSpawnLocation();
		Ageable cow = (Ageable) server.getWorld().spawnEntity(l, EntityType.COW);
		Zombie zombie = (Zombie) server.getWorld().spawnEntity(l, EntityType.ZOMBIE);
		// Each /age arms one click that turns an adult into a baby or back, for ageable animals
		// and zombies alike.
		reply(alice, "/age");
		click(alice, cow);
		assertFalse(cow.isAdult());
		assertEquals(ChatColor.GREEN + "Successfully toggled age", alice.getMessages().get(alice.getMessages().size() - 1));
		reply(alice, "/age");
		click(alice, cow);
		assertTrue(cow.isAdult());
		reply(alice, "/age");
		click(alice, zombie);
		assertTrue(zombie.isBaby());
		reply(alice, "/age");
		click(alice, zombie);
		assertFalse(zombie.isBaby());
	}

	// Each mode is used up by one click, even on a mob it cannot change.
	@Test
	public void ageModeIsUsedUpByOneClick() {
		CraftPlayer alice = join("Alice");
		Location l = server.getWorld().getSpawnLocation();
		Ageable cow = (Ageable) server.getWorld().spawnEntity(l, EntityType.COW);
		reply(alice, "/age");
		click(alice, server.getWorld().spawnEntity(l, EntityType.CREEPER));
		// The creeper click used up the mode, so the cow click after it changes nothing.
		assertEquals(ChatColor.RED + "This mob has no age", alice.getMessages().get(alice.getMessages().size() - 1));
		click(alice, cow);
		assertTrue(cow.isAdult());
	}

	@Test
	public void catRecoloursTamedCatsOnly() {
		CraftPlayer alice = join("Alice");
		Location l = server.getWorld().getSpawnLocation();
		Ocelot tamed = (Ocelot) server.getWorld().spawnEntity(l, EntityType.OCELOT);
		Ocelot wild = (Ocelot) server.getWorld().spawnEntity(l, EntityType.OCELOT);
		tamed.setTamed(true);
		reply(alice, "/cat red");
		click(alice, tamed);
		// Only a tamed ocelot is recoloured. A wild one, or any other mob, gets "This is not a
		// cat" and stays unchanged.
		assertEquals(Ocelot.Type.RED_CAT, tamed.getCatType());
		assertEquals(ChatColor.GREEN + "Successfully changed color", alice.getMessages().get(alice.getMessages().size() - 1));
		reply(alice, "/cat black");
		click(alice, wild);
		assertEquals(Ocelot.Type.WILD_OCELOT, wild.getCatType());
		assertEquals(ChatColor.RED + "This is not a cat", alice.getMessages().get(alice.getMessages().size() - 1));
		reply(alice, "/cat black");
		click(alice, server.getWorld().spawnEntity(l, EntityType.PIG));
		assertEquals(ChatColor.RED + "This is not a cat", alice.getMessages().get(alice.getMessages().size() - 1));
		// No cat mode is left pending for the player after the clicks.
		assertFalse(plugin.cat.containsKey("alice"));
	}

	@Test
	public void thorStrikesClickedMobWithSword() {
		CraftPlayer alice = join("Alice");
		Entity cow = server.getWorld().spawnEntity(new Location(server.getWorld(), 5, 64, 5), EntityType.COW);
		reply(alice, "/thorsword");
		click(alice, cow);
		// Without a sword in hand, the click brings no lightning. Holding an iron sword, the next
		// click strikes at the cow's location.
		assertTrue(server.getWorld().getLightning().isEmpty());
		alice.setItemInHand(new ItemStack(Material.IRON_SWORD));
		click(alice, cow);
		assertEquals(Arrays.asList(cow.getLocation()), server.getWorld().getLightning());
	}

	@Test
	public void thorStrikesRightClickedBlock() {
		CraftPlayer alice = join("Alice");
		CraftWorld w = server.getWorld();
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		alice.setItemInHand(sword);
		reply(alice, "/thorsword");
		server.getPluginManager().callEvent(new PlayerInteractEvent(alice, Action.LEFT_CLICK_BLOCK, sword, w.getBlockAt(1, 63, 1)));
		// The left click on a block is ignored. Only the right-clicked block is struck, at its
		// block location.
		server.getPluginManager().callEvent(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, sword, w.getBlockAt(3, 63, 4)));
		assertEquals(Arrays.asList(new Location(w, 3, 63, 4)), w.getLightning());
	}

	@Test
	public void deathCountsKillAndDeath() {
		CraftPlayer alice = join("Alice");
		CraftPlayer bob = join("Bob");
		alice.damage(20, bob);
		// Alice dying with Bob as the damager counts a kill for Bob and a death for Alice.
		assertEquals(1, plugin.getKills("Bob"));
		assertEquals(1, plugin.getDeaths("Alice"));
		// Damage with no damager counts only a death, so Bob's kills stay at 1, as the last line
		// of his stats shows.
		bob.damage(20);
		assertEquals(ChatColor.DARK_RED + "kills:  1", reply(bob, "/pvpstats"));
		assertEquals(1, plugin.getDeaths("Bob"));
		assertEquals(0, plugin.getKills("Alice"));
	}

	@Test
	public void blockedMobsDoNotSpawn() throws Exception {
		// Each listed mob type set to true is kept from spawning. The pig is not listed, so it is
		// the only entity left.
		config("Block-Mob-Spawn:\n  creeper: true\n  bat: true\n  witch: true\n  wither: true\n");
		restart();
		CraftWorld w = server.getWorld();
		for(EntityType t : new EntityType[] {EntityType.CREEPER, EntityType.BAT, EntityType.WITCH, EntityType.WITHER, EntityType.PIG}) {
			w.spawnEntity(w.getSpawnLocation(), t);
		}
		assertEquals(1, w.getEntities().size());
		assertEquals(EntityType.PIG, w.getEntities().get(0).getType());
	}

	@Test
	public void spawnCancelledElsewhereStaysCancelled() {
		CreatureSpawnEvent e = new CreatureSpawnEvent((LivingEntity) server.getWorld().spawnEntity(server.getWorld().getSpawnLocation(), EntityType.SQUID));
		e.setCancelled(true);
		server.getPluginManager().callEvent(e);
		// The spawn handler does not undo a cancel that was set elsewhere on a type that is not
		// listed.
		assertTrue(e.isCancelled());
	}

	@Test
	public void signLinesAreColoured() {
		CraftPlayer alice = join("Alice");
		String[] coloured = {"&4A", "&bB", "&cC", "&dD"}, plain = {"plain", "&", "x&c", ""};
		// Sign lines are changed in place in the array handed to the event.
		server.getPluginManager().callEvent(new SignChangeEvent(server.getWorld().getBlockAt(0, 64, 0), alice, coloured));
		server.getPluginManager().callEvent(new SignChangeEvent(server.getWorld().getBlockAt(0, 64, 0), alice, plain));
		assertArrayEquals(new String[] {ChatColor.DARK_RED + "A", ChatColor.AQUA + "B", ChatColor.RED + "C", ChatColor.LIGHT_PURPLE + "D"}, coloured);
		// Lines without a leading code stay as they were, including a lone "&" and an empty line.
		assertArrayEquals(new String[] {"plain", "&", "x&c", ""}, plain);
	}

	@Test
	public void godModeBlocksDamage() {
		CraftPlayer alice = join("Alice");
		CraftPlayer bob = join("Bob");
		reply(alice, "/god");
		alice.damage(5);
		bob.damage(5);
		// God mode blocks the damage entirely, so health stays at 20, while Bob drops from 20 to
		// 15. After /ungod, damage applies again.
		assertEquals(20, alice.getHealth());
		assertEquals(15, bob.getHealth());
		reply(alice, "/ungod");
		alice.damage(5);
		assertEquals(15, alice.getHealth());
	}

	@Test
	public void vanishThreadHidesAgainEachSecond() {
		CraftPlayer alice = join("Alice");
		CraftPlayer bob = join("Bob");
		reply(alice, "/vanish");
		// Showing the vanished player again by hand is undone once 20 ticks pass.
		bob.showPlayer(alice);
		server.tick(20);
		assertFalse(bob.canSee(alice));
		// The vanished player hides nobody from themselves.
		assertTrue(alice.getHiddenPlayers().isEmpty());
	}

	@Test
	public void vanishedPlayerWhoLeftHidesNobody() {
		CraftPlayer carl = join("Carl");
		reply(carl, "/vanish");
		server.quit(carl);
		// After the vanished player quits, a newcomer has no hidden players.
		assertTrue(join("Bob").getHiddenPlayers().isEmpty());
		// Nor one whose name begins with the vanished name.
		CraftPlayer al = join("Al");
		reply(al, "/vanish");
		server.quit(al);
		CraftPlayer alice = join("Alice");
		CraftPlayer dave = join("Dave");
		server.tick(20);
		// This is checked after a full 20-tick pass, so the vanish task has had its chance to hide
		// Alice.
		assertTrue(dave.canSee(alice));
		assertTrue(alice.getHiddenPlayers().isEmpty());
	}
}
