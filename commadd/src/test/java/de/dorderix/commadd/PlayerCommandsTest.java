/*
 * Drives the commands that act on a player by having joined players type chat lines, or the
 * console dispatch one, and then checks the last reply together with the state it changed. That
 * state includes game mode, health, food, flight, speed and inventory, plus the plugin's god, spy
 * and vis name sets. Each test gets a newly started server with an emptied plugin folder, with
 * Alice and Bob joined in that order. Replies are compared with their color prefix included, so a
 * right text in the wrong color fails.
 */
package de.dorderix.commadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_4_R1.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

/** The commands that act on a player, run through the server's dispatch as a player or the console. */
public class PlayerCommandsTest extends ServerTest {

	/**
	 * Color codes put in front of each expected reply; G marks success lines and R marks refusals
	 * and errors.
	 */
	static final String G = ChatColor.GREEN.toString(), R = ChatColor.RED.toString();
	/**
	 * The refusal a console gets from commands that need a player as sender, or a player name it
	 * lacks.
	 */
	static final String ONLY_PLAYER = R + "This command is only for player";

	CraftPlayer alice, bob;

	/**
	 * JUnit 4 runs the superclass's startServer before this method, so the server is up before the
	 * players join.
	 */
	@Before
	public void players() {
		alice = join("Alice");
		bob = join("Bob");
	}

	/**
	 * Newest message the player has received from any source, for notices sent to a target that
	 * reply cannot see; it throws IndexOutOfBoundsException if the list is empty.
	 */
	static String last(CraftPlayer p) {
		List<String> m = p.getMessages();
		return m.get(m.size() - 1);
	}

	@Test
	public void modeCommandsSetTheSendersOwnMode() {
		// The number in each reply is the mode's numeric value: adventure 2, creative 1, survival
		// 0.
		assertEquals(G + "Successfully changed to GameMode 2", reply(alice, "/adventure"));
		assertEquals(GameMode.ADVENTURE, alice.getGameMode());
		assertEquals(G + "Successfully changed to GameMode 1", reply(alice, "/creative"));
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		assertEquals(G + "Successfully changed to GameMode 0", reply(alice, "/survival"));
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		// Bob is still in survival, so the form without a name changes only the sender.
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
	}

	@Test
	public void modeCommandsSetAnotherPlayersModeAndTellThem() {
		// Each row holds the command, the GameMode constant name passed to valueOf, and the number
		// Bob is told.
		String[][] cases = {{"adventure", "ADVENTURE", "2"}, {"creative", "CREATIVE", "1"}, {"survival", "SURVIVAL", "0"}};
		for(String[] c : cases) {
			assertEquals(G + "Successfully changed GameMode", reply(alice, "/" + c[0] + " Bob"));
			assertEquals(GameMode.valueOf(c[1]), bob.getGameMode());
			// The sender gets a generic success line, while the target's own notice names the
			// number, read through last.
			assertEquals(G + "You are in GameMode " + c[2] + " now", last(bob));
		}
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
	}

	@Test
	public void consoleNeedsANameForAModeCommand() {
		// Without a name the console has no player to act on and is refused; with one it works.
		assertEquals(ONLY_PLAYER, console("adventure"));
		assertEquals(ONLY_PLAYER, console("creative"));
		assertEquals(ONLY_PLAYER, console("survival"));
		assertEquals(G + "Successfully changed GameMode", console("creative Bob"));
		assertEquals(GameMode.CREATIVE, bob.getGameMode());
	}

	@Test
	public void anOfflineNameChangesNothing() {
		// Zed never joined, so the command is refused and Alice's mode stays as it was.
		assertEquals(R + "Zed is not online.", reply(alice, "/creative Zed"));
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		// burn gives the same not-online reply, here from the console.
		assertEquals(R + "Zed is not online.", console("burn Zed"));
	}

	@Test
	public void gmSwapsCreativeAndSurvivalOnly() {
		assertEquals(G + "Changed your GameMode successfully", reply(alice, "/gm"));
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		reply(alice, "/gm");
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		reply(alice, "/adventure");
		// From adventure, /gm refuses and leaves the mode as it is, so it only swaps creative and
		// survival.
		assertEquals(R + "Can't change your GameMode", reply(alice, "/gm"));
		assertEquals(GameMode.ADVENTURE, alice.getGameMode());
		assertEquals(ONLY_PLAYER, console("gm"));
	}

	@Test
	public void getgmTellsAPlayersMode() {
		assertEquals(G + "Bob is in GameMode SURVIVAL", console("getgm Bob"));
		reply(alice, "/creative Bob");
		// The lowercase bob still finds Bob, and this reply spells the mode as the enum name, not
		// its number.
		assertEquals(G + "Bob is in GameMode CREATIVE", reply(alice, "/getgm bob"));
		assertEquals(R + "No Player", reply(alice, "/getgm"));
	}

	@Test
	public void flyTogglesFlight() {
		assertEquals(G + "Successfully enabled flight", reply(alice, "/fly"));
		assertTrue(alice.getAllowFlight());
		assertFalse(bob.getAllowFlight());
		assertEquals(G + "Successfully disabled flight", reply(alice, "/fly"));
		assertFalse(alice.getAllowFlight());
	}

	@Test
	public void godAndUngodSetTheGodModeState() {
		assertEquals(G + "Successfully enabled godmode", reply(alice, "/god"));
		// The sets hold lowercase names, so alice, not Alice.
		assertTrue(plugin.god.contains("alice"));
		assertEquals(R + "You are already in godmode", reply(alice, "/god"));
		// A second /god on the same player is refused; the reply names the player in his own
		// spelling even when typed as bob.
		assertEquals(G + "Successfully enabled godmode for Bob", reply(alice, "/god Bob"));
		assertEquals(R + "Bob is already in godmode.", reply(alice, "/god bob"));
		assertTrue(plugin.god.contains("bob"));
		assertEquals(G + "Successfully disabled godmode", reply(alice, "/ungod"));
		assertFalse(plugin.god.contains("alice"));
		assertEquals(R + "You are not in godmode", reply(alice, "/ungod"));
		assertEquals(G + "Successfully disabled godmode for Bob", reply(alice, "/ungod Bob"));
		assertEquals(R + "Bob is not in godmode.", reply(alice, "/ungod Bob"));
		// After every /ungod the set is empty again.
		assertTrue(plugin.god.isEmpty());
		// The console is refused even with a name, and nothing is added.
		assertEquals(ONLY_PLAYER, console("god Bob"));
		assertTrue(plugin.god.isEmpty());
	}

	@Test
	public void healFillsHealthFoodAndSaturation() {
		// Both players start hurt and hungry, so the test can see that the plain form heals only
		// the sender.
		for(CraftPlayer p : new CraftPlayer[] {alice, bob}) {
			p.setHealth(5);
			p.setFoodLevel(3);
			p.setSaturation(0);
		}
		assertEquals(G + "Successfully healed player!", reply(alice, "/heal"));
		assertEquals(20, alice.getHealth());
		assertEquals(20, alice.getFoodLevel());
		// The delta of 0 demands exactly 20 saturation.
		assertEquals(20F, alice.getSaturation(), 0F);
		assertEquals(5, bob.getHealth());
		assertEquals(G + "Successfully healed player!", reply(alice, "/heal Bob"));
		assertEquals(20, bob.getHealth());
		assertEquals(20, bob.getFoodLevel());
		assertEquals(20F, bob.getSaturation(), 0F);
	}

	@Test
	public void sethealthSetsOwnOrAnothersHealthUpTo20() {
		// One argument sets the sender's health; two set the named player's health.
		assertEquals(G + "Successfully set health", reply(alice, "/sethealth 5"));
		assertEquals(5, alice.getHealth());
		assertEquals(G + "Successfully set health", reply(alice, "/sethealth Bob 7"));
		assertEquals(7, bob.getHealth());
		// Both 25 and -1 are refused, and the health values set above stay unchanged.
		assertEquals(R + "Bad number(Max 20)", reply(alice, "/sethealth 25"));
		assertEquals(R + "Bad number(Max 20)", reply(alice, "/sethealth Bob -1"));
		assertEquals(5, alice.getHealth());
		assertEquals(7, bob.getHealth());
		// With no argument the usage text comes back.
		assertEquals(R + "/sethealth [player] <amount>", reply(alice, "/sethealth"));
	}

	@Test
	public void setfoodlevSetsOwnSilentlyOrAnothersFoodLevel() {
		// The sender's own food level changes with no message at all, so replies is checked for
		// emptiness instead of reply returning null.
		assertTrue(replies(alice, "/setfoodlev 5").isEmpty());
		assertEquals(5, alice.getFoodLevel());
		assertEquals(G + "Foodlevel successfully edited", reply(alice, "/setfoodlev Bob 3"));
		assertEquals(3, bob.getFoodLevel());
		// The two forms word the error differently, max and Max, and the test pins each.
		assertEquals(R + "Bad number(max 20)", reply(alice, "/setfoodlev 21"));
		assertEquals(R + "Bad number(Max 20)", reply(alice, "/setfoodlev Bob 21"));
		assertEquals(5, alice.getFoodLevel());
		assertEquals(3, bob.getFoodLevel());
	}

	@Test
	public void levAddsToTheLevel() {
		// The amount adds to the current level: 3 plus 5 gives 8, and -2 then gives 6.
		assertEquals(G + "Level successfully added", reply(alice, "/lev 3"));
		reply(alice, "/lev 5");
		assertEquals(8, alice.getLevel());
		reply(alice, "/lev -2");
		assertEquals(6, alice.getLevel());
		assertEquals(G + "Level successfully added", reply(alice, "/lev Bob 4"));
		assertEquals(4, bob.getLevel());
		// A word where a number should be gives the usage line, and Alice stays at 6.
		assertEquals(R + "/lev <amount>", reply(alice, "/lev lots"));
		assertEquals(6, alice.getLevel());
	}

	@Test
	public void speedSetsResetsAndRefusesABadNumber() {
		// One value sets both fly and walk speed.
		assertEquals(G + "Successfully set speed to 0.5", reply(alice, "/speed 0.5"));
		assertEquals(0.5F, alice.getFlySpeed(), 0F);
		assertEquals(0.5F, alice.getWalkSpeed(), 0F);
		// 2, -1.5 and a word all get the same refusal and leave both speeds at 0.5.
		assertEquals(R + "Bad number(must be between -1 and 1)", reply(alice, "/speed 2"));
		assertEquals(R + "Bad number(must be between -1 and 1)", reply(alice, "/speed -1.5"));
		assertEquals(R + "Bad number(must be between -1 and 1)", reply(alice, "/speed fast"));
		assertEquals(0.5F, alice.getFlySpeed(), 0F);
		assertEquals(0.5F, alice.getWalkSpeed(), 0F);
		// reset goes back to 0.1, the Speed.standard default that StartTest reads from the written
		// config.
		assertEquals(G + "Successfully reset speed", reply(alice, "/speed reset"));
		assertEquals(0.1F, alice.getFlySpeed(), 0F);
		assertEquals(0.1F, alice.getWalkSpeed(), 0F);
		assertEquals(R + "No Speed", reply(alice, "/speed"));
	}

	@Test
	public void suicideSaysSoAndKillsTheSender() {
		// The sender's line goes out as chat in the form <Alice> text, so Bob sees it; the death
		// notice then comes after it.
		reply(alice, "/suicide");
		assertTrue(bob.getMessages().contains("<Alice> " + R + "I don't want to live any more!"));
		assertEquals("Alice died", last(bob));
		// Only Alice's death count rises.
		assertEquals(1, plugin.getDeaths("Alice"));
		assertEquals(0, plugin.getDeaths("Bob"));
		assertEquals(ONLY_PLAYER, console("suicide"));
	}

	@Test
	public void slayKillsTheNamedPlayer() {
		// The console may slay by name, and the death is counted for Bob alone.
		assertEquals(G + "Successfully slain player", console("slay Bob"));
		assertEquals("Bob died", last(alice));
		assertEquals(1, plugin.getDeaths("Bob"));
		assertEquals(0, plugin.getDeaths("Alice"));
		assertEquals(R + "No Player", reply(alice, "/slay"));
	}

	@Test
	public void nickRenamesSelfAndOthersOnlyAsOp() {
		assertEquals(G + "Successfully changed nickname", reply(alice, "/nick Ally"));
		assertEquals("Ally", alice.getDisplayName());
		// Renaming someone else needs op; without it Bob keeps his display name.
		assertEquals(R + "You don't have permission.", reply(alice, "/nick Bob Bobby"));
		assertEquals("Bob", bob.getDisplayName());
		alice.setOp(true);
		assertEquals(G + "Successfully changed nickname", reply(alice, "/nick Bob Bobby"));
		assertEquals("Bobby", bob.getDisplayName());
		// The console is refused even when it gives both names.
		assertEquals(ONLY_PLAYER, console("nick Bob Rob"));
		assertEquals("Bobby", bob.getDisplayName());
	}

	@Test
	public void realFindsWhoUsesANickname() {
		reply(alice, "/nick Ally");
		// The nickname is matched regardless of case: ally finds Alice.
		assertEquals(G + "Player: Alice, Nickname: Ally", reply(bob, "/real ally"));
		// A player with no nickname reports his own name as one.
		assertEquals(G + "Player: Bob, Nickname: Bob", console("real Bob"));
		// A real name that no one uses as a nick is not found.
		assertEquals(R + "No player with this nick is online.", reply(bob, "/real Alice"));
		assertEquals(R + "No Nickname", reply(bob, "/real"));
	}

	@Test
	public void pingTellsTheSendersPing() {
		assertEquals(G + "Ping: 0ms", reply(alice, "/ping"));
		// The test sets the handle's ping field directly, and /ping reports it in ms.
		bob.getHandle().ping = 42;
		assertEquals(G + "Ping: 42ms", reply(bob, "/ping"));
		assertEquals(ONLY_PLAYER, console("ping"));
	}

	@Test
	public void ptimeFixesAPlayersTime() {
		// night sets time 14000 and stops it following the world clock; Alice, left alone, still
		// follows it.
		assertEquals(G + "Successfully set playertime for Bob to night", reply(alice, "/ptime Bob night"));
		assertEquals(14000L, bob.getPlayerTime());
		assertFalse(bob.isPlayerTimeRelative());
		assertTrue(alice.isPlayerTimeRelative());
		// Both the player name and the time word are matched regardless of case, and day gives 0.
		assertEquals(G + "Successfully set playertime for Alice to day", reply(alice, "/ptime alice DAY"));
		assertEquals(0L, alice.getPlayerTime());
		assertFalse(alice.isPlayerTimeRelative());
		// Any word other than day or night is refused, and Bob's time stays 14000.
		assertEquals(R + "Bad time(day/night)", reply(alice, "/ptime Bob noon"));
		assertEquals(14000L, bob.getPlayerTime());
	}

	@Test
	public void burnSetsThePlayerOnFire() {
		assertEquals(G + "Successfully burned Bob", reply(alice, "/burn Bob"));
		// Bob burns for 100 ticks and Alice is untouched.
		assertEquals(100, bob.getFireTicks());
		assertEquals(0, alice.getFireTicks());
		// From the console, burn with no name gives No Player, not the player-only refusal.
		assertEquals(R + "No Player", console("burn"));
	}

	@Test
	public void clearEmptiesOwnOrAnothersInventory() {
		alice.getInventory().addItem(new ItemStack(Material.STONE, 5));
		// 70 dirt is more than a stack of 64, so Bob's dirt fills two slots.
		bob.getInventory().addItem(new ItemStack(Material.DIRT, 70));
		assertEquals(G + "Successfully cleared inventory", reply(alice, "/clear"));
		// Every slot must be null after /clear, not an empty stack.
		for(ItemStack i : alice.getInventory().getContents()) assertNull(i);
		// Bob's inventory is untouched by Alice's /clear.
		assertEquals(Material.DIRT, bob.getInventory().getItem(0).getType());
		assertEquals(G + "Successfully cleared inventory of Bob", console("clear Bob"));
		for(ItemStack i : bob.getInventory().getContents()) assertNull(i);
		assertEquals(ONLY_PLAYER, console("clear"));
	}

	@Test
	public void workbenchOpensAWorkbench() {
		assertEquals(G + "Successfully opened workbench", reply(alice, "/workbench"));
		// Bob has opened nothing, so his view is still his own inventory.
		assertEquals("Workbench", alice.getOpenInventory().getTitle());
		assertEquals("Inventory", bob.getOpenInventory().getTitle());
	}

	@Test
	public void socialspyToggles() {
		assertEquals(G + "Successfully enabled socialspy", reply(alice, "/socialspy"));
		// The first call adds alice to spy, and the second removes her.
		assertTrue(plugin.spy.contains("alice"));
		assertEquals(G + "Successfully disabled socialspy", reply(alice, "/socialspy"));
		assertFalse(plugin.spy.contains("alice"));
	}

	@Test
	public void vanishHidesFromTheOthersAndShowsAgain() {
		// A third player checks that vanish hides the sender from every other player, not just
		// one.
		CraftPlayer carol = join("Carol");
		assertEquals(G + "Successfully set visible to true", reply(alice, "/vanish"));
		assertTrue(plugin.vis.contains("alice"));
		assertFalse(bob.canSee(alice));
		assertFalse(carol.canSee(alice));
		// Alice herself hides no one, and Bob still sees Carol, so only the sender is hidden.
		assertTrue(alice.getHiddenPlayers().isEmpty());
		assertTrue(bob.canSee(carol));
		// The second call removes alice from vis and shows her to both again.
		assertEquals(G + "Successfully set visible to false", reply(alice, "/vanish"));
		assertFalse(plugin.vis.contains("alice"));
		assertTrue(bob.canSee(alice));
		assertTrue(carol.canSee(alice));
	}
}
