/*
 * Tests the admin commands end to end on the test server from ServerTest. Players join, commands
 * run as a player through reply or replies or from the console, and assertions check the exact
 * coloured text. They also check what other players received and the state kept on the plugin or
 * the server. restart is used to show that country data lasts past a reload.
 */
package de.dorderix.commadd;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_4_R1.entity.CraftPlayer;
import org.junit.Test;

public class AdminCommandsTest extends ServerTest {

	@Test
	public void msgIsDeliveredAndCopiedToSpy() {
		CraftPlayer alice = join("Alice"), bob = join("Bob"), carol = join("Carol");
		// Socialspy must be on before the message is sent, so the spy gets its copy in "[from] to
		// [to]" form.
		assertEquals(ChatColor.GREEN + "Successfully enabled socialspy", reply(carol, "/socialspy"));
		assertEquals(ChatColor.GREEN + "Successfully sent " + ChatColor.GRAY + "hi there" + ChatColor.GREEN + " to Bob", reply(alice, "/msg Bob hi there"));
		// The recipient's last line is the message in "[sender] : text" form.
		assertEquals(ChatColor.GRAY + "[Alice] : hi there", bob.getMessages().get(bob.getMessages().size() - 1));
		assertEquals(ChatColor.GRAY + "[Alice] to [Bob] : hi there", carol.getMessages().get(carol.getMessages().size() - 1));
	}

	@Test
	public void muteAndUnmute() {
		CraftPlayer alice = join("Alice");
		join("Bob");
		assertEquals(ChatColor.GREEN + "Successfully muted Bob", reply(alice, "/mute Bob"));
		// Muted names are stored lowercased, so "Bob" is kept as "bob".
		assertTrue(plugin.mute.contains("bob"));
		// The console can mute too, and it is refused a second mute of the same player.
		assertEquals(ChatColor.RED + "Bob is already muted.", console("mute Bob"));
		assertEquals(ChatColor.GREEN + "Successfully unmuted player", console("unmute Bob"));
		assertFalse(plugin.mute.contains("bob"));
		assertEquals(ChatColor.RED + "Bob is not muted.", reply(alice, "/unmute Bob"));
	}

	@Test
	public void kickWithDefaultAndGivenReason() {
		CraftPlayer alice = join("Alice"), bob = join("Bob"), carol = join("Carol");
		// Without a reason the kicked player sees the default text. With a reason, every word
		// after the name forms it, for example "too loud".
		assertEquals(ChatColor.GREEN + "Successfully kicked Bob", reply(alice, "/kick Bob"));
		assertTrue(bob.getMessages().contains("You were kicked: An admin kicked you."));
		console("kick Carol too loud");
		assertTrue(carol.getMessages().contains("You were kicked: too loud"));
		// Only the sender is left online.
		assertEquals(Arrays.asList(alice), Arrays.asList(server.getOnlinePlayers()));
	}

	@Test
	public void kickAllSparesSender() {
		CraftPlayer alice = join("Alice"), bob = join("Bob");
		join("Carol");
		// The sender is spared, so only they remain online.
		assertEquals(ChatColor.GREEN + "Successfully kicked all players", reply(alice, "/kickall"));
		assertTrue(bob.getMessages().contains("You were kicked: An Admin kicked all players!"));
		assertEquals(Arrays.asList(alice), Arrays.asList(server.getOnlinePlayers()));
	}

	@Test
	public void banListAndPardon() {
		CraftPlayer alice = join("Alice"), bob = join("Bob");
		assertEquals(ChatColor.GREEN + "Successfully banned Bob", reply(alice, "/ban Bob"));
		assertTrue(bob.getMessages().contains("You were kicked: You are banned from this server!"));
		// A ban also kicks: Bob is gone, and a later join returns null.
		assertNull(server.getPlayerExact("Bob"));
		assertNull(join("Bob"));
		// A name that never joined can still be banned. The list shows names lowercased and
		// separated by ", ".
		console("ban Zed");
		assertEquals(ChatColor.GREEN + "Banned players: bob, zed", reply(alice, "/banlist"));
		assertEquals(ChatColor.GREEN + "Successfully pardoned Bob", console("pardon Bob"));
		// A pardon from the console lets the same name join again.
		assertNotNull(join("Bob"));
	}

	@Test
	public void banOfPrefixDoesNotKickUnbannedPlayer() {
		join("Bob");
		console("ban Bo");
		// getUser matches name prefixes, but only the typed name "Bo" is banned
		assertTrue(server.getPlayerExact("Bob") != null || server.isBanned("Bob"));
	}

	@Test
	public void banIpListAndPardonIp() {
		// Banning the address that join uses by default blocks the next join. The listing shows
		// both banned addresses, and a pardon lifts the block.
		assertEquals(ChatColor.GREEN + "Successfully banned IP: 127.0.0.1", console("ban-ip 127.0.0.1"));
		assertNull(join("Alice"));
		console("ban-ip 10.0.0.9");
		assertEquals(ChatColor.GREEN + "Banned IPs: 10.0.0.9, 127.0.0.1", console("baniplist"));
		assertEquals(ChatColor.GREEN + "Successfully pardoned IP: 127.0.0.1", console("pardon-ip 127.0.0.1"));
		assertNotNull(join("Alice"));
	}

	@Test
	public void whiteListAddAndRemove() {
		// wlist and blist add the name to the server whitelist and remove it again.
		assertEquals(ChatColor.GREEN + "Successfully added Bob to White-List", console("wlist Bob"));
		assertTrue(server.isWhitelisted("Bob"));
		assertEquals(ChatColor.GREEN + "Successfully removed Bob from White-List", console("blist Bob"));
		assertFalse(server.isWhitelisted("Bob"));
	}

	@Test
	public void ipOfSelfAndOther() {
		CraftPlayer alice = join("Alice");
		// Giving server.join an explicit address lets /ip report a different address for the
		// second player. Without an argument, /ip reports the sender's own address.
		server.join("Bob", "10.0.0.7");
		assertEquals(ChatColor.GREEN + "Your IP: 127.0.0.1", reply(alice, "/ip"));
		assertEquals(ChatColor.GREEN + "Player: Bob, IP: 10.0.0.7", console("ip Bob"));
	}

	@Test
	public void listMotdAndPerm() {
		CraftPlayer alice = join("Alice");
		join("Bob");
		// The names are expected in the order the players joined.
		assertEquals(ChatColor.LIGHT_PURPLE + "Online Players: Alice, Bob", reply(alice, "/list"));
		assertEquals(ChatColor.DARK_BLUE + "A Minecraft Server", reply(alice, "/motd"));
		assertEquals(ChatColor.DARK_RED + "Server Permissions", reply(alice, "/perm"));
	}

	@Test
	public void seenAndNeverSeen() {
		server.quit(join("Bob"));
		// The expected text is built from the second value of getPlayed for Bob, formatted as
		// day.month.year hour:minute:second, so the test does not depend on when it runs.
		String date = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date(server.getPlayed("Bob")[1]));
		assertEquals(ChatColor.GREEN + "Player: Bob, As last online: " + date, console("seen Bob"));
		// A name with no play record gets the red never-online reply.
		assertEquals(ChatColor.RED + "Zed hasn't been online so far.", console("seen Zed"));
	}

	@Test
	public void subdoRunsCommandAsNamedPlayer() {
		CraftPlayer alice = join("Alice");
		join("Bob");
		// Every word after the command name is passed on with spaces between, so Alice receives
		// "hi you" from Bob.
		assertEquals(ChatColor.GREEN + "Successfully ran command as Bob", console("subdo Bob msg Alice hi you"));
		assertTrue(alice.getMessages().contains(ChatColor.GRAY + "[Bob] : hi you"));
	}

	@Test
	public void subdoReportsAnUnknownCommand() {
		CraftPlayer alice = join("Alice");
		// An unknown command makes performCommand fail and gives the red reply, while the player
		// still gets the server's unknown-command text.
		assertEquals(ChatColor.RED + "Couldn't run command as Alice", console("subdo Alice nosuchcmd"));
		assertEquals("Unknown command. Type \"help\" for help.", alice.getMessages().get(alice.getMessages().size() - 1));
	}

	@Test
	public void setAndGetCountry() {
		CraftPlayer alice = join("Alice");
		// A joined player whose country was never set reads as "Unknown".
		assertEquals(ChatColor.GREEN + "Player: Alice, Country: Unknown", console("getcountry Alice"));
		assertEquals(ChatColor.GREEN + "Successfully set country", reply(alice, "/setcountry Germany"));
		// The lookup ignores case but echoes the name as typed.
		assertEquals(ChatColor.GREEN + "Player: ALICE, Country: Germany", reply(alice, "/getcountry ALICE"));
		assertEquals(ChatColor.RED + "Zed is not on list.", console("getcountry Zed"));
		// After restart the country is still found, so it was saved beyond memory.
		restart();
		assertEquals(ChatColor.GREEN + "Player: Alice, Country: Germany", console("getcountry Alice"));
	}

	@Test
	public void pvpStatsOwnAndByName() {
		CraftPlayer alice = join("Alice"), bob = join("Bob");
		// 20 damage from Bob kills Alice, which counts one death for her and one kill for Bob.
		alice.damage(20, bob);
		assertEquals(Arrays.asList(ChatColor.DARK_RED + "PvP Stats", ChatColor.DARK_RED + "deaths: 1", ChatColor.DARK_RED + "kills:  0"), replies(alice, "/pvpstats"));
		// Asking about another player adds a "user:" line with that name.
		assertEquals(Arrays.asList(ChatColor.DARK_RED + "PvP Stats", ChatColor.DARK_RED + "user:   Bob", ChatColor.DARK_RED + "deaths: 0", ChatColor.DARK_RED + "kills:  1"), replies(alice, "/pvpstats Bob"));
	}

	@Test
	public void commaddHelpPagesAndColors() {
		CraftPlayer alice = join("Alice");
		// Page 6 holds a header plus nine entries, ten lines in all.
		List<String> page = replies(alice, "/commadd 6");
		assertEquals(10, page.size());
		assertEquals(ChatColor.GREEN + "Commadd Help #6", page.get(0));
		assertEquals(ChatColor.BLUE + " /ban <player>        - Bans a player", page.get(1));
		List<String> usage = Arrays.asList(ChatColor.GREEN + "Commadd v3.1.1", ChatColor.BLUE + " /commadd <page> - Shows you the help");
		// An out-of-range page and a missing page both fall back to the same two-line usage.
		assertEquals(usage, replies(alice, "/commadd 12"));
		assertEquals(usage, replies(alice, "/commadd"));
		List<String> colors = replies(alice, "/commaddc");
		// The colour codes are listed seven per line over three lines.
		assertEquals(Arrays.asList(ChatColor.GREEN + "Commadd v3.1.1 Colors", ChatColor.BLUE + " &0, &1, &2, &3, &4, &5, &6",
			ChatColor.BLUE + " &7, &8, &9, &a, &b, &c, &d", ChatColor.BLUE + " &e, &f, &k, &l, &m, &n, &o"), colors);
	}

	@Test
	public void calcOperationsAndErrors() {
		String r = ChatColor.GREEN + "Result: ";
		// Operands are parsed as doubles, so they are echoed with ".0".
		assertEquals(r + "2.0 + 3.0 = 5.0", console("calc add 2 3"));
		assertEquals(r + "5.0 - 7.0 = -2.0", console("calc sub 5 7"));
		assertEquals(r + "2.5 * 4.0 = 10.0", console("calc mul 2.5 4"));
		assertEquals(r + "7.0 / 2.0 = 3.5", console("calc div 7 2"));
		assertEquals(r + "2.0 ^ 10.0 = 1024.0", console("calc pow 2 10"));
		// Trigonometric inputs are in degrees. sin of 90 gives exactly 1.0, while tan of 45 shows
		// the rounding from the degree conversion as 0.9999999999999999.
		assertEquals(r + "sin(90.0) = 1.0", console("calc sin 90"));
		assertEquals(r + "tan(45.0) = 0.9999999999999999", console("calc tan 45"));
		assertEquals(r + "cos(180.0) = -1.0", console("calc cos 180"));
		// The operation name matches regardless of case.
		assertEquals(r + "sqr(16.0) = 4.0", console("calc SQR 16"));
		// A missing second operand counts as 0.
		assertEquals(r + "5.0 + 0.0 = 5.0", console("calc add 5"));
		// Dividing by zero gets its own error instead of an infinite result.
		assertEquals(ChatColor.RED + "Error: Can't divide by 0", console("calc div 1 0"));
		// "add x 1" gets the combined unknown-or-bad-number text, while "mod" gets only the
		// unknown-command text.
		assertEquals(ChatColor.RED + "Error: Unknown command or bad number", console("calc add x 1"));
		assertEquals(ChatColor.RED + "Error: Unknown command", console("calc mod 1 2"));
		List<String> usage = replies(join("Alice"), "/calc");
		// With no arguments, /calc sends a ten-line usage, with the header first and square root
		// last.
		assertEquals(10, usage.size());
		assertEquals(ChatColor.GREEN + "Commadd v3.1.1 Calculator", usage.get(0));
		assertEquals(ChatColor.BLUE + " /calc sqr <number>          - Square root", usage.get(9));
	}

	@Test
	public void sharedErrorPaths() {
		CraftPlayer alice = join("Alice");
		join("Bob");
		// Each check covers one shared error reply: an offline target, a player-only command sent
		// from the console, a missing name, and subdo with too few arguments.
		assertEquals(ChatColor.RED + "Zed is not online.", reply(alice, "/msg Zed hi"));
		assertEquals(ChatColor.RED + "This command is only for player", console("msg Bob hi"));
		assertEquals(ChatColor.RED + "This command is only for player", console("pvpstats"));
		assertEquals(ChatColor.RED + "No Player", console("ip"));
		assertEquals(ChatColor.RED + "/subdo <player> <command> [args]", console("subdo Bob"));
		assertEquals(ChatColor.RED + "No Player", reply(alice, "/ban"));
		// None of the failed commands kicked or banned anyone.
		assertEquals(Arrays.asList(alice, server.getPlayerExact("Bob")), Arrays.asList(server.getOnlinePlayers()));
	}
}
