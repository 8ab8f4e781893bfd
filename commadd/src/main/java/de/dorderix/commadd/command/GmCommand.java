/*
 * Switches a calling player between creative and survival, and refuses the console and other
 * senders.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;

public class GmCommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User)sender;
		}
		if(user==null) {
			sender.sendMessage(ChatColor.RED+"This command is only for player");
		} else {
			// This only swaps creative and survival. Any other mode stays as it is and is refused.
			switch(user.getGameMode()) {
				case CREATIVE: {
					user.setGameMode(GameMode.SURVIVAL);
					break;
				}
				case SURVIVAL: {
					user.setGameMode(GameMode.CREATIVE);
					break;
				}
				default: {
					sender.sendMessage(ChatColor.RED+"Can't change your GameMode");
					return;
				}
			}
			// Reached only after one of the two swaps, because the default branch returns first.
			sender.sendMessage(ChatColor.GREEN+"Changed your GameMode successfully");
		}
	}
	
}
