package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;

public class GetGmCommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		if(args.length==0) {
			sender.sendMessage(ChatColor.RED+"No Player");
		} else {
			// This also works from the console. The reply shows the player's own name and the enum
			// constant, such as CREATIVE.
			User gmgp=commadd.getUser(args[0]);
			if(gmgp==null) {
				sender.sendMessage(ChatColor.RED+args[0]+" is not online.");
				return;
			}
			GameMode gmgpg=gmgp.getGameMode();
			sender.sendMessage(ChatColor.GREEN+gmgp.getName()+" is in GameMode "+gmgpg.name());
		}
	}
	
}
