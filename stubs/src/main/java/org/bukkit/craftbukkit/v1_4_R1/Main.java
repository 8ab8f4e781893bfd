// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.craftbukkit.v1_4_R1;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_4_R1.block.CraftBlock;
import org.bukkit.craftbukkit.v1_4_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_4_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;

/**
 * The server console: run in a server folder, it loads plugins/*.jar, then reads lines from
 * standard input until stop; one second of server ticks passes after each line.
 */
public class Main {

	/**
	 * The command-line arguments are ignored, unlike CraftBukkit's Main, which parses server
	 * options from them.
	 */
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		server.start();
		System.out.println("Done; type a line, or stop");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")) {
			if(line.trim().isEmpty()) continue;
			try {
				run(server, line.trim());
			} catch(RuntimeException e) {
				System.out.println("Bad line: " + e);
			}
			// Server time passes only as 20 scheduler ticks after each input line, never in real
			// time as it does on CraftBukkit.
			server.tick(20);
		}
		server.stop();
	}

	static void run(CraftServer server, String line) {
		String[] w = line.split(" +");
		CraftWorld world = server.getWorld();
		int colon = line.indexOf(": ");
		if(colon > 0 && !line.substring(0, colon).contains(" ")) {
			player(server, line.substring(0, colon)).chat(line.substring(colon + 2));
		} else if(w[0].equals("join")) {
			server.join(w[1], w.length > 2 ? w[2] : "127.0.0.1");
		} else if(w[0].equals("quit")) {
			server.quit(player(server, w[1]));
		} else if(w[0].equals("op")) {
			player(server, w[1]).setOp(true);
		} else if(w[0].equals("look")) {
			player(server, w[1]).lookAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
		} else if(w[0].equals("setblock")) {
			String[] type = w[4].split(":");
			Material m = Material.getMaterial(type[0].toUpperCase());
			if(m == null) throw new IllegalArgumentException("no material " + type[0]);
			((CraftBlock) world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])))
				.setTypeIdAndData(m.getId(), type.length > 1 ? Byte.parseByte(type[1]) : 0);
		} else if(w[0].equals("click")) {
			CraftEntity e = world.getEntity(Integer.parseInt(w[2]));
			if(e == null) throw new IllegalArgumentException("no entity #" + w[2]);
			server.getPluginManager().callEvent(new PlayerInteractEntityEvent(player(server, w[1]), e));
		} else if(w[0].equals("clickblock")) {
			CraftPlayer p = player(server, w[1]);
			Block b = p.getTargetBlock(null, 5);
			server.getPluginManager().callEvent(new PlayerInteractEvent(p, b.getTypeId() == 0 ? Action.RIGHT_CLICK_AIR
				: Action.RIGHT_CLICK_BLOCK, p.getItemInHand(), b.getTypeId() == 0 ? null : b));
		} else if(w[0].equals("sign")) {
			sign(server, player(server, w[1]), line.substring(line.indexOf(w[1]) + w[1].length()).trim());
		} else if(w[0].equals("attack")) {
			player(server, w[2]).damage(Integer.parseInt(w[3]), player(server, w[1]));
		} else if(w[0].equals("spawn")) {
			Entity e = world.spawnEntity(world.getSpawnLocation(), EntityType.valueOf(w[1].toUpperCase()));
			System.out.println(world.getEntities().contains(e) ? "Spawned " + e : "Spawn of " + e.getType() + " was cancelled");
		} else if(w[0].equals("info")) {
			info(server, w);
		} else {
			server.dispatchCommand(server.getConsoleSender(), line.startsWith("/") ? line.substring(1) : line);
		}
	}

	static CraftPlayer player(CraftServer server, String name) {
		CraftPlayer p = server.getPlayerExact(name);
		if(p == null) throw new IllegalArgumentException(name + " is not online");
		return p;
	}

	/** The player writes a sign where it stands; the lines are set after the sign event. */
	static void sign(CraftServer server, CraftPlayer p, String text) {
		String[] parts = text.split("\\|", -1);
		String[] lines = new String[4];
		for(int i = 0; i < 4; i++) lines[i] = i < parts.length ? parts[i] : "";
		CraftBlock b = (CraftBlock) p.getLocation().getBlock();
		SignChangeEvent event = new SignChangeEvent(b, p, lines);
		server.getPluginManager().callEvent(event);
		if(event.isCancelled()) return;
		b.setTypeIdAndData(Material.SIGN_POST.getId(), (byte) 0);
		b.getTile().lines = event.getLines();
		System.out.println("Sign " + b);
	}

	static void info(CraftServer server, String[] w) {
		CraftWorld world = server.getWorld();
		if(w[1].equals("block")) {
			System.out.println(world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])));
		} else if(w[1].equals("entities")) {
			for(Entity e : world.getEntities()) System.out.println(e instanceof Player ? "#" + e.getEntityId() + " PLAYER "
				+ ((Player) e).getName() : e.toString());
		} else if(w[1].equals("world")) {
			System.out.println(world.getName() + ": time " + world.getTime() + ", storm " + world.hasStorm() + ", difficulty "
				+ world.getDifficulty() + ", seed " + world.getSeed() + ", spawn " + world.getSpawnLocation());
			System.out.println("Lightning at " + world.getLightning() + "; explosions " + world.getExplosions());
			System.out.println("Banned players " + server.getBannedPlayers().size() + ", banned IPs " + server.getIPBans()
				+ ", white-list " + server.getWhitelist());
		} else if(w[1].equals("recipes")) {
			for(Iterator<Recipe> it = server.recipeIterator(); it.hasNext();) System.out.println("Recipe for " + it.next().getResult());
		} else {
			CraftPlayer p = player(server, w[1]);
			System.out.println(p.getName() + " (display " + p.getDisplayName() + ", list " + p.getPlayerListName() + ") from "
				+ p.getAddress().getAddress().getHostAddress() + ", op " + p.isOp());
			System.out.println("At " + p.getLocation() + "; health " + p.getHealth() + ", food " + p.getFoodLevel()
				+ ", saturation " + p.getSaturation() + ", level " + p.getLevel() + ", fire " + p.getFireTicks());
			System.out.println("Game mode " + p.getGameMode() + ", flight " + p.getAllowFlight() + ", fly speed "
				+ p.getFlySpeed() + ", walk speed " + p.getWalkSpeed() + ", player time " + p.getPlayerTime()
				+ (p.isPlayerTimeRelative() ? " (relative)" : " (fixed)"));
			System.out.println("Window " + p.getOpenInventory().getTitle() + ", hides " + p.getHiddenPlayers()
				+ ", white-listed " + p.isWhitelisted() + ", banned " + p.isBanned());
			ItemStack[] slots = p.getInventory().getContents();
			for(int i = 0; i < slots.length; i++) {
				if(slots[i] != null) System.out.println("Slot " + i + ": " + slots[i]);
			}
		}
	}
}
