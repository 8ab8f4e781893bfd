/*
 * Sets a food level from 0 to 20, either on the calling player (one argument) or on a named online
 * player (two or more arguments). Only player senders get past the argument check, so a non-player
 * sender with arguments receives no reply.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class SetFoodLevCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "/setfoodlev [player] <amount>");
		} else if(user != null) {
			if(args.length == 1) {
				try {
					// A parse failure lands in the catch and shows usage. A valid change to the
					// caller's own level sends no confirmation.
					int amount = Integer.parseInt(args[0]);
					if(amount <= 20 && amount >= 0) {
						user.setFoodLevel(amount);
					} else {
						sender.sendMessage(ChatColor.RED + "Bad number(max 20)");
					}
				} catch(Exception e) {
					sender.sendMessage(ChatColor.RED + "/setfoodlev [player] <amount>");
				}
			} else {
				try {
					// The amount is parsed before the target lookup, so "/setfoodlev Bob x" shows
					// usage even if Bob is offline.
					int amount = Integer.parseInt(args[1]);
					User target = commadd.getUser(args[0]);
					if(target == null) {
						sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
					} else if(amount <= 20 && amount >= 0) {
						target.setFoodLevel(amount);
						sender.sendMessage(ChatColor.GREEN + "Foodlevel successfully edited");
					} else {
						sender.sendMessage(ChatColor.RED + "Bad number(Max 20)");
					}
				} catch(Exception e) {
					sender.sendMessage(ChatColor.RED + "/setfoodlev [player] <amount>");
				}
			}
		}
	}
	
}
