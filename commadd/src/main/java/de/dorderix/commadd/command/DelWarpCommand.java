/*
 * Deletes a warp from commadd.warp by name; any sender, the console included, may use it.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;

public class DelWarpCommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length==0) {
			sender.sendMessage(ChatColor.RED+"No Warp");
		} else {
			// The name is lower-cased for both lookup and removal, so "Spawn" and "spawn" match
			// the same key.
			if(commadd.warp.containsKey(args[0].toLowerCase())) {
				commadd.warp.remove(args[0].toLowerCase());
				sender.sendMessage(ChatColor.GREEN+"Successfully deleted warp "+args[0]);
			} else {
				sender.sendMessage(ChatColor.RED+"Can't find warp "+args[0]);
			}
		}
	}
	
}
