/*
 * Changes the mob type of the spawner block the calling player is looking at, up to 40 blocks
 * away, to the entity type named in the first argument.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;

public class SpawnerCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No Mob");
		} else {
			// The block types returned by commadd.getTransparent are looked through, and the first
			// other block within 40 blocks is taken as the target.
			Block target = user.getTargetBlock(commadd.getTransparent(), 40);
			if(target.getType() == Material.MOB_SPAWNER) {
				CreatureSpawner spawner = (CreatureSpawner) target.getState();

				try {
					// The name is uppercased to match the enum constants, so "zombie" becomes
					// ZOMBIE. valueOf throws IllegalArgumentException for an unknown name rather
					// than returning null, and the catch below reports it.
					EntityType et = EntityType.valueOf(args[0].toUpperCase());
					if(et != null) {
						spawner.setSpawnedType(et);
						sender.sendMessage(ChatColor.GREEN + "Successfully changed type");
					} else {
						sender.sendMessage(ChatColor.RED + "Unknown mob");
					}
				} catch(Exception e) {
					sender.sendMessage(ChatColor.RED + "Unknown mob");
				}
			} else {
				sender.sendMessage(ChatColor.RED + "This block is not a spawner");
			}
		}
	}
	
}
