/*
 * Looks up a player's country in commadd.country; the player need not be online and any sender may
 * ask.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;

public class GetCountryCommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length==0) {
			sender.sendMessage(ChatColor.RED+"No Player");
		} else {
			// The name is lower-cased for the lookup, while replies echo it as typed.
			String n=args[0].toLowerCase(), c=commadd.country.get(n);
			if(c==null) {
				sender.sendMessage(ChatColor.RED+args[0]+" is not on list.");
			} else {
				sender.sendMessage(ChatColor.GREEN+"Player: "+args[0]+", Country: "+c);
			}
		}
	}
	
}
