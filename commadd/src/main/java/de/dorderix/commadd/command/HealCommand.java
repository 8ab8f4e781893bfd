/*
 * Sets health and food level to 20 and saturation to 20.0 for the User sender or for the online
 * user named by the first argument.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class HealCommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User)sender;
		}
		if(user==null) {
			sender.sendMessage(ChatColor.RED+"This command is only for player");
		} else {
			if(args.length==0) {
				user.setHealth(20);
				user.setFoodLevel(20);
				user.setSaturation(20.0F);
				sender.sendMessage(ChatColor.GREEN+"Successfully healed player!");
			} else {
				// Targeting another player still requires a User sender; the reply is the same in
				// both branches and the target gets no message.
				User target=commadd.getUser(args[0]);
				if(target==null) {
					sender.sendMessage(ChatColor.RED+args[0]+" is not online.");
					return;
				}
				target.setHealth(20);
				target.setFoodLevel(20);
				target.setSaturation(20.0F);
				sender.sendMessage(ChatColor.GREEN+"Successfully healed player!");
			}
		}
	}
	
}
