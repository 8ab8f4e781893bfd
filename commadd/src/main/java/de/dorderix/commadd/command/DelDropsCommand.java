/*
 * Removes dropped item entities near a User sender: with no argument it searches 200 blocks along
 * each axis, otherwise the first argument gives the horizontal range, with the vertical range
 * capped at 256.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;

public class DelDropsCommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User)sender;
		}
		if(user==null) {
			sender.sendMessage(ChatColor.RED+"This command is only for player");
		} else {
			if(args.length==0) {
				try {
					Entity e;
					for(Iterator<Entity> it=user.getNearbyEntities(200.0D, 200.0D, 200.0D).iterator();it.hasNext();) {
						e=it.next();
						if(e instanceof Item) {
							e.remove();
						}
					}
					sender.sendMessage(ChatColor.GREEN+"Successfully deleted drops");
				} catch(Exception e)  {
					sender.sendMessage(ChatColor.RED+"Error: No drops");
				}
			} else {
				try {
					// Example: "300" gives r=300, y=256, while "50" gives 50 on all axes; a
					// non-numeric argument throws NumberFormatException, caught below as a bad
					// number.
					double r=Double.parseDouble(args[0]), y=r;
					if(r>256.0D) {
						y=256.0D;
					}
					Entity e;
					// Only Item entities are removed; players, mobs and other entities in the box
					// are kept.
					for(Iterator<Entity> it=user.getNearbyEntities(r, y, r).iterator();it.hasNext();) {
						e=it.next();
						if(e instanceof Item) {
							e.remove();
						}
					}
					sender.sendMessage(ChatColor.GREEN+"Successfully deleted drops");
				} catch(Exception e) {
					sender.sendMessage(ChatColor.RED+"Error: Bad number");
				}
			}
		}
	}
	
}
