/*
 * Reacts to player join, chat, quit, teleport and move events, keeping per-player state in
 * collections held on the plugin, keyed by lowercased player name except the address set. Join can
 * enforce one connection per IP address, sets the broadcast join message, greets the player with
 * the online list and mail count, and stamps the join time. Quit releases the address, drops the
 * player's teleport origin and spy entry, and stamps the quit time. Teleports record the starting
 * location, and each move reapplies which other players the mover can see.
 */
package de.dorderix.commadd.listener;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.mail.MailAccount;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class CommaddPlayerListener implements Listener {

    Commadd plugin;

    public CommaddPlayerListener(Commadd plugin) {
        this.plugin = plugin;
    }

    /**
     * MONITOR is the last priority Bukkit calls, so the join message set here replaces any set by
     * handlers at lower priorities.
     */
    @EventHandler(
        priority = EventPriority.MONITOR)
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player joiner = e.getPlayer();
        if(plugin.getIPKickEnabled()) {
            String ip = joiner.getAddress().getAddress().getHostAddress();
            // A false result from add means the address is already in the set because another
            // online player joined from it, so this player is kicked.
            boolean b = plugin.ipa.add(ip);
            if(!b) {
                joiner.kickPlayer(plugin.getIPKickMsg());
                // The kick's quit event freed the address, but the first player is still online.
                plugin.ipa.add(ip);
                // Returning here skips the greeting, the join message and the seen timestamp for
                // the kicked player.
                return;
            }
        }
        String msg1 = plugin.getPJM(1);
        String msg2 = plugin.getPJM(2);
        String bmsg = plugin.getPJM(3);
        // The space check keeps exactly one separator: name X with suffix "joined the game." gives
        // "X joined the game.", and a suffix that already starts with a space is appended as is.
        if(bmsg.startsWith(" ")) {
            e.setJoinMessage(plugin.getColor(4) + joiner.getName() + bmsg);
        } else {
            e.setJoinMessage(plugin.getColor(4) + joiner.getName() + " " + bmsg);
        }
        // The greeting follows the same rule: "Hello" becomes "Hello X!", while "Hello " gets no
        // second space.
        if(msg1.endsWith(" ")) {
            joiner.sendMessage(plugin.getColor(1) + msg1 + joiner.getName() + "!");
            joiner.sendMessage(plugin.getColor(1) + msg2);
        } else {
            joiner.sendMessage(plugin.getColor(1) + msg1 + " " + joiner.getName() + "!");
            joiner.sendMessage(plugin.getColor(1) + msg2);
        }
        Player[] onpl = plugin.getServer().getOnlinePlayers();
        // Starts the list with the first name and puts ", " before each later one, so players A,
        // B, C give "A, B, C" with no trailing comma.
        StringBuilder sb = new StringBuilder(onpl[0].getName());
        for(int i = 1;
                i < onpl.length; i++) {
            sb.append(", ");
            sb.append(onpl[i].getName());
        }
        joiner.sendMessage(ChatColor.LIGHT_PURPLE + "Online Players: " + sb.toString());
        MailAccount ma = MailAccount.loadAccount(joiner.getName());
        int i = ma.getInput().size();
        joiner.sendMessage(ChatColor.GOLD + "MailAccount");
        joiner.sendMessage(ChatColor.YELLOW + "You have " + i + " mails");
        // Sets Unknown only when no entry exists, so a country stored earlier is kept.
        if(!plugin.country.containsKey(joiner.getName().toLowerCase())) {
            plugin.country.put(joiner.getName().toLowerCase(), "Unknown");
        }
        Date d = new Date();
        long l = d.getTime();
        String s = joiner.getName().toLowerCase();
        if(plugin.seen.containsKey(s)) {
            plugin.seen.remove(s);
        }
        // Milliseconds since the epoch, stored under the lowercased name; join and quit both write
        // it, so it holds the later of the two.
        plugin.seen.put(s, l);
    }

    @EventHandler
    public void onAsyncPlayerChat(AsyncPlayerChatEvent e) {
        String message = e.getMessage();
        // "&<code>" at the start colors the rest of the message
        if(message.startsWith("&") && message.length() > 1) {
            String rest = message.substring(1);
            String text = rest.substring(1);
            char code = rest.charAt(0);
            ChatColor color = plugin.getChatColor(code);
            e.setMessage(color + text);
        } else {
            e.setMessage(message);
        }
        String s = e.getPlayer().getName().toLowerCase();
        // Muted players are checked after the recolor, so cancelling still drops the whole
        // message. Because the event is asynchronous, this handler can run off the main thread.
        if(plugin.mute.contains(s)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        // Releasing the address lets the same IP join again once this player leaves.
        if(plugin.getIPKickEnabled()) {
            String ip = e.getPlayer().getAddress().getAddress().getHostAddress();
            if(plugin.ipa.contains(ip)) {
                plugin.ipa.remove(ip);
            }
        }
        String n = e.getPlayer().getName().toLowerCase();
        // Drops the teleport origin recorded by onPlayerTeleport and the spy entry, so neither
        // outlives the session.
        if(plugin.bloc.containsKey(n)) {
            plugin.bloc.remove(n);
        }
        if(plugin.spy.contains(n)) {
            plugin.spy.remove(n);
        }
        String msg = plugin.getPJM(4);
        if(msg.startsWith(" ")) {
            e.setQuitMessage(plugin.getColor(5) + e.getPlayer().getName() + msg);
        } else {
            e.setQuitMessage(plugin.getColor(5) + e.getPlayer().getName() + " " + msg);
        }
        Date d = new Date();
        long l = d.getTime();
        String s = e.getPlayer().getName().toLowerCase();
        if(plugin.seen.containsKey(s)) {
            plugin.seen.remove(s);
        }
        plugin.seen.put(s, l);
    }

    @EventHandler
    public void onPlayerTeleport(PlayerTeleportEvent e) {
        Player p = e.getPlayer();
        String n = p.getName().toLowerCase();
        Location loc = e.getFrom();
        // Stores where the teleport started, overwriting any earlier origin for this player;
        // onPlayerQuit removes it.
        plugin.bloc.put(n, loc);
    }
    
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        // Runs on every move, so visibility is reapplied the next time the player moves. pl ends
        // as every other online player not named in vis, and vl as the online players named in
        // vis, without duplicates; names in vis with no online player are skipped.
        Player[] ps = plugin.getServer().getOnlinePlayers();
        ArrayList<Player> pl = new ArrayList<>();
        for(int i = 0;i < ps.length;i++) {
            pl.add(ps[i]);
        }
        pl.remove(p);
        ArrayList<Player> vl = new ArrayList<>();
        Iterator<String> it = plugin.vis.iterator();
        while(it.hasNext()) {
            String n = it.next();
            Player v = plugin.getServer().getPlayerExact(n);
            if(v != null) {
                if(!vl.contains(v)) {
                    vl.add(v);
                }
                if(pl.contains(v)) {
                    pl.remove(v);
                }
            }
        }
        Iterator<Player> pli = pl.iterator();
        while(pli.hasNext()) {
            Player t = pli.next();
            // The canSee checks call showPlayer or hidePlayer only when the current state differs,
            // so repeated moves cause no change once visibility matches the lists.
            if(!p.canSee(t)) {
                p.showPlayer(t);
            }
        }
        Iterator<Player> vli = vl.iterator();
        while(vli.hasNext()) {
            Player t = vli.next();
            if(p.canSee(t)) {
                p.hidePlayer(t);
            }
        }
    }
}
