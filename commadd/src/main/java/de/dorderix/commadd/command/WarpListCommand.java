/*
 * Lists all warp names from commadd.warp to any sender, comma-separated, in the map's key order.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import java.util.Iterator;

import org.bukkit.ChatColor;

public class WarpListCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		Iterator<String> it = commadd.warp.keySet().iterator();
		sender.sendMessage(ChatColor.GREEN + "Warps:");
		// The header is always sent. With no warps, the second line is skipped entirely.
		if(it.hasNext()) {
			StringBuilder sb = new StringBuilder(it.next());
			while(it.hasNext()) {
				sb.append(", ");
				sb.append(it.next());
			}
			sender.sendMessage(ChatColor.GREEN + sb.toString());
		}
	}
	
}
