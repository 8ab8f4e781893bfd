/*
 * Handles player joins, chat, quits, teleports, entity and block clicks, deaths and damage,
 * reading and updating shared collections held on the Commadd plugin. Join and quit keep the
 * address set ipa in step: a join adds the address and kicks on a duplicate, and a quit removes
 * it. A teleport records its starting location in bloc, and a quit clears that entry. The age and
 * cat modes are used up by one entity click, while this listener never removes names from thor or
 * god.
 */
package de.dorderix.commadd.listener;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.io.UpdateCheck;
import de.dorderix.commadd.mail.MailAccount;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class CommaddPlayerListener implements Listener {
	
	Commadd plugin;

	public CommaddPlayerListener(Commadd plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player joiner = e.getPlayer();
		if(plugin.getIPKickEnabled()) {
			String ip = joiner.getAddress().getAddress().getHostAddress();
			boolean added = plugin.ipa.add(ip);
			// ipa.add returns false when the address is already in the set, so a second connection
			// from the same IP gets kicked.
			if(!added) {
				joiner.kickPlayer(plugin.getIPKickMsg());
				// The kick's quit event freed the address, but the first player is still online.
				plugin.ipa.add(ip);
				return;
			}
		}
		String msg1 = plugin.getPJM(1);
		String msg2 = plugin.getPJM(2);
		String bmsg = plugin.getPJM(3);
		// Avoids a doubled space: " joined" gives "Bob joined", and "joined" gets a space inserted
		// before it.
		if(bmsg.startsWith(" ")==true){
		e.setJoinMessage(plugin.getColor(4) + joiner.getName() + bmsg);
		} else {e.setJoinMessage(plugin.getColor(4) + joiner.getName() + " " + bmsg);}
		// The same spacing rule applies here, but it checks the end of the greeting, since the
		// name follows it.
		if(msg1.endsWith(" ")){
		joiner.sendMessage(plugin.getColor(1) + msg1 + joiner.getName() + "!");
		joiner.sendMessage(plugin.getColor(1) + msg2);
		} else {
		joiner.sendMessage(plugin.getColor(1) + msg1 + " " + joiner.getName() + "!");
		joiner.sendMessage(plugin.getColor(1) + msg2);
		}
		Player[] onpl = plugin.getServer().getOnlinePlayers();
		// The first name seeds the builder so that no separator comes before it, giving for
		// example "Ann, Bob".
		StringBuilder sb = new StringBuilder(onpl[0].getName());
		for(int i=1; i<onpl.length; i++){sb.append(", ").append(onpl[i].getName());} 
		joiner.sendMessage(ChatColor.LIGHT_PURPLE + "Online Players: " + sb.toString());
		// The country defaults to "Unknown" under the lowercase name, and only when no entry
		// exists, so a stored country is kept.
		if(plugin.country.containsKey(joiner.getName().toLowerCase())==false){plugin.country.put(joiner.getName().toLowerCase(),"Unknown");}
		MailAccount ma = MailAccount.loadAccount(joiner.getName());
		int i = ma.getInput().size();
		joiner.sendMessage(ChatColor.GOLD + "MailAccount"); 
		// Plural wording: 1 gives "mail", while 0 or 2 give "mails".
		if(i!=1){
		joiner.sendMessage(ChatColor.YELLOW + "You have " + i + " mails"); 
		} else {
		joiner.sendMessage(ChatColor.YELLOW + "You have " + i + " mail");
		}
		if(plugin.getSpeedResetOnJoin()) {
			joiner.setFlySpeed(plugin.getStandardSpeed());
			joiner.setWalkSpeed(plugin.getStandardSpeed());
		}
		// The update check runs only when enabled in the config, and its result goes only to the
		// console.
		if(plugin.checkForUpdates() && UpdateCheck.isUpdateAvailable(plugin.version))
			System.out.println("[Commadd] An update for Commadd is available: Commadd v" + UpdateCheck.getLatestVersion());
		// Hides every name in vis that is online from the newcomer.
		for(String s : plugin.vis){
			Player p = plugin.getServer().getPlayerExact(s);
			// The canSee check skips players who are already hidden, and null covers names in vis
			// who are offline.
			if(p != null && joiner.canSee(p)){joiner.hidePlayer(p);}
		}
	}
	
	@EventHandler
	public void onAsyncPlayerChat(AsyncPlayerChatEvent e){
	    String message = e.getMessage();
		// A leading colour code is swapped for a ChatColor: "&ahello" gives rest "ahello", code
		// 'a' and text "hello". The length check makes sure rest has a first character, so a lone
		// "&" passes through unchanged.
		if(message.startsWith("&")==true && message.length() > 1){
			String rest = message.substring(1);
		    String text = rest.substring(1);
		    char code = rest.charAt(0);
		    ChatColor color = plugin.getChatColor(code);
			e.setMessage(color + text);
		} else {e.setMessage(message);}
		String s = e.getPlayer().getName().toLowerCase();
		// A muted player's message is cancelled after the rewrite, so it is never broadcast.
		if(plugin.mute.contains(s)){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		if(plugin.getIPKickEnabled()) {
			String ip = e.getPlayer().getAddress().getAddress().getHostAddress();
			// The kick during a join also runs this removal, which is why the join handler adds
			// the address back.
			if(plugin.ipa.contains(ip))
				plugin.ipa.remove(ip);
		}
		String n = e.getPlayer().getName().toLowerCase();
		// Drops the stored teleport origin and the spy membership, so neither outlives the
		// session.
		if(plugin.bloc.containsKey(n)==true){plugin.bloc.remove(n);}
		if(plugin.spy.contains(n)==true){plugin.spy.remove(n);}
		String msg = plugin.getPJM(4);
		if(msg.startsWith(" ")==true){
		e.setQuitMessage(plugin.getColor(5) + e.getPlayer().getName() + msg);
		} else {e.setQuitMessage(plugin.getColor(5) + e.getPlayer().getName() + " " + msg);}
	}
	
	@EventHandler
	public void onPlayerTeleport(PlayerTeleportEvent e){
		Player p = e.getPlayer();
		String n = p.getName().toLowerCase();
		Location loc = e.getFrom();
		// Each teleport overwrites the previous origin, so only the most recent departure point is
		// kept.
		plugin.bloc.put(n, loc);
	}
	
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent e){
		if(e.isCancelled())
			return;
		Player p = e.getPlayer();
		String name = p.getName().toLowerCase();
		Entity entity = e.getRightClicked();
		// Age mode is one-shot: the name is removed before the type check, so clicking any entity
		// uses it up.
		if(plugin.age.contains(name)==true){
			plugin.age.remove(name);
			if(entity instanceof Ageable == true){
				Ageable ageable = (Ageable) entity;
				if(ageable.isAdult()==true){
					ageable.setBaby();
					p.sendMessage(ChatColor.GREEN + "Successfully toggled age");
				} else {
					ageable.setAdult();
					p.sendMessage(ChatColor.GREEN + "Successfully toggled age");
				}
			} else if(entity instanceof Zombie == true){
				Zombie zombie = (Zombie) entity;
				if(zombie.isBaby()==true){
					zombie.setBaby(false);}
				 else {
					 zombie.setBaby(true);
				 }
			} else {
			p.sendMessage(ChatColor.RED + "This mob has no age");
			}
		} else if(plugin.cat.containsKey(name)==true){
			Ocelot.Type type = plugin.cat.get(name);
			plugin.cat.remove(name);
			if(entity instanceof Ocelot == true){
				Ocelot ocelot = (Ocelot) entity;
				if(ocelot.isTamed()==true){
					ocelot.setCatType(type);
					p.sendMessage(ChatColor.GREEN + "Successfully changed color");
				} else {
					p.sendMessage(ChatColor.RED + "This is not a cat");
				}
			} else {
				p.sendMessage(ChatColor.RED + "This is not a cat");
			}
		} else if(plugin.thor.contains(name)==true){
			if(plugin.isSword(p.getItemInHand())){
				p.getWorld().strikeLightning(entity.getLocation());
			}
		}
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e){
		String player = e.getEntity().getName();
		Player killpl = e.getEntity().getKiller();
		String killer = null;
		// The killer is null for deaths not caused by a player; then only the victim's death count
		// rises.
		if(killpl!=null){
			killer = killpl.getName();
			plugin.incrementKills(killer);
		}
		plugin.incrementDeaths(player);
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		// A player in godmode takes no damage.
		if(e.getEntity() instanceof Player && plugin.god.contains(((Player) e.getEntity()).getName().toLowerCase())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		String name = p.getName().toLowerCase();
		// Only right clicks on a block can strike lightning, at that block's location.
		if(e.getAction()==Action.RIGHT_CLICK_BLOCK==true){
			if(plugin.thor.contains(name)==true){
				if(plugin.isSword(p.getItemInHand())){
					p.getWorld().strikeLightning(e.getClickedBlock().getLocation());
				}
			}
		}
	}
}
