/*
 * Exercises the plugin's world, block, entity and item commands on the test server that ServerTest
 * provides. A typical test joins a player, sets some blocks, points the player at one with lookAt,
 * sends a command, and then checks both the colored reply and the changed state. That state may be
 * world time, weather or spawn, recorded explosions and lightning, block tiles, the entity list,
 * or the inventory. Refused commands are checked to leave that state as it was.
 */
package de.dorderix.commadd;

import static org.junit.Assert.*;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Difficulty;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_4_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_4_R1.block.CraftBlock;
import org.bukkit.craftbukkit.v1_4_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_4_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Wolf;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Test;

public class WorldCommandsTest extends ServerTest {

	/**
	 * Casts to CraftBlock so tests can read tile fields such as record, spawned and owner through
	 * getTile.
	 */
	private CraftBlock block(int x, int y, int z) {
		return (CraftBlock) server.getWorld().getBlockAt(x, y, z);
	}

	@Test
	public void timeWeatherDifficultyAndSeedOfTheSendersWorld() {
		CraftPlayer a = join("Alice");
		CraftWorld w = server.getWorld();
		assertEquals(ChatColor.GREEN + "Time set to night", reply(a, "/night"));
		// /night sets the world time to 14000, and /day sets it to 0.
		assertEquals(14000L, w.getTime());
		assertEquals(ChatColor.GREEN + "Time set to day", reply(a, "/day"));
		assertEquals(0L, w.getTime());
		// Each /weather call flips the storm state, so the second call clears it again.
		assertEquals(ChatColor.GREEN + "Successfully changed the weather", reply(a, "/weather"));
		assertTrue(w.hasStorm());
		reply(a, "/weather");
		assertFalse(w.hasStorm());
		assertEquals(ChatColor.GREEN + "Successfully set difficulty", reply(a, "/setdif 3"));
		assertEquals(Difficulty.HARD, w.getDifficulty());
		// Only 0 to 3 are accepted, with 3 giving HARD. The refused 4 leaves the difficulty
		// unchanged.
		assertEquals(ChatColor.RED + "/setdif <0/1/2/3>", reply(a, "/setdif 4"));
		assertEquals(Difficulty.HARD, w.getDifficulty());
		assertEquals(ChatColor.GREEN + "Seed: 4242", reply(a, "/seed"));
	}

	@Test
	public void consoleGetsOnlyForPlayerOrMissingArgument() {
		// The console is refused before any change. A missing difficulty is reported ahead of the
		// player-only check, while a given one gets the player-only message, and the difficulty
		// stays NORMAL.
		assertEquals(ChatColor.RED + "This command is only for player", console("day"));
		assertEquals(ChatColor.RED + "No Difficulty", console("setdif"));
		assertEquals(ChatColor.RED + "This command is only for player", console("setdif 1"));
		assertEquals(Difficulty.NORMAL, server.getWorld().getDifficulty());
	}

	@Test
	public void setSpawnThenSpawnTeleportsBack() {
		CraftPlayer a = join("Alice");
		a.teleport(new Location(server.getWorld(), 10.7, 70, -3.2));
		// The spawn is centred on the block the player stands in: 10.7 floors to 10 and -3.2 to
		// -4, and adding 0.5 gives 10.5 and -3.5, while y stays 70.
		assertEquals(ChatColor.GREEN + "Successfully changed SpawnLocation!", reply(a, "/setspawn"));
		assertEquals(new Location(server.getWorld(), 10.5, 70, -3.5), server.getWorld().getSpawnLocation());
		a.teleport(new Location(server.getWorld(), 100, 64, 100));
		assertEquals(ChatColor.GREEN + "Successfully teleported to spawn", reply(a, "/spawn"));
		// /spawn moves the player exactly onto the world's spawn location.
		assertEquals(server.getWorld().getSpawnLocation(), a.getLocation());
	}

	@Test
	public void explosionAtTheBlockLookedAt() {
		CraftPlayer a = join("Alice");
		block(3, 64, 0).setTypeIdAndData(Material.STONE.getId(), (byte) 0);
		a.lookAt(3, 64, 0);
		assertEquals(ChatColor.GREEN + "Successfully created explosion", reply(a, "/explosion 4"));
		// The explosion lands at the targeted block's coordinates, with the argument used as a
		// float power.
		assertEquals(List.of("3 64 0 power 4.0"), server.getWorld().getExplosions());
		assertEquals(ChatColor.RED + "Error: Bad amount", reply(a, "/explosion big"));
		assertEquals(ChatColor.RED + "/explosion <strength>", reply(a, "/explosion"));
		// Neither the non-number nor the missing argument adds an explosion.
		assertEquals(1, server.getWorld().getExplosions().size());
	}

	@Test
	public void lightningStrikesTheNamedPlayerFromConsole() {
		CraftPlayer a = join("Alice");
		// The console can name a target; "alice" matches Alice, and the strike lands at her
		// location.
		assertEquals(ChatColor.GREEN + "Successfully spawned lightning", console("lightning alice"));
		assertEquals(List.of(a.getLocation()), server.getWorld().getLightning());
		assertEquals(ChatColor.RED + "Bob is not online.", console("lightning Bob"));
		assertEquals(1, server.getWorld().getLightning().size());
	}

	@Test
	public void treeGrowsOnTheBlockLookedAt() {
		CraftPlayer a = join("Alice");
		block(3, 63, 0).setTypeIdAndData(Material.GRASS.getId(), (byte) 0);
		a.lookAt(3, 63, 0);
		// The tree type is checked first, so "palm" grows nothing above the grass.
		assertEquals(ChatColor.RED + "Unknown TreeType", reply(a, "/tree palm"));
		assertEquals(Material.AIR, block(3, 64, 0).getType());
		assertEquals(ChatColor.GREEN + "Successfully created tree", reply(a, "/tree birch"));
		assertEquals(Material.GRASS, block(3, 63, 0).getType());
		// The tree grows on top of the targeted block: the grass at y 63 stays, and a log appears
		// at y 64.
		assertEquals(Material.LOG, block(3, 64, 0).getType());
	}

	@Test
	public void treeRefusedWithoutGroundUnderIt() {
		CraftPlayer a = join("Alice");
		a.lookAt(3, 120, 0);
		// Both looking at empty air and targeting stone are refused, and nothing grows.
		assertEquals(ChatColor.RED + "Can't create tree here", reply(a, "/tree tree"));
		block(3, 63, 0).setTypeIdAndData(Material.STONE.getId(), (byte) 0);
		a.lookAt(3, 63, 0);
		assertEquals(ChatColor.RED + "Can't create tree here", reply(a, "/tree tree"));
		assertEquals(Material.AIR, block(3, 64, 0).getType());
	}

	@Test
	public void growRipensPlantsInTheSendersChunk() {
		CraftPlayer a = join("Alice");
		// Only the sender's chunk is covered. x and z from 0 to 15 share chunk 0 with the player,
		// while x 16 lies in the next chunk, and y 128 shows that heights across the column count.
		CraftBlock crops = block(2, 60, 3), wart = block(15, 5, 15), high = block(2, 128, 3), away = block(16, 60, 3);
		for(CraftBlock b : List.of(crops, high, away)) b.setTypeIdAndData(Material.CROPS.getId(), (byte) 0);
		wart.setTypeIdAndData(Material.NETHER_WARTS.getId(), (byte) 0);
		assertEquals(ChatColor.GREEN + "Successfully fertilized all plants", reply(a, "/grow"));
		// Crops end at data 7 and nether wart at 3, while the crop one chunk over stays at 0.
		assertEquals(7, crops.getData());
		assertEquals(3, wart.getData());
		assertEquals(7, high.getData());
		assertEquals(0, away.getData());
	}

	@Test
	public void playPutsTheRecordInTheJukeboxBehindTallGrass() {
		CraftPlayer a = join("Alice");
		CraftBlock box = block(3, 64, 0);
		box.setTypeIdAndData(Material.JUKEBOX.getId(), (byte) 0);
		block(2, 64, 0).setTypeIdAndData(Material.LONG_GRASS.getId(), (byte) 0);
		a.lookAt(3, 64, 0);
		// Record names ignore case. The tall grass at x 2, which stands between the player and the
		// jukebox, does not stop the jukebox at x 3 from being found.
		assertEquals(ChatColor.GREEN + "Successfully inserted record", reply(a, "/play CAT"));
		assertEquals(Material.GREEN_RECORD, box.getTile().record);
		assertEquals(ChatColor.RED + "Can't find record 12", reply(a, "/play 12"));
		box.setTypeIdAndData(Material.STONE.getId(), (byte) 0);
		// Once the target is stone, the jukebox check answers before the record name is looked at.
		assertEquals(ChatColor.RED + "This block is not a jukebox", reply(a, "/play 11"));
	}

	@Test
	public void spawnerChangesTheSpawnerLookedAt() {
		CraftPlayer a = join("Alice");
		CraftBlock spawner = block(3, 64, 0);
		spawner.setTypeIdAndData(Material.MOB_SPAWNER.getId(), (byte) 0);
		a.lookAt(3, 64, 0);
		assertEquals(ChatColor.GREEN + "Successfully changed type", reply(a, "/spawner zombie"));
		assertEquals(EntityType.ZOMBIE, spawner.getTile().spawned);
		assertEquals(ChatColor.RED + "Unknown mob", reply(a, "/spawner dragon"));
		// An unknown mob name leaves the spawner's type as it was.
		assertEquals(EntityType.ZOMBIE, spawner.getTile().spawned);
	}

	@Test
	public void skullSetsThePlacedSkullsOwner() {
		CraftPlayer a = join("Alice");
		join("Bob");
		CraftBlock skull = block(3, 64, 0);
		skull.setTypeIdAndData(Material.SKULL.getId(), (byte) 0);
		a.lookAt(3, 64, 0);
		// The reply echoes the typed "bob", but the skull stores the online player's own spelling,
		// "Bob".
		assertEquals(ChatColor.GREEN + "Successfully changed skull owner to bob", reply(a, "/skull bob"));
		assertEquals("Bob", skull.getTile().owner);
	}

	@Test
	public void skullReplacesTheHeldSkullsKeepingTheAmount() {
		CraftPlayer a = join("Alice");
		a.setItemInHand(new ItemStack(Material.SKULL_ITEM, 5));
		// With a skull item in hand and no placed skull targeted, the held stack is changed
		// instead. The owner is the name as typed and need not be online.
		assertEquals(ChatColor.GREEN + "Successfully changed skull owner to Notch", reply(a, "/skull Notch"));
		ItemStack held = a.getItemInHand();
		assertEquals(Material.SKULL_ITEM, held.getType());
		assertEquals(5, held.getAmount());
		assertEquals(3, held.getDurability());
		assertEquals("Notch", ((SkullMeta) held.getItemMeta()).getOwner());
	}

	@Test
	public void spawnMobAboveTheBlockLookedAt() {
		CraftPlayer a = join("Alice");
		block(3, 63, 0).setTypeIdAndData(Material.STONE.getId(), (byte) 0);
		a.lookAt(3, 63, 0);
		reply(a, "/spawnmob zombie 3");
		reply(a, "/spawnmob cat");
		reply(a, "/spawnmob Dog");
		List<Entity> all = server.getWorld().getEntities();
		// Six entities in order: Alice, three zombies from the count argument, an ocelot for "cat"
		// and a wolf for "Dog".
		assertEquals(6, all.size());
		for(int i = 1; i < 4; i++) assertEquals(EntityType.ZOMBIE, all.get(i).getType());
		Ocelot cat = (Ocelot) all.get(4);
		Wolf dog = (Wolf) all.get(5);
		// Mobs appear one block above the targeted block, at its whole-number corner.
		assertEquals(new Location(server.getWorld(), 3, 64, 0), cat.getLocation());
		// Cats and dogs are spawned tamed and owned by the sender.
		assertTrue(cat.isTamed() && dog.isTamed());
		assertSame(a, cat.getOwner());
		assertSame(a, dog.getOwner());
		assertEquals(ChatColor.RED + "No creature found.", reply(a, "/spawnmob unicorn"));
		assertEquals(6, server.getWorld().getEntities().size());
	}

	@Test
	public void killAllByKind() {
		CraftPlayer a = join("Alice");
		CraftWorld w = server.getWorld();
		Location l = new Location(w, 5, 64, 5);
		Entity zombie = w.spawnEntity(l, EntityType.ZOMBIE), pig = w.spawnEntity(l, EntityType.PIG), ghast = w.spawnEntity(l, EntityType.GHAST);
		// Only monsters, animals or no argument are accepted. A bad kind kills nothing, so Alice
		// and the three mobs remain.
		assertEquals(ChatColor.RED + "Bad argument(only monsters/animals or none)", reply(a, "/killall mobs"));
		assertEquals(4, w.getEntities().size());
		assertEquals(ChatColor.GREEN + "Successfully killed all monsters", reply(a, "/killall Monsters"));
		assertTrue(zombie.isDead() && !pig.isDead());
		assertEquals(ChatColor.GREEN + "Successfully killed all animals", reply(a, "/killall animals"));
		// The ghast survives both /killall Monsters and /killall animals, so here it counts as
		// neither kind.
		assertTrue(pig.isDead() && !ghast.isDead());
		assertEquals(List.of(ChatColor.GREEN + "Successfully killed all entities"), replies(a, "/killall"));
		// The bare /killall removes every entity except the sending player.
		assertEquals(List.of(a), w.getEntities());
	}

	@Test
	public void delDropsRemovesOnlyItemsInReach() {
		CraftPlayer a = join("Alice");
		CraftWorld w = server.getWorld();
		// Item entities are built and added directly, one about 10 blocks from the player and one
		// about 300 away.
		CraftEntity.Item near = new CraftEntity.Item(w, new Location(w, 10, 64, 0), new ItemStack(1));
		CraftEntity.Item far = new CraftEntity.Item(w, new Location(w, 300, 64, 0), new ItemStack(1));
		w.addEntity(near);
		w.addEntity(far);
		Entity pig = w.spawnEntity(new Location(w, 10, 64, 0), EntityType.PIG);
		// Without an argument only the near item is removed, so the default reach lies between
		// these distances.
		assertEquals(ChatColor.GREEN + "Successfully deleted drops", reply(a, "/deldrops"));
		assertTrue(near.isDead());
		assertFalse(far.isDead());
		assertEquals(ChatColor.RED + "Error: Bad number", reply(a, "/deldrops far"));
		assertFalse(far.isDead());
		reply(a, "/deldrops 400");
		assertTrue(far.isDead());
		// The pig stays alive through every call, so only item drops are removed.
		assertFalse(pig.isDead());
	}

	@Test
	public void iAddsItemsByIdOrName() {
		CraftPlayer a = join("Alice");
		assertEquals(ChatColor.GREEN + "Successfully added Item", reply(a, "/i 264 3"));
		// /i takes an id or a name, an amount and an optional data value. Each add goes into the
		// next empty slot.
		assertEquals("DIAMOND x 3", a.getInventory().getItem(0).toString());
		reply(a, "/i wool 2 14");
		assertEquals("WOOL x 2 data 14", a.getInventory().getItem(1).toString());
		// Air is refused in the same way as an unknown name, and neither adds anything to slot 2.
		assertEquals(ChatColor.RED + "Unknown Material", reply(a, "/i unobtainium"));
		assertEquals(ChatColor.RED + "Unknown Material", reply(a, "/i air"));
		assertNull(a.getInventory().getItem(2));
	}

	@Test
	public void isAddsAStackOf64() {
		CraftPlayer a = join("Alice");
		// /is gives a full stack of 64, with an optional data value after the item.
		assertEquals(ChatColor.GREEN + "Successfully added ItemStack", reply(a, "/is 264"));
		reply(a, "/is Wool 14");
		assertEquals("DIAMOND x 64", a.getInventory().getItem(0).toString());
		assertEquals("WOOL x 64 data 14", a.getInventory().getItem(1).toString());
	}

	@Test
	public void invFillsTheWholeInventory() {
		CraftPlayer a = join("Alice");
		a.setItemInHand(new ItemStack(Material.APPLE));
		assertEquals(ChatColor.GREEN + "Successfully added ItemStacks", reply(a, "/inv 264"));
		// Every slot, including the one that held the apple, now holds 64 diamonds.
		for(ItemStack is : a.getInventory().getContents()) assertEquals("DIAMOND x 64", is.toString());
		reply(a, "/inv wool 5");
		for(ItemStack is : a.getInventory().getContents()) assertEquals("WOOL x 64 data 5", is.toString());
		assertEquals(ChatColor.RED + "Unknown Material", reply(a, "/inv unobtainium"));
		assertEquals(Material.AIR, a.getItemInHand().getType());
	}

	@Test
	public void moreRepairAndItemInfoOnTheHeldStack() {
		CraftPlayer a = join("Alice");
		a.setItemInHand(new ItemStack(Material.IRON_SWORD.getId(), 5, (short) 100));
		List<String> info = replies(a, "/iteminfo");
		// Lists the held stack's material, id, amount, damage and data, with the values padded
		// into a column.
		assertEquals(List.of(ChatColor.DARK_AQUA + "Iteminfo", ChatColor.AQUA + "Material: IRON_SWORD", ChatColor.AQUA + "ID:       267",
			ChatColor.AQUA + "Amount:   5", ChatColor.AQUA + "Damage:   100", ChatColor.AQUA + "Data:     0"), info);
		// /repair sets the durability back to 0, and /more raises the stack to 64.
		assertEquals(ChatColor.GREEN + "Successfully repaired tool", reply(a, "/repair"));
		assertEquals(0, a.getItemInHand().getDurability());
		assertEquals(ChatColor.GREEN + "Successfully increased ItemStack", reply(a, "/more"));
		assertEquals(64, a.getItemInHand().getAmount());
	}

	@Test
	public void fireworkSetsPowerAndAddsEffects() {
		CraftPlayer a = join("Alice");
		a.setItemInHand(new ItemStack(Material.APPLE, 3));
		assertEquals(ChatColor.GREEN + "Successfully set power", reply(a, "/firework setpower 3"));
		// The power must lie between 0 and 128. The refused 200 leaves the earlier 3 in place.
		assertEquals(ChatColor.RED + "Bad number(must be between 0 and 128)", reply(a, "/firework setpower 200"));
		// Color names and the flicker and trail words ignore case. An unknown color or a
		// non-boolean is refused without adding an effect.
		assertEquals(ChatColor.GREEN + "Successfully added effect", reply(a, "/firework add red star Blue true FALSE"));
		assertEquals(ChatColor.RED + "Error: Bad argument", reply(a, "/firework add pink star blue true false"));
		assertEquals(ChatColor.RED + "Error: Bad argument", reply(a, "/firework add red star blue maybe false"));
		// Fewer than five values after add give the usage line.
		assertEquals(ChatColor.RED + "/firework add <color> <type> <fade-color> <flicker> <trail>", reply(a, "/firework add red"));
		ItemStack held = a.getItemInHand();
		assertEquals(Material.FIREWORK, held.getType());
		// The held 3 apples end up as 64 fireworks carrying the set power and the single accepted
		// effect.
		assertEquals(64, held.getAmount());
		FireworkMeta meta = (FireworkMeta) held.getItemMeta();
		assertEquals(3, meta.getPower());
		FireworkEffect e = meta.getEffects().get(0);
		assertEquals(1, meta.getEffects().size());
		assertEquals(List.of(Color.RED), e.getColors());
		assertEquals(List.of(Color.BLUE), e.getFadeColors());
		assertEquals(FireworkEffect.Type.STAR, e.getType());
		assertTrue(e.hasFlicker() && !e.hasTrail());
	}

	@Test
	public void locTellsWhereANamedPlayerIs() {
		CraftPlayer a = join("Alice");
		a.teleport(new Location(server.getWorld(), -3.2, 70, 8.9));
		// The console may ask, and the partial name "ali" finds Alice. Coordinates are floored to
		// block numbers: -3.2 gives -4 and 8.9 gives 8.
		assertEquals(ChatColor.GREEN + "Player: Alice, World: world, X: -4, Y: 70, Z: 8", console("loc ali"));
		assertEquals(ChatColor.RED + "Bob is not online.", reply(a, "/loc Bob"));
	}
}
