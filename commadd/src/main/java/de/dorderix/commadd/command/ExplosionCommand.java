/*
 * Creates an explosion of the given strength at the block the User sender is looking at.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.Location;

public class ExplosionCommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User)sender;
		}
		if(user==null) {
			sender.sendMessage(ChatColor.RED+"This command is only for player");
		} else if(args.length==0) {
			sender.sendMessage(ChatColor.RED+"/explosion <strength>");
		} else {
			try {
				float f=Float.parseFloat(args[0]);
				// The target block is searched up to 64 blocks away, with blocks in
				// commadd.getTransparent() treated as see-through.
				Location location=user.getTargetBlock(commadd.getTransparent(),64).getLocation();
				location.getWorld().createExplosion(location, f);
				sender.sendMessage(ChatColor.GREEN+"Successfully created explosion");
			} catch(Exception e) {
				sender.sendMessage(ChatColor.RED+"Error: Bad amount");
			}
		}
	}
	
}
