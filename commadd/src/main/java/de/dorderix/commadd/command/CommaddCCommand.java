/*
 * Prints a fixed reference of the ampersand color and format codes under a version header; it
 * ignores all arguments and answers any sender type.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;

public class CommaddCCommand implements Command {

	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		sender.sendMessage(ChatColor.GREEN + "Commadd v" + commadd.version + " Colors");
		sender.sendMessage(ChatColor.BLUE + " &0, &1, &2, &3, &4, &5, &6");
		sender.sendMessage(ChatColor.BLUE + " &7, &8, &9, &a, &b, &c, &d");
		sender.sendMessage(ChatColor.BLUE + " &e, &f, &k, &l, &m, &n, &o");
	}

}
