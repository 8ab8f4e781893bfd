/*
 * Gives the User sender an item stack built from the arguments <id or name> [amount] [data]. The
 * first try parses the first argument as a numeric id. When any parse fails, the catch retries the
 * same argument count with the first argument resolved by commadd.getMaterial, so a name works
 * where an id does not.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.material.MaterialData;

public class ICommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User)sender;
		}
		if(user==null) {
			sender.sendMessage(ChatColor.RED+"This command is only for player");
		} else {
			try {
				PlayerInventory inventory=user.getInventory();
				if(args.length==1) {
					int id=Integer.parseInt(args[0]);
					ItemStack item=new ItemStack(id);
					inventory.addItem(item);
					sender.sendMessage(ChatColor.GREEN+"Successfully added Item");
				} else if(args.length==2) {
					int id=Integer.parseInt(args[0]), amount=Integer.parseInt(args[1]);
					ItemStack item=new ItemStack(id, amount);
					inventory.addItem(item);
					sender.sendMessage(ChatColor.GREEN+"Successfully added Item");
				} else if(args.length==3) {
					int id=Integer.parseInt(args[0]), amount=Integer.parseInt(args[1]);
					byte data=Byte.parseByte(args[2]);
					ItemStack item=new ItemStack(id, amount);
					// Data is set through a MaterialData built from the same id and the parsed
					// byte; a value outside -128 to 127 fails Byte.parseByte and falls through to
					// the name path.
					item.setData(new MaterialData(id, data));
					inventory.addItem(item);
					sender.sendMessage(ChatColor.GREEN+"Successfully added Item");
				} else {
					// With zero arguments this usage line is sent and args[0] is never read.
					sender.sendMessage("/i <ID/name> [amount] [data]");
				}
			} catch(Exception e) {
				try {
					PlayerInventory inventory=user.getInventory();
					Material material=commadd.getMaterial(args[0]);
					// AIR is rejected together with null, so air cannot be given.
					if(material==null || material==Material.AIR) {
						sender.sendMessage(ChatColor.RED+"Unknown Material");
						return;
					}
					if(args.length==1) {
						ItemStack item=new ItemStack(material);
						inventory.addItem(item);
						sender.sendMessage(ChatColor.GREEN+"Successfully added Item");
					} else if(args.length==2) {
						int amount=Integer.parseInt(args[1]);
						ItemStack item=new ItemStack(material, amount);
						inventory.addItem(item);
						sender.sendMessage(ChatColor.GREEN+"Successfully added Item");
					} else if(args.length==3) {
						int amount=Integer.parseInt(args[1]);
						byte data=Byte.parseByte(args[2]);
						ItemStack item=new ItemStack(material, amount);
						item.setData(new MaterialData(material, data));
						inventory.addItem(item);
						sender.sendMessage(ChatColor.GREEN+"Successfully added Item");
					} else {
						sender.sendMessage("/i <ID/name> [amount] [data]");
					}
				} catch(Exception e2) {
					// Any failure in the retry, including a bad amount or data, is reported as an
					// unknown material.
					sender.sendMessage(ChatColor.RED+"Unknown Material");
				}
			}
		}
	}
	
}
