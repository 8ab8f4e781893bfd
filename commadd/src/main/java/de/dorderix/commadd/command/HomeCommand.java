/*
 * Teleports the User sender to a home: one argument names one of the sender's own homes, two
 * arguments name another player and that player's home, loaded through SLAPI.loadHomes.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.Coordinate;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;
import de.dorderix.commadd.io.SLAPI;

import java.util.HashMap;

import org.bukkit.ChatColor;

public class HomeCommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User)sender;
		}
		if(user==null) {
			sender.sendMessage(ChatColor.RED+"This command is only for player");
		} else {
			if(args.length==0) {
				sender.sendMessage(ChatColor.RED+"/home [player] <home>");
			} else if(args.length==1) {
				// A null Coordinate means the sender has no home by that name.
				Coordinate c=user.getHome(args[0]);
				if(c==null) {
					sender.sendMessage(ChatColor.RED+"You have no home called "+args[0]);
				} else {
					user.teleport(c.toLocation());
					sender.sendMessage(ChatColor.GREEN+"Successfully teleported to home "+args[0]);
				}
			} else if(args.length==2) {
				// Only the home name is lower-cased before lookup; the player name goes to
				// loadHomes as typed.
				String n=args[1].toLowerCase();
				HashMap<String, Coordinate> map=SLAPI.loadHomes(args[0]);
				if(map.containsKey(n)) {
					Coordinate c=map.get(n);
					user.teleport(c.toLocation());
					sender.sendMessage(ChatColor.GREEN+"Successfully teleported to "+args[0]+"'s home "+args[1]);
				} else {
					sender.sendMessage(ChatColor.RED+args[0]+" has no home called "+args[1]);
				}
			} else {
				sender.sendMessage(ChatColor.RED+"/home [player] <home>");
			}
		}
	}
	
}
