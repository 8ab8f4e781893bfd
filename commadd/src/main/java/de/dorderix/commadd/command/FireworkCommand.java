/*
 * Builds or changes a stack of fireworks in the player's hand: "setpower" sets the flight power
 * and "add" appends one effect built from five arguments. Both branches first swap any
 * non-firework item in the hand for 64 fireworks. They then read that stack's FireworkMeta and
 * store the changed meta on a new 64-item stack placed in the hand. Console senders get an error;
 * no arguments or an unknown subcommand get the help text.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

public class FireworkCommand implements Command {

	public void execute(Commadd plugin, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) {
			user = (User) sender;
		}
		// Non-player senders stop here, because every later branch needs the hand inventory of a
		// User.
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else if(args.length == 0) {
			sender.sendMessage(ChatColor.GREEN + "Firework Help");
			sender.sendMessage(ChatColor.BLUE + " /firework setpower <power>");
			sender.sendMessage(ChatColor.BLUE + " /firework add <color> <type> <fade-color> <flicker> <trail>");
		} else if(args[0].equalsIgnoreCase("setpower")) {
			if(args.length > 1) {
				if(user.getItemInHand().getType() != Material.FIREWORK) {
					// This runs before the power is parsed, so a bad number still leaves 64
					// fireworks in the hand and the original item gone.
					user.setItemInHand(new ItemStack(Material.FIREWORK, 64));
				}
				FireworkMeta meta = (FireworkMeta) user.getItemInHand().getItemMeta();
				// catch(Exception) handles both a non-numeric argument (NumberFormatException) and
				// any value the meta refuses, and both end with the same error text.
				try {
					meta.setPower(Integer.parseInt(args[1]));
					// The new stack always has 64 items, so a player holding 10 fireworks ends up
					// holding 64 after the call.
					ItemStack is = new ItemStack(Material.FIREWORK, 64);
					is.setItemMeta(meta);
					user.setItemInHand(is);
					sender.sendMessage(ChatColor.GREEN + "Successfully set power");
				} catch(Exception e) {
					sender.sendMessage(ChatColor.RED + "Bad number(must be between 0 and 128)");
				}
			} else {
				sender.sendMessage(ChatColor.RED + "/firework setpower <power>");
			}
		} else if(args[0].equalsIgnoreCase("add")) {
			// Needs six tokens: "add" plus color, type, fade color, flicker and trail. Any further
			// tokens are ignored.
			if(args.length > 5) {
				if(user.getItemInHand().getType() != Material.FIREWORK) {
					user.setItemInHand(new ItemStack(Material.FIREWORK, 64));
				}
				FireworkMeta meta = (FireworkMeta) user.getItemInHand().getItemMeta();
				FireworkEffect.Builder builder = FireworkEffect.builder();
				try {
					Color color = plugin.getColor(args[1]);
					if(color == null) throw new Exception("Bad color");
					builder.withColor(color);
					// Upper-casing lets "ball_large" match BALL_LARGE; an unknown name makes
					// valueOf throw IllegalArgumentException, which is caught below.
					FireworkEffect.Type type = FireworkEffect.Type.valueOf(args[2].toUpperCase());
					builder.with(type);
					Color color2 = plugin.getColor(args[3]);
					if(color2 == null) throw new Exception("Bad fade color");
					builder.withFade(color2);
					// Only "true" or "false", in any case, is accepted; a value such as "yes"
					// throws and ends at the bad-argument message.
					if(args[4].equalsIgnoreCase("true")) {
						builder.flicker(true);
					} else if(args[4].equalsIgnoreCase("false")) {
						builder.flicker(false);
					} else throw new Exception();
					if(args[5].equalsIgnoreCase("true")) {
						builder.trail(true);
					} else if(args[5].equalsIgnoreCase("false")) {
						builder.trail(false);
					} else throw new Exception();
				} catch(Exception e) {
					sender.sendMessage(ChatColor.RED + "Error: Bad argument");
					// Returning here leaves the meta without the new effect, though a non-firework
					// item in the hand has already been swapped for fireworks above.
					return;
				}
				// addEffect appends, so repeated "add" calls build up several effects on the same
				// firework.
				meta.addEffect(builder.build());
				ItemStack is = new ItemStack(Material.FIREWORK, 64);
				is.setItemMeta(meta);
				user.setItemInHand(is);
				sender.sendMessage(ChatColor.GREEN + "Successfully added effect");
			} else {
				sender.sendMessage(ChatColor.RED + "/firework add <color> <type> <fade-color> <flicker> <trail>");
			}
		} else {
			sender.sendMessage(ChatColor.GREEN + "Firework Help");
			sender.sendMessage(ChatColor.BLUE + " /firework setpower <power>");
			sender.sendMessage(ChatColor.BLUE + " /firework add <color> <type> <fade-color> <flicker> <trail>");
		}
	}
}
