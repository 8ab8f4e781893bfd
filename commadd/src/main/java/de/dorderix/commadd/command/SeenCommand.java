/*
 * Looks up a player by the first argument and reports when they were last online, formatted by
 * commadd.getDate, or says they have never joined.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;

public class SeenCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No Player");
		} else {
			OfflinePlayer op = commadd.getServer().getOfflinePlayer(args[0]);
			// hasPlayedBefore filters out names the server has no record of, so getLastPlayed is
			// only read for known players.
			if(op.hasPlayedBefore()) {
				sender.sendMessage(ChatColor.GREEN + "Player: " + args[0] + ", As last online: " + commadd.getDate(op.getLastPlayed()));
			} else {
				sender.sendMessage(ChatColor.RED + args[0] + " hasn't been online so far.");
			}
		}
	}
	
}
