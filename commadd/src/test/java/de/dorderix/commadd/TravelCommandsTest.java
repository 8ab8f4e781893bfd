/*
 * Exercises the plugin's teleport, request, home, warp and mail commands through the test server
 * that ServerTest provides. Each test joins named players, sends commands either as a player (with
 * a leading slash) or from the console (without one), and compares the colored reply text.
 * Movement is checked by formatting the player's position. Shared plugin state is inspected
 * directly: the request store plugin.tp, the warp map plugin.warp, and the per-player home files
 * under plugins/Commadd/data/homes. Tests that reject input also assert that the player is still
 * at SPAWN, so a refused command is shown to move no one.
 */
package de.dorderix.commadd;

import static org.bukkit.ChatColor.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.craftbukkit.v1_4_R1.entity.CraftPlayer;
import org.junit.Test;

public class TravelCommandsTest extends ServerTest {

	/**
	 * The position a freshly joined player is expected to stand at. Tests compare against it to
	 * prove that a failed or queued command left the player where they were.
	 */
	private static final String SPAWN = "0.5 64.0 0.5";

	/**
	 * Joins x, y and z with single spaces using Java's own double-to-string form, so a whole
	 * coordinate prints as "10.0". Every expected string must therefore carry the decimal point.
	 */
	private static String at(CraftPlayer p) {
		return p.getLocation().getX() + " " + p.getLocation().getY() + " " + p.getLocation().getZ();
	}

	@Test
	public void teleMovesSelfOrAnotherPlayer() {
		CraftPlayer alice = join("Alice"), bob = join("Bob");
		// With three numbers the sender itself is moved. The -5.5 shows that fractional
		// coordinates are kept as typed.
		assertEquals(GREEN + "Successfully teleported", reply(alice, "/tele 10 70 -5.5"));
		assertEquals("10.0 70.0 -5.5", at(alice));
		// A leading name picks the player to move, here Bob, while the reply still goes to the
		// sender.
		assertEquals(GREEN + "Successfully teleported", reply(alice, "/tele Bob 3 80 4"));
		assertEquals("3.0 80.0 4.0", at(bob));
	}

	@Test
	public void teleRejectsBadInput() {
		CraftPlayer alice = join("Alice");
		// Each bad form gets its own red message: a coordinate that is not a number, too few
		// arguments, an unknown player, and a console sender. None of them moves Alice, as the
		// last assertion checks.
		assertEquals(RED + "Bad number", reply(alice, "/tele 1 x 3"));
		assertEquals(RED + "/tele [player] <x> <y> <z>", reply(alice, "/tele 1 2"));
		assertEquals(RED + "Nobody is not online.", reply(alice, "/tele Nobody 1 2 3"));
		assertEquals(RED + "This command is only for player", console("tele 1 2 3"));
		assertEquals(SPAWN, at(alice));
	}

	@Test
	public void tpTpHereAndTpToMovePlayers() {
		CraftPlayer alice = join("Alice"), bob = join("Bob"), carol = join("Carol");
		reply(bob, "/tele 10 70 10");
		// The console may use /tp. The lowercase "alice" still finds Alice, and the reply uses the
		// name as the player has it.
		assertEquals(GREEN + "Successfully teleported Alice to Bob", console("tp alice Bob"));
		assertEquals("10.0 70.0 10.0", at(alice));
		reply(bob, "/tele -20 65 5");
		// /tphere pulls the named player to the sender's current place, which was set to -20 65 5
		// just before.
		assertEquals(GREEN + "Successfully teleported Carol to you", reply(bob, "/tphere Carol"));
		assertEquals("-20.0 65.0 5.0", at(carol));
		assertEquals(GREEN + "Successfully teleported to Bob", reply(alice, "/tpto Bob"));
		assertEquals("-20.0 65.0 5.0", at(alice));
	}

	@Test
	public void tpCommandsRejectMissingOrOfflinePlayers() {
		CraftPlayer alice = join("Alice");
		// Both names are checked, and each offline one gets its own line, so replies returns two
		// messages.
		assertEquals(Arrays.asList(RED + "Nobody is not online.", RED + "Ghost is not online."), replies(alice, "/tp Nobody Ghost"));
		assertEquals(RED + "/tp <player> <player>", reply(alice, "/tp Alice"));
		// A missing name is reported as such instead of printing the usage line.
		assertEquals(RED + "No Player", reply(alice, "/tphere"));
		assertEquals(RED + "This command is only for player", console("tpto Alice"));
		assertEquals(SPAWN, at(alice));
	}

	@Test
	public void backReturnsToThePlaceLeft() {
		CraftPlayer alice = join("Alice");
		// Before any teleport nothing is stored, so /back has nowhere to go.
		assertEquals(RED + "No location to go back to", reply(alice, "/back"));
		reply(alice, "/tele 10 70 10");
		// The /tele stored the place Alice left, spawn, and /back returns her there.
		assertEquals(GREEN + "Successfully teleported back", reply(alice, "/back"));
		assertEquals(SPAWN, at(alice));
		// leaving the server forgets the place
		server.quit(alice);
		assertEquals(RED + "No location to go back to", reply(join("Alice"), "/back"));
	}

	@Test
	public void qtpAndQbringQueueRequestsAndTellTheAskedPlayer() {
		CraftPlayer alice = join("Alice"), bob = join("Bob");
		reply(bob, "/tele 10 70 10");
		assertEquals(GREEN + "Successfully sent request", reply(alice, "/qtp Bob"));
		// The asked player, not the asker, receives the notice. Queuing moves nobody, which the
		// check against SPAWN below confirms.
		assertTrue(bob.getMessages().contains(GREEN + "You got a tp request from Alice"));
		assertEquals(GREEN + "Successfully sent request", reply(alice, "/qbring bob"));
		assertTrue(bob.getMessages().contains(GREEN + "You got a bring request from Alice"));
		// One tp and one bring request were queued, so plugin.tp holds two entries.
		assertEquals(2, plugin.tp.size());
		assertEquals(SPAWN, at(alice));
		assertEquals(RED + "Nobody is not online.", reply(alice, "/qtp Nobody"));
	}

	@Test
	public void tpaCarriesOutTpAndBringRequests() {
		CraftPlayer alice = join("Alice"), bob = join("Bob");
		reply(bob, "/tele 10 70 10");
		reply(alice, "/qtp Bob");
		// When Bob accepts Alice's /qtp, Alice is moved to Bob and both players get a message.
		assertEquals(GREEN + "Successfully teleported Alice to you", reply(bob, "/tpa"));
		assertTrue(alice.getMessages().contains(GREEN + "Successfully teleported to Bob"));
		assertEquals("10.0 70.0 10.0", at(alice));
		reply(alice, "/tele -5 90 5");
		reply(alice, "/qbring Bob");
		// A bring request works the other way round: the accepting player Bob is moved to the
		// asker's place, -5 90 5.
		assertEquals(GREEN + "Successfully teleported to Alice", reply(bob, "/tpa"));
		assertEquals("-5.0 90.0 5.0", at(bob));
		// Both requests were used up by the earlier /tpa calls, so a third finds none.
		assertEquals(RED + "You have no requests", reply(bob, "/tpa"));
	}

	@Test
	public void tpaTellsWhenTheOtherPlayerLeft() {
		CraftPlayer alice = join("Alice"), bob = join("Bob");
		reply(alice, "/qtp Bob");
		server.quit(alice);
		// Accepting a request from a player who has quit reports them offline, and the request is
		// dropped anyway, leaving plugin.tp empty.
		assertEquals(RED + "Alice is not online.", reply(bob, "/tpa"));
		assertTrue(plugin.tp.isEmpty());
	}

	@Test
	public void tpaByTheRequesterDoesNotMoveTheAskedPlayer() {
		CraftPlayer alice = join("Alice"), bob = join("Bob");
		reply(alice, "/tele 10 70 10");
		reply(alice, "/qbring Bob");
		// Only the asked player can carry out a request. The asker's own /tpa leaves Bob at spawn.
		reply(alice, "/tpa");
		assertEquals(SPAWN, at(bob));
	}

	@Test
	public void tpdDropsRequests() {
		CraftPlayer alice = join("Alice"), bob = join("Bob");
		reply(bob, "/tele 10 70 10");
		reply(alice, "/qtp Bob");
		reply(alice, "/qbring Bob");
		// /tpd drops all of the asked player's requests at once, tp and bring alike. After that,
		// both /tpd and /tpa report none.
		assertEquals(GREEN + "Successfully denied requests", reply(bob, "/tpd"));
		assertTrue(plugin.tp.isEmpty());
		assertEquals(RED + "You have no requests", reply(bob, "/tpd"));
		assertEquals(RED + "You have no requests", reply(bob, "/tpa"));
		assertEquals(SPAWN, at(alice));
	}

	@Test
	public void sethomeAndHomeTakeThePlayerBack() {
		CraftPlayer alice = join("Alice");
		reply(alice, "/tele 10 70 10");
		assertEquals(GREEN + "Successfully set home Base", reply(alice, "/sethome Base"));
		// The home file is named from the lowercase player name.
		assertTrue(new File("plugins/Commadd/data/homes/alice.bin").exists());
		reply(alice, "/tele 0 64 0");
		// Home lookup ignores case: the home stored as "Base" is found by "base". The reply echoes
		// the name as typed.
		assertEquals(GREEN + "Successfully teleported to home base", reply(alice, "/home base"));
		assertEquals("10.0 70.0 10.0", at(alice));
		// With no arguments at all, the command answers with its usage line.
		assertEquals(RED + "/home [player] <home>", reply(alice, "/home"));
	}

	@Test
	public void homeOfAnotherPlayerByName() {
		CraftPlayer bob = join("Bob");
		reply(bob, "/tele 10 70 10");
		reply(bob, "/sethome base");
		// Bob quits before Alice asks, so another player's homes can be used while their owner is
		// offline.
		server.quit(bob);
		CraftPlayer alice = join("Alice");
		assertEquals(GREEN + "Successfully teleported to Bob's home Base", reply(alice, "/home Bob Base"));
		assertEquals("10.0 70.0 10.0", at(alice));
		// A missing home is reported with the owner's name and the home name as typed.
		assertEquals(RED + "Bob has no home called nope", reply(alice, "/home Bob nope"));
	}

	@Test
	public void delhomeRemovesTheHome() {
		CraftPlayer alice = join("Alice");
		reply(alice, "/sethome base");
		// Deleting also ignores case. Afterwards both /home and a second /delhome report the home
		// missing.
		assertEquals(GREEN + "Successfully deleted home Base", reply(alice, "/delhome Base"));
		assertEquals(RED + "You have no home called base", reply(alice, "/home base"));
		assertEquals(RED + "You have no home called base", reply(alice, "/delhome base"));
	}

	@Test
	public void homelistShowsOwnOrNamedPlayersHomes() {
		CraftPlayer alice = join("Alice");
		reply(alice, "/sethome a");
		reply(alice, "/sethome b");
		// Your own list comes as a header line followed by comma-separated names. The console
		// naming Alice gets only the list line, and the console on its own has no homes.
		assertEquals(Arrays.asList(GREEN + "Your homes:", GREEN + "a, b"), replies(alice, "/homelist"));
		assertEquals(GREEN + "a, b", console("homelist Alice"));
		assertEquals(RED + "The console can't have homes", console("homelist"));
	}

	@Test
	public void setwarpAndWarpMoveAnyPlayerThere() {
		CraftPlayer alice = join("Alice"), bob = join("Bob");
		reply(alice, "/tele 10 70 10");
		assertEquals(GREEN + "Successfully set Warp Spawn", reply(alice, "/setwarp Spawn"));
		// The warp key is stored in lowercase, so any player can reach it as SPAWN.
		assertTrue(plugin.warp.containsKey("spawn"));
		assertEquals(GREEN + "Successfully teleported to warp SPAWN", reply(bob, "/warp SPAWN"));
		assertEquals("10.0 70.0 10.0", at(bob));
		assertEquals(RED + "Can't find warp nope", reply(bob, "/warp nope"));
	}

	@Test
	public void delwarpAndWarplist() {
		CraftPlayer alice = join("Alice");
		reply(alice, "/setwarp a");
		reply(alice, "/setwarp b");
		// Warps are listed as a header line followed by comma-separated names.
		assertEquals(Arrays.asList(GREEN + "Warps:", GREEN + "a, b"), replies(alice, "/warplist"));
		// The console may delete warps. Once A is gone, deleting a again fails and the list shows
		// only b.
		assertEquals(GREEN + "Successfully deleted warp A", console("delwarp A"));
		assertEquals(GREEN + "b", console("warplist"));
		assertEquals(RED + "Can't find warp a", console("delwarp a"));
	}

	@Test
	public void mailSentIsCountedWhenTheRecipientJoins() {
		CraftPlayer alice = join("Alice");
		// The reply gives the recipient in lowercase. Mail can be sent while the recipient is
		// offline, and the count is shown when Bob later joins.
		assertEquals(YELLOW + "Successfully sent mail to bob", reply(alice, "/mail send Bob Hello see you soon"));
		assertTrue(join("Bob").getMessages().contains(YELLOW + "You have 1 mail"));
	}

	@Test
	public void mailInOutAndRead() {
		CraftPlayer alice = join("Alice"), bob = join("Bob");
		reply(alice, "/mail send Bob Hello see you soon");
		// Only the first word after the recipient becomes the subject, lowercased; the rest is the
		// body. /mail in prints a header and a section line before the entries.
		assertEquals(Arrays.asList(GOLD + "MailAccount", YELLOW + "Input", YELLOW + "From: alice, Subject: hello"), replies(bob, "/mail in"));
		assertEquals(YELLOW + "To: bob, Subject: hello", reply(alice, "/mail out"));
		// /mail read finds the subject ignoring case and prints sender, recipient, subject and
		// then the body.
		assertEquals(Arrays.asList(GOLD + "MailAccount", YELLOW + "From:    alice", YELLOW + "To:      bob", YELLOW + "Subject: hello",
			YELLOW + "see you soon"), replies(bob, "/mail read HELLO"));
	}

	@Test
	public void mailDeleteAndClear() {
		CraftPlayer alice = join("Alice"), bob = join("Bob");
		reply(alice, "/mail send Bob Hello hi");
		assertEquals(YELLOW + "Successfully deleted mail hello", reply(bob, "/mail delete hello"));
		// With its only mail deleted, Bob's inbox shows just the section line.
		assertEquals(YELLOW + "Input", reply(bob, "/mail in"));
		assertEquals(YELLOW + "Successfully cleared memory", reply(alice, "/mail clear"));
		// After /mail clear, the sender's outbox shows just its section line too.
		assertEquals(YELLOW + "Output", reply(alice, "/mail out"));
	}

	@Test
	public void mailHelpAndErrors() {
		CraftPlayer alice = join("Alice");
		List<String> help = replies(alice, "/mail help");
		// The help text runs to eight lines, and the send usage is the last of them.
		assertEquals(8, help.size());
		assertEquals(YELLOW + " /mail send <player> <subject> <msg> - Sends a mail", help.get(7));
		assertEquals(Arrays.asList(GOLD + "MailAccount", YELLOW + "Can't find mail nope", YELLOW + "Type " + WHITE + "/mail help" + YELLOW
			+ " for list of commands"), replies(alice, "/mail read nope"));
		// A send with a subject but no body gets only the help hint.
		assertEquals(YELLOW + "Type " + WHITE + "/mail help" + YELLOW + " for list of commands", reply(alice, "/mail send Bob Hello"));
		assertEquals(RED + "This command is only for player", console("mail in"));
	}

	@Test
	public void mailToOneselfLandsInTheInbox() {
		CraftPlayer alice = join("Alice");
		reply(alice, "/mail send Alice note remember");
		// Mail to oneself shows up in one's own inbox.
		assertEquals(YELLOW + "From: alice, Subject: note", reply(alice, "/mail in"));
	}

	@Test
	public void mspyActsOnAnotherPlayersAccount() {
		CraftPlayer alice = join("Alice");
		// /mspy runs a mail subcommand as the named account: here mail is sent as Bob to Carol,
		// and neither needs to be online.
		assertEquals(YELLOW + "Successfully sent mail to carol", reply(alice, "/mspy Bob send Carol Hi there"));
		assertEquals(YELLOW + "To: carol, Subject: hi", reply(alice, "/mspy Bob out"));
		assertEquals(YELLOW + "From: bob, Subject: hi", reply(alice, "/mspy Carol in"));
		assertEquals(YELLOW + "there", reply(alice, "/mspy Carol read hi"));
		assertEquals(YELLOW + "Successfully deleted mail hi", reply(alice, "/mspy Carol delete hi"));
		// Carol joins after her only mail was deleted through /mspy, so the join notice counts 0
		// mails.
		assertTrue(join("Carol").getMessages().contains(YELLOW + "You have 0 mails"));
		assertEquals(RED + "This command is only for player", console("mspy Bob in"));
	}
}
