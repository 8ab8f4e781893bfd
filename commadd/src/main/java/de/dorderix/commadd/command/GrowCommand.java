/*
 * Scans the User sender's current chunk and sets the data value of each crop, pumpkin stem, melon
 * stem and nether wart block it finds, reporting success once the scan ends.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class GrowCommand implements Command {

	public void execute(Commadd commadd, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User)sender;
		}
		if(user!=null) {
			Chunk chunk=user.getLocation().getChunk();
			Block block;
			int i;
			// This visits every block of the caller's chunk from height 0 to 255.
			for(int x=0; x<16; x++) {
				for(int y=0; y<256; y++) {
					for(int z=0; z<16; z++) {
						block=chunk.getBlock(x, y, z);
						// Blocks are matched by numeric type id against each Material's id, so any
						// other block keeps its data.
						i=block.getTypeId();
						if(i==Material.CROPS.getId()) {
							block.setData((byte)7);
						} else if(i==Material.PUMPKIN_STEM.getId()) {
							block.setData((byte)7);
						} else if(i==Material.MELON_STEM.getId()) {
							block.setData((byte)7);
						} else if(i==Material.NETHER_WARTS.getId()) {
							// Nether wart gets 3 rather than the 7 used for the other three
							// plants.
							block.setData((byte)3);
						}
					}
				}
			}
			sender.sendMessage(ChatColor.GREEN+"Successfully fertilized all plants");
		} else {
			sender.sendMessage(ChatColor.RED+"This command is only for player");
		}
	}
	
}
