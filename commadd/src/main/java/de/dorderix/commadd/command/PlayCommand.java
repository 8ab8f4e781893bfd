/*
 * Puts the record named in args[0] into the jukebox the calling player is looking at. The name is
 * matched, ignoring case, against a fixed chain of eleven record names. The block in the player's
 * sight line, within 40 blocks, must be a jukebox before its state is changed.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Jukebox;
import org.bukkit.inventory.ItemStack;

public class PlayCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User)
			user = (User)sender;
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "No Record");
		} else {
			// the record to play; air marks an unknown record name
			ItemStack rec;
			// Names map to Material constants through this chain; for example, "cat" gives
			// GREEN_RECORD and "13" gives GOLD_RECORD. Only the item type is used later, and the
			// stack count is never read.
			if(args[0].equalsIgnoreCase("13")) {
				rec = new ItemStack(Material.GOLD_RECORD);
			} else if(args[0].equalsIgnoreCase("cat")) {
				rec = new ItemStack(Material.GREEN_RECORD);
			} else if(args[0].equalsIgnoreCase("blocks")) {
				rec = new ItemStack(Material.RECORD_3);
			} else if(args[0].equalsIgnoreCase("chirp")) {
				rec = new ItemStack(Material.RECORD_4);
			} else if(args[0].equalsIgnoreCase("far")) {
				rec = new ItemStack(Material.RECORD_5);
			} else if(args[0].equalsIgnoreCase("mall")) {
				rec = new ItemStack(Material.RECORD_6);
			} else if(args[0].equalsIgnoreCase("mellohi")) {
				rec = new ItemStack(Material.RECORD_7);
			} else if(args[0].equalsIgnoreCase("stal")) {
				rec = new ItemStack(Material.RECORD_8);
			} else if(args[0].equalsIgnoreCase("strad")) {
				rec = new ItemStack(Material.RECORD_9);
			} else if(args[0].equalsIgnoreCase("ward")) {
				rec = new ItemStack(Material.RECORD_10);
			} else if(args[0].equalsIgnoreCase("11")) {
				rec = new ItemStack(Material.RECORD_11);
			} else {
				rec = new ItemStack(Material.AIR);
			}
			if(rec.getType() == Material.AIR) {
				sender.sendMessage(ChatColor.RED + "Can't find record " + args[0]);
			} else {
				// commadd.getTransparent() supplies the block types the sight line passes through,
				// and 40 caps the search distance in blocks.
				Block block = user.getTargetBlock(commadd.getTransparent(), 40);
				if(block.getType() != Material.JUKEBOX) {
					sender.sendMessage(ChatColor.RED + "This block is not a jukebox");
				} else {
					// The cast is reached only after the type check above, so the block state is a
					// Jukebox.
					Jukebox box = (Jukebox)block.getState();
					box.setPlaying(rec.getType());
					sender.sendMessage(ChatColor.GREEN + "Successfully inserted record");
				}
			}
		}
	}
}
