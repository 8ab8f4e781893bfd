/*
 * Kills living entities in the sender's current world by setting their health to zero. With no
 * argument it hits every living non-player entity; with "monsters" or "animals" it hits only
 * instances of those types. Each branch returns after its loop, so an unrecognised first argument
 * falls through to the error message. Console senders are refused because the world comes from the
 * player.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;

public class KillAllCommand implements Command {
	
	public void execute(Commadd plugin, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) user = (User)sender;
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			if(args.length == 0) {
				World w = user.getWorld();
				Iterator<Entity> it = w.getEntities().iterator();
				while(it.hasNext()) {
					Entity e = it.next();
					// Players are excluded by entity type, so the issuer and other players survive
					// the no-argument sweep.
					if(e instanceof LivingEntity && !e.getType().equals(EntityType.PLAYER)) {
						LivingEntity le = (LivingEntity)e;
						le.setHealth(0);
					}
				}
				sender.sendMessage(ChatColor.GREEN + "Successfully killed all entities");
				return;
			}
			// The match ignores case, so "Monsters" selects this branch too.
			if(args[0].equalsIgnoreCase("monsters")) {
				World w = user.getWorld();
				Iterator<Entity> it = w.getEntities().iterator();
				while(it.hasNext()) {
					Entity e = it.next();
					if(e instanceof Monster) {
						Monster mo = (Monster)e;
						mo.setHealth(0);
					}
				}
				sender.sendMessage(ChatColor.GREEN + "Successfully killed all monsters");
				return;
			}
			if(args[0].equalsIgnoreCase("animals")) {
				World w = user.getWorld();
				Iterator<Entity> it = w.getEntities().iterator();
				while(it.hasNext()) {
					Entity e = it.next();
					if(e instanceof Animals) {
						Animals an = (Animals)e;
						an.setHealth(0);
					}
				}
				sender.sendMessage(ChatColor.GREEN + "Successfully killed all animals");
				return;
			}
			sender.sendMessage(ChatColor.RED + "Bad argument(only monsters/animals or none)");
		}
	}
	
}
