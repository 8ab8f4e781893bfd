/*
 * Tests the config helper classes directly. ConfigUtil creates config.yml with default values and
 * later reads whatever the file says. The home, warp and country stores match names regardless of
 * case.
 */
package de.dorderix.commadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.dorderix.commadd.config.ConfigUtil;
import de.dorderix.commadd.config.CountryConfig;
import de.dorderix.commadd.config.HomeConfig;
import de.dorderix.commadd.config.WarpConfig;

import java.io.File;

import org.bukkit.Location;
import org.junit.Test;

public class ConfigClassesTest extends ServerTest {

	@Test
	public void configUtilWritesDefaultsThenReadsTheFile() throws Exception {
		ConfigUtil util = new ConfigUtil(plugin);
		// On first construction there is no file yet, so ConfigUtil writes one and reads the
		// default values.
		assertEquals("Hello", util.beforeName);
		assertTrue(new File("plugins/Commadd/config.yml").exists());
		java.nio.file.Files.writeString(new File("plugins/Commadd/config.yml").toPath(), "PlayerJoinMsg:\n  before-name: Hi\nRecipes:\n  web: true\n");
		util = new ConfigUtil(plugin);
		assertEquals("Hi", util.beforeName);
		// The rewritten file has no sponge key, and a missing key reads as false.
		assertFalse(util.sponge);
		// A key missing from an existing file reads as null, not as the default.
		assertNull(util.afterName);
	}

	@Test
	public void homeConfigStoresBlockLocations() {
		HomeConfig homes = new HomeConfig(plugin);
		homes.setHome("Alice", new Location(server.getWorld(), 10.9, 64, -0.5));
		// A second HomeConfig reads what the first one stored. x 10.9 and z -0.5 come back as
		// blocks 10 and -1, because block coordinates round down.
		Location l = new HomeConfig(plugin).getHome("alice");
		assertEquals(server.getWorld(), l.getWorld());
		assertEquals(10, l.getBlockX());
		assertEquals(-1, l.getBlockZ());
		// An unknown name gives null.
		assertNull(homes.getHome("Bob"));
	}

	@Test
	public void warpConfigStoresBlockLocations() {
		WarpConfig warps = new WarpConfig(plugin);
		warps.setWarp("Mine", new Location(server.getWorld(), 1, 2, 3));
		// A warp stored as "Mine" is found as "MINE".
		assertEquals(2, warps.getWarp("MINE").getBlockY());
		assertNull(warps.getWarp("none"));
	}

	@Test
	public void countryConfigIgnoresCase() {
		CountryConfig countries = new CountryConfig(plugin);
		countries.setCountry("Alice", "France");
		assertEquals("France", countries.getCountry("ALICE"));
		assertNull(countries.getCountry("Bob"));
	}
}
