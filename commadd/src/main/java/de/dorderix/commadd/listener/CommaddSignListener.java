/*
 * Applies the leading-ampersand color shorthand, also used in chat, to each of a sign's four lines
 * as the sign is written. An & followed by a code character is replaced by the color that
 * plugin.getChatColor gives for that character, and lines without the prefix are left as typed.
 */
package de.dorderix.commadd.listener;

import de.dorderix.commadd.Commadd;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class CommaddSignListener implements Listener {
	
	Commadd plugin;
	
	public CommaddSignListener(Commadd plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onSignChange(SignChangeEvent event) {
		String line0 = event.getLine(0);
		String line1 = event.getLine(1);
		String line2 = event.getLine(2);
		String line3 = event.getLine(3);
		// Each line is handled on its own, e.g. "&aShop" becomes the color for 'a' followed by
		// "Shop", while a lone "&" fails the length test and stays unchanged.
		if(line0.startsWith("&") && line0.length() > 1) {
			String rest0 = line0.substring(1);
			String text0 = rest0.substring(1);
			char code0 = rest0.charAt(0);
			ChatColor color0 = plugin.getChatColor(code0);
			event.setLine(0, color0 + text0);
		}
		if(line1.startsWith("&") && line1.length() > 1) {
			String rest1 = line1.substring(1);
			String text1 = rest1.substring(1);
			char code1 = rest1.charAt(0);
			ChatColor color1 = plugin.getChatColor(code1);
			event.setLine(1, color1 + text1);
		}
		if(line2.startsWith("&") && line2.length() > 1) {
			String rest2 = line2.substring(1);
			String text2 = rest2.substring(1);
			char code2 = rest2.charAt(0);
			ChatColor color2 = plugin.getChatColor(code2);
			event.setLine(2, color2 + text2);
		}
		if(line3.startsWith("&") && line3.length() > 1) {
			String rest3 = line3.substring(1);
			String text3 = rest3.substring(1);
			char code3 = rest3.charAt(0);
			ChatColor color3 = plugin.getChatColor(code3);
			event.setLine(3, color3 + text3);
		}
	}

}
