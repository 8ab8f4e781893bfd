/*
 * Shows death and kill counts. With no argument it shows them for the calling player via User;
 * with a name it shows them for that name via commadd.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;

public class PvPStatsCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User)
			user = (User)sender;
		// The player check happens only in the no-argument branch, so the console can still query
		// any name.
		if(args.length == 0) {
			if(user == null) {
				sender.sendMessage(ChatColor.RED + "This command is only for player");
			} else {
				sender.sendMessage(ChatColor.DARK_RED + "PvP Stats");
				sender.sendMessage(ChatColor.DARK_RED + "deaths: " + user.getDeaths(commadd));
				sender.sendMessage(ChatColor.DARK_RED + "kills:  " + user.getKills(commadd));
			}
		} else {
			sender.sendMessage(ChatColor.DARK_RED + "PvP Stats");
			sender.sendMessage(ChatColor.DARK_RED + "user:   " + args[0]);
			// Any arguments after the first name are ignored.
			sender.sendMessage(ChatColor.DARK_RED + "deaths: " + commadd.getDeaths(args[0]));
			sender.sendMessage(ChatColor.DARK_RED + "kills:  " + commadd.getKills(args[0]));
		}
	}
}
