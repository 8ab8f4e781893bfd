/*
 * Reacts to player events by reading and changing state held on the plugin object: the ipa address
 * collection, the bloc location map, the spy, mute, age and vis collections, and the cat and
 * country maps. A join may be refused when ipa already holds the address; otherwise the joiner
 * gets greetings, the online list and a mail count, and the players named in vis are hidden from
 * them. A quit undoes the joiner's ipa, bloc and spy entries. A teleport records its origin in
 * bloc, and right-clicking an entity completes an age or cat action waiting for that player.
 */
package de.dorderix.commadd.listener;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.mail.MailAccount;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class CommaddPlayerListener implements Listener {

    Commadd plugin;

    public CommaddPlayerListener(Commadd plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player joiner = event.getPlayer();
        if (plugin.getIPKickEnabled()) {
            String ip = joiner.getAddress().getAddress().getHostAddress();
            // A false result from add means the address is already held, i.e. another connection
            // from the same address is present, so this joiner is kicked and the join greeting is
            // skipped.
            boolean added = plugin.ipa.add(ip);
            if (added == false) {
                joiner.kickPlayer(plugin.getIPKickMsg());
                // The kick's quit event freed the address, but the first player is still online.
                plugin.ipa.add(ip);
                return;
            }
        }
        String msg1 = plugin.getPJM(1);
        String msg2 = plugin.getPJM(2);
        String bmsg = plugin.getPJM(3);
        // A broadcast text that already starts with a space is appended as it is; otherwise one
        // space is inserted, e.g. "joined the game." becomes the name followed by " joined the
        // game.".
        if (bmsg.startsWith(" ")) {
            event.setJoinMessage(plugin.getColor(4) + joiner.getName() + bmsg);
        } else {
            event.setJoinMessage(plugin.getColor(4) + joiner.getName() + " " + bmsg);
        }
        // The same spacing rule applies to the greeting, e.g. "Hello" with the name ABC gives
        // "Hello ABC!", while "Hello " gives the same result without a doubled space.
        if (msg1.endsWith(" ")) {
            joiner.sendMessage(plugin.getColor(1) + msg1 + joiner.getName() + "!");
            joiner.sendMessage(plugin.getColor(1) + msg2);
        } else {
            joiner.sendMessage(plugin.getColor(1) + msg1 + " " + joiner.getName() + "!");
            joiner.sendMessage(plugin.getColor(1) + msg2);
        }
        //get Online Players
        Player[] onlinePlayers = plugin.getServer().getOnlinePlayers();
        // The builder starts with the first name, so separators go only between names, e.g. three
        // players give "A, B, C".
        StringBuilder sb = new StringBuilder(onlinePlayers[0].getName());
        for(int i = 1; i < onlinePlayers.length; i++) {
            sb.append(", ");
            sb.append(onlinePlayers[i].getName());
        }
        joiner.sendMessage(ChatColor.LIGHT_PURPLE + "Online Players: " + sb.toString());
        //get country
        if(!plugin.country.containsKey(joiner.getName().toLowerCase())) {
            // Names are lowercased before use as keys, so ABC and abc share one entry; an existing
            // country is never overwritten here, and only a missing one is set to Unknown.
            plugin.country.put(joiner.getName().toLowerCase(), "Unknown");
        }
        //Get Mail
        MailAccount ma = MailAccount.loadAccount(joiner.getName());
        // The count is the size of the account's input list; the singular word is used only for
        // exactly one, so zero reads "You have 0 mails".
        int i = ma.getInput().size();
        joiner.sendMessage(ChatColor.GOLD + "MailAccount");
        if(i != 1) {
            joiner.sendMessage(ChatColor.YELLOW + "You have " + i + " mails");
        } else {
            joiner.sendMessage(ChatColor.YELLOW + "You have " + i + " mail");
        }
        //hideplayers
        for(String hiddenName : plugin.vis) {
            // Names in vis whose players are offline give null and are skipped; hidePlayer is
            // called only when the joiner can still see that player.
            Player hidden = plugin.getServer().getPlayerExact(hiddenName);
            if(hidden != null && joiner.canSee(hidden)) {
                joiner.hidePlayer(hidden);
            }
        }
    }

    @EventHandler
    public void onPlayerChat(PlayerChatEvent event) {
        String message = event.getMessage();
        // A leading & with at least one more character is read as a color code, e.g. "&cHi"
        // becomes the color for 'c' followed by "Hi"; both the & and the code letter are dropped.
        if (message.startsWith("&") && message.length() > 1) {
            String withoutAmp = message.substring(1);
            String text = withoutAmp.substring(1);
            char code = withoutAmp.charAt(0);
            ChatColor color = plugin.getChatColor(code);
            event.setMessage(color + text);
        } else {
            event.setMessage(message);
        }
        //mute
        String name = event.getPlayer().getName().toLowerCase();
        // The color rewrite runs before this check, so a muted player's message is cancelled
        // whatever its content; the lowercased name must match an entry in mute.
        if(plugin.mute.contains(name)) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        if (plugin.getIPKickEnabled()) {
            String ip = event.getPlayer().getAddress().getAddress().getHostAddress();
            if (plugin.ipa.contains(ip)) {
                plugin.ipa.remove(ip);
            }
        }
        //clear back location and spy state
        String name = event.getPlayer().getName().toLowerCase();
        // The lowercased name matches the key format that onPlayerTeleport uses for bloc.
        if(plugin.bloc.containsKey(name)) {
            plugin.bloc.remove(name);
        }
        if(plugin.spy.contains(name)) {
            plugin.spy.remove(name);
        }
        //usual message
        String msg = plugin.getPJM(4);
        if (msg.startsWith(" ")) {
            event.setQuitMessage(plugin.getColor(5) + event.getPlayer().getName() + msg);
        } else {
            event.setQuitMessage(plugin.getColor(5) + event.getPlayer().getName() + " " + msg);
        }
    }

    @EventHandler
    public void onPlayerTeleport(PlayerTeleportEvent event) {
        Player p = event.getPlayer();
        String name = p.getName().toLowerCase();
        Location loc = event.getFrom();
        // Each teleport overwrites the earlier entry, so only the most recent origin is kept for
        // each lowercased name.
        plugin.bloc.put(name, loc);
    }

    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
        if(event.isCancelled()) {
            return;
        }
        Player p = event.getPlayer();
        String name = p.getName().toLowerCase();
        Entity entity = event.getRightClicked();
        //Age
        if(plugin.age.contains(name)) {
            // The age action takes precedence: if both are waiting, only age runs and the cat
            // entry waits for another click. The entry is removed before the type check, so
            // clicking a mob without an age still uses it up.
            plugin.age.remove(name);
            if(entity instanceof Ageable) {
                Ageable ageable = (Ageable) entity;
                if(ageable.isAdult()) {
                    ageable.setBaby();
                    p.sendMessage(ChatColor.GREEN + "Successfully toggled age");
                } else {
                    ageable.setAdult();
                    p.sendMessage(ChatColor.GREEN + "Successfully toggled age");
                }
            } else {
                p.sendMessage(ChatColor.RED + "This mob has no age");
            }
        //Cat
        } else if(plugin.cat.containsKey(name)) {
            // The chosen type is read and removed before the entity is checked, so any click ends
            // the pending cat action, whether or not it succeeds.
            Ocelot.Type catType = plugin.cat.get(name);
            plugin.cat.remove(name);
            if(entity instanceof Ocelot) {
                Ocelot ocelot = (Ocelot) entity;
                // Only tamed ocelots count as cats here; an untamed ocelot gets the same refusal
                // as any other entity.
                if(ocelot.isTamed()) {
                    ocelot.setCatType(catType);
                    p.sendMessage(ChatColor.GREEN + "Successfully changed color");
                } else {
                    p.sendMessage(ChatColor.RED + "This is not a cat");
                }
            } else {
                p.sendMessage(ChatColor.RED + "This is not a cat");
            }
        }
    }

    //count kills for the killer and deaths for the player
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        // The victim's exact name is used, not a lowercased one; kills are counted only when the
        // game reports a killing player, while every death is counted for the victim.
        String player = event.getEntity().getName();
        Player killpl = event.getEntity().getKiller();
        String killer = null;
        if(killpl != null) {
            killer = killpl.getName();
            plugin.incrementKills(killer);
        }
        plugin.incrementDeaths(player);
    }
}
