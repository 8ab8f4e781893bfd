/*
 * Checks the plugin's start and restart: it enables from plugin.yml, writes defaults into a new
 * Config.yml, and applies or replaces edited values. It also covers reloading on command, adding
 * optional recipes and keeping player data over a restart. A test edits Config.yml through config
 * and then calls restart, which starts a new server so the file is read again. A config written
 * without restart takes effect only through /commaddrl.
 */
package de.dorderix.commadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_4_R1.entity.CraftPlayer;
import org.bukkit.inventory.Recipe;
import org.junit.Test;

public class StartTest extends ServerTest {

	@Test
	public void enablesFromPluginYmlWithEveryCommand() {
		assertTrue(plugin.isEnabled());
		assertEquals("3.1.1", plugin.version);
		// The plugin has a handler entry for exactly the commands plugin.yml declares, no more and
		// no fewer.
		assertEquals(plugin.getDescription().getCommands().keySet(), plugin.commands.keySet());
		assertEquals(ChatColor.GREEN + "Successfully enabled flight", reply(join("Alice"), "/fly"));
	}

	@Test
	public void writesEveryDefaultOnFirstStart() {
		// The fixture wrote only the UpdateCheck lines, so these keys are defaults the plugin
		// filled in on first start.
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new File("plugins/Commadd/Config.yml"));
		assertEquals("3.1.1", yml.getString("Version"));
		assertEquals("Hello", yml.getString("PlayerJoinMsg.before-name"));
		assertEquals("Your IP is already on this server!", yml.getString("IP-Control.msg"));
		assertTrue(yml.isBoolean("Block-Mob-Spawn.wither"));
		assertTrue(yml.isBoolean("Recipes.web"));
		assertEquals(0.1, yml.getDouble("Speed.standard"), 1e-6);
	}

	@Test
	public void editedValuesTakeEffectOnNextStart() throws Exception {
		// The greeting and the color aqua take effect after restart and show as the AQUA prefix
		// before Welcome Alice!
		config("PlayerJoinMsg:\n  before-name: Welcome\n  color: aqua\n");
		restart();
		assertTrue(join("Alice").getMessages().contains(ChatColor.AQUA + "Welcome Alice!"));
	}

	@Test
	public void wrongValuesAreReplaced() throws Exception {
		// The file holds an old Version, a mob flag that is not a boolean, and a speed of 5.0.
		config("Version: 1.0\nBlock-Mob-Spawn:\n  cow: maybe\nSpeed:\n  standard: 5.0\n");
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Standard output is captured so the log warning can be checked, and put back in finally
		// even if the start fails.
		System.setOut(new PrintStream(log, true));
		try {
			restart();
		} finally {
			System.setOut(out);
		}
		assertTrue(log.toString().contains("[Commadd] Bad number in config"));
		// The rejected speed falls back to 0.1, and the file is rewritten with the default values.
		assertEquals(0.1F, plugin.getStandardSpeed(), 1e-6);
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new File("plugins/Commadd/Config.yml"));
		assertEquals("3.1.1", yml.getString("Version"));
		assertTrue(yml.isBoolean("Block-Mob-Spawn.cow"));
		assertEquals(0.1, yml.getDouble("Speed.standard"), 1e-6);
		// A whole number is no double: it is replaced too.
		config("Speed:\n  standard: 1\n");
		restart();
		assertEquals(0.1F, plugin.getStandardSpeed(), 1e-6);
	}

	@Test
	public void commaddrlReloadsTheConfig() throws Exception {
		config("Permissions:\n  msg: Be nice\n");
		// config changes the file while the server runs; commaddrl makes the plugin read it, and
		// perm then shows the new text in dark red.
		assertEquals(ChatColor.GREEN + "Successfully reloaded Commadd", console("commaddrl"));
		assertEquals(ChatColor.DARK_RED + "Be nice", console("perm"));
	}

	@Test
	public void recipeFlagsAddTheirRecipes() throws Exception {
		// With no recipe flags set, no recipe is registered.
		assertFalse(server.recipeIterator().hasNext());
		config("Recipes:\n  sponge: true\n  mossy-cobblestone: true\n  nether-brick: true\n  saddle: true\n  exp-bottle: true\n"
			+ "  mob-spawner: true\n  records: true\n  slime-ball: true\n  web: true\n");
		restart();
		List<Material> results = new ArrayList<Material>();
		for(Iterator<Recipe> it = server.recipeIterator(); it.hasNext();) results.add(it.next().getResult().getType());
		// The nine flags add 19 recipes in all, so some flags add more than one, records at least
		// GOLD_RECORD and RECORD_11.
		assertEquals(19, results.size());
		assertTrue(results.contains(Material.SPONGE));
		assertTrue(results.contains(Material.GOLD_RECORD));
		assertTrue(results.contains(Material.RECORD_11));
		assertTrue(results.contains(Material.WEB));
	}

	@Test
	public void dataSurvivesARestart() {
		CraftPlayer alice = join("Alice"), bob = join("Bob");
		// Alice moves 10 blocks, so the saved home and warp differ from where a new join puts her.
		alice.teleport(alice.getLocation().add(10, 0, 0));
		reply(alice, "/sethome base");
		reply(alice, "/setwarp mine");
		reply(alice, "/setcountry Germany");
		reply(alice, "/mail send Bob hi see you");
		// Bob's 20 damage kills Alice, giving her a death and him a kill, both checked after the
		// restart.
		alice.damage(20, bob);
		restart();
		// The restart drops all players, so Alice joins again.
		alice = join("Alice");
		assertEquals(ChatColor.GREEN + "Successfully teleported to home base", reply(alice, "/home base"));
		assertEquals(ChatColor.GREEN + "Successfully teleported to warp mine", reply(alice, "/warp mine"));
		// After the warp her x is 10.5, so the warp kept the point she had moved to.
		assertEquals(10.5, alice.getLocation().getX(), 1e-6);
		assertEquals(ChatColor.GREEN + "Player: Alice, Country: Germany", reply(alice, "/getcountry Alice"));
		assertEquals(1, plugin.getDeaths("Alice"));
		assertEquals(1, plugin.getKills("Bob"));
		// Bob's mail notice arrives when he joins after the restart.
		assertTrue(join("Bob").getMessages().contains(ChatColor.YELLOW + "You have 1 mail"));
	}
}
