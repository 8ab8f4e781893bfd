/*
 * Spawns an entity chosen by name, matched case-insensitively, on top of the block the calling
 * player is looking at. An optional second argument repeats the spawn that many times. Cat and dog
 * become an ocelot or wolf that is tamed and owned by the caller. Ender crystal, boat, minecart
 * and primed TNT are spawned by class, lightning is struck, and every other name goes through
 * spawnEntity. Unknown names get an error message.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Boat;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Wolf;

public class SpawnMobCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			if(args.length == 0) {
				sender.sendMessage(ChatColor.RED + "No Creature(Use /tps to teleport to spawn");
			} else {
				// Takes the first solid block within 40 blocks along the line of sight, skipping
				// the transparent ids, then moves one block up so the entity appears on top of it.
				final Location location = user.getTargetBlock(commadd.getTransparent(), 40).getLocation().add(0, 1, 0);
				final World world = location.getWorld();
				EntityType mob;
				// cat and dog have no EntityType of their own, so mob is left null and these flags
				// choose the branch.
				boolean cat = false;
				boolean dog = false;
				if(args[0].equalsIgnoreCase("blaze")) {
					mob = EntityType.BLAZE;
				} else if(args[0].equalsIgnoreCase("boat")) {
					mob = EntityType.BOAT;
				} else if(args[0].equalsIgnoreCase("cave_spider")) {
					mob = EntityType.CAVE_SPIDER;
				} else if(args[0].equalsIgnoreCase("chicken")) {
					mob = EntityType.CHICKEN;
				} else if(args[0].equalsIgnoreCase("cow")) {
					mob = EntityType.COW;
				} else if(args[0].equalsIgnoreCase("creeper")) {
					mob = EntityType.CREEPER;
				} else if(args[0].equalsIgnoreCase("ender_crystal")) {
					mob = EntityType.ENDER_CRYSTAL;
				} else if(args[0].equalsIgnoreCase("ender_dragon")) {
					mob = EntityType.ENDER_DRAGON;
				} else if(args[0].equalsIgnoreCase("enderman")) {
					mob = EntityType.ENDERMAN;
				} else if(args[0].equalsIgnoreCase("ghast")) {
					mob = EntityType.GHAST;
				} else if(args[0].equalsIgnoreCase("giant")) {
					mob = EntityType.GIANT;
				} else if(args[0].equalsIgnoreCase("iron_golem")) {
					mob = EntityType.IRON_GOLEM;
				} else if(args[0].equalsIgnoreCase("lightning")) {
					mob = EntityType.LIGHTNING;
				} else if(args[0].equalsIgnoreCase("magma_cube")) {
					mob = EntityType.MAGMA_CUBE;
				} else if(args[0].equalsIgnoreCase("minecart")) {
					mob = EntityType.MINECART;
				} else if(args[0].equalsIgnoreCase("mushroom_cow")) {
					mob = EntityType.MUSHROOM_COW;
				} else if(args[0].equalsIgnoreCase("ocelot")) {
					mob = EntityType.OCELOT;
				} else if(args[0].equalsIgnoreCase("pig")) {
					mob = EntityType.PIG;
				} else if(args[0].equalsIgnoreCase("pig_zombie")) {
					mob = EntityType.PIG_ZOMBIE;
				} else if(args[0].equalsIgnoreCase("primed_tnt")) {
					mob = EntityType.PRIMED_TNT;
				} else if(args[0].equalsIgnoreCase("sheep")) {
					mob = EntityType.SHEEP;
				} else if(args[0].equalsIgnoreCase("silverfish")) {
					mob = EntityType.SILVERFISH;
				} else if(args[0].equalsIgnoreCase("skeleton")) {
					mob = EntityType.SKELETON;
				} else if(args[0].equalsIgnoreCase("slime")) {
					mob = EntityType.SLIME;
				} else if(args[0].equalsIgnoreCase("snowman")) {
					mob = EntityType.SNOWMAN;
				} else if(args[0].equalsIgnoreCase("spider")) {
					mob = EntityType.SPIDER;
				} else if(args[0].equalsIgnoreCase("squid")) {
					mob = EntityType.SQUID;
				} else if(args[0].equalsIgnoreCase("villager")) {
					mob = EntityType.VILLAGER;
				} else if(args[0].equalsIgnoreCase("wolf")) {
					mob = EntityType.WOLF;
				} else if(args[0].equalsIgnoreCase("zombie")) {
					mob = EntityType.ZOMBIE;
				} else if(args[0].equalsIgnoreCase("cat")) {
					mob = null;
					cat = true;
				} else if(args[0].equalsIgnoreCase("dog")) {
					mob = null;
					dog = true;
				} else {
					// UNKNOWN marks a name that matched nothing; both spawn paths check for it and
					// print an error.
					mob = EntityType.UNKNOWN;
				}
				// With only a name, exactly one entity is spawned.
				if(args.length == 1) {
					if(mob == null) {
						if(cat) {
							Ocelot o = (Ocelot) world.spawnEntity(location, EntityType.OCELOT);
							o.setTamed(true);
							o.setOwner(user.getPlayer());
						} else if(dog) {
							Wolf w = (Wolf) world.spawnEntity(location, EntityType.WOLF);
							w.setTamed(true);
							w.setOwner(user.getPlayer());
						}
					} else if(mob == EntityType.ENDER_CRYSTAL) {
						world.spawn(location, EnderCrystal.class);
					} else if(mob == EntityType.UNKNOWN) {
						sender.sendMessage(ChatColor.RED + "No creature found.");
					} else if(mob == EntityType.BOAT) {
						world.spawn(location, Boat.class);
					} else if(mob == EntityType.MINECART) {
						world.spawn(location, Minecart.class);
					} else if(mob == EntityType.PRIMED_TNT) {
						world.spawn(location, TNTPrimed.class);
					} else if(mob == EntityType.LIGHTNING) {
						world.strikeLightning(location);
					} else {
						world.spawnEntity(location, mob);
					}
				} else {
					// A count that is not a number leaves anz at 0, so after "Bad number" nothing
					// spawns. A count of zero or less spawns nothing and gives no message.
					int anz = 0;
					try {
						anz = Integer.parseInt(args[1]);
					} catch(NumberFormatException e) {
						sender.sendMessage(ChatColor.RED + "Bad number");
					}
					// Every pass spawns at the same location, so /spawnmob pig 3 stacks three pigs
					// on one spot.
					for(int num = 0; num < anz; num++) {
						if(mob == null) {
							if(cat) {
								Ocelot o = (Ocelot) world.spawnEntity(location, EntityType.OCELOT);
								o.setTamed(true);
								o.setOwner(user.getPlayer());
							} else if(dog) {
								Wolf w = (Wolf) world.spawnEntity(location, EntityType.WOLF);
								w.setTamed(true);
								w.setOwner(user.getPlayer());
							}
						} else {
							if(mob == EntityType.ENDER_CRYSTAL) {
								world.spawn(location, EnderCrystal.class);
							} else if(mob == EntityType.UNKNOWN) {
								sender.sendMessage(ChatColor.RED + "No creature found.");
								// Stops the loop, so an unknown name prints its error once instead
								// of once per count.
								break;
							} else if(mob == EntityType.BOAT) {
								world.spawn(location, Boat.class);
							} else if(mob == EntityType.MINECART) {
								world.spawn(location, Minecart.class);
							} else if(mob == EntityType.PRIMED_TNT) {
								world.spawn(location, TNTPrimed.class);
							} else if(mob == EntityType.LIGHTNING) {
								world.strikeLightning(location);
							} else {
								world.spawnEntity(location, mob);
							}
						}
					}
				}
			}
		}
	}
	
}
