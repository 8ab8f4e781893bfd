/*
 * Reacts to player events to allow one online player per IP address, send colored join and quit
 * texts, color chat, record teleport origins and hide listed players. All state lives on the
 * plugin object: the ipa collection of held addresses, the bloc and country maps keyed by
 * lowercased player name, and the vis names. Join adds an address and quit removes it, and
 * teleport stores an origin that quit discards.
 */
package de.dorderix.commadd.listener;

import de.dorderix.commadd.Commadd;

import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class CommaddPlayerListener implements Listener {

    Commadd l_plugin;

    public CommaddPlayerListener(Commadd plugin) {
        this.l_plugin = plugin;
    }

    /**
     * A kick for a duplicate address returns early, so the kicked player gets no join text and no
     * country entry.
     */
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player joiner = e.getPlayer();
        if (l_plugin.getIPKickEnabled()) {
            // Only one player per IP address may be online
            String ip = joiner.getAddress().getAddress().getHostAddress();
            // add reports false when the address is already held, which marks a second connection
            // from it.
            boolean added = l_plugin.ipa.add(ip);
            if (added == false) {
                joiner.kickPlayer(l_plugin.getIPKickMsg());
                // The kick's quit event freed the address, but the first player is still online.
                l_plugin.ipa.add(ip);
                return;
            }
        }
        String msg1 = l_plugin.getPJM(1);
        String msg2 = l_plugin.getPJM(2);
        String bmsg = l_plugin.getPJM(3);
        // A space is inserted only if the text lacks one; e.g. "joined the game." becomes "<name>
        // joined the game." either way.
        if (bmsg.startsWith(" ")) {
            e.setJoinMessage(l_plugin.getColor(4) + joiner.getName() + bmsg);
        } else {
            e.setJoinMessage(l_plugin.getColor(4) + joiner.getName() + " " + bmsg);
        }
        if (msg1.endsWith(" ")) {
            joiner.sendMessage(l_plugin.getColor(1) + msg1 + joiner.getName() + "!");
            joiner.sendMessage(l_plugin.getColor(1) + msg2);
        } else {
            joiner.sendMessage(l_plugin.getColor(1) + msg1 + " " + joiner.getName() + "!");
            joiner.sendMessage(l_plugin.getColor(1) + msg2);
        }
        // Needs at least one player online to read onpl[0]; the names are joined with single
        // spaces.
        Player[] onpl = l_plugin.getServer().getOnlinePlayers();
        StringBuilder sb = new StringBuilder(onpl[0].getName());
        for (int i = 1; i < onpl.length; i++) {
            sb.append(" ");
            sb.append(onpl[i].getName());
        }
        joiner.sendMessage(ChatColor.LIGHT_PURPLE + "Online Player: " + sb.toString());
        // An existing country value is kept; a new name gets "Unknown".
        if (!l_plugin.country.containsKey(joiner.getName().toLowerCase())) {
            l_plugin.country.put(joiner.getName().toLowerCase(), "Unknown");
        }
    }

    @EventHandler
    public void onAsyncPlayerChat(AsyncPlayerChatEvent e) {
        String message = e.getMessage();
        // "&<code>" at the start colors the rest of the message
        if (message.startsWith("&") && message.length() > 1) {
            // E.g. "&cHello" gives stripped "cHello", code 'c' and text "Hello"; a lone "&" fails
            // the length check and is left unchanged.
            String stripped = message.substring(1);
            String text = stripped.substring(1);
            char code = stripped.charAt(0);
            ChatColor color = l_plugin.getChatColor(code);
            e.setMessage(color + text);
        } else {
            e.setMessage(message);
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        // Frees the address for a later join.
        if (l_plugin.getIPKickEnabled()) {
            String ip = e.getPlayer().getAddress().getAddress().getHostAddress();
            if (l_plugin.ipa.contains(ip)) {
                l_plugin.ipa.remove(ip);
            }
        }
        // Drops the stored teleport origin so it does not outlive the session.
        String n = e.getPlayer().getName().toLowerCase();
        if (l_plugin.bloc.containsKey(n)) {
            l_plugin.bloc.remove(n);
        }
        String msg = l_plugin.getPJM(4);
        if (msg.startsWith(" ")) {
            e.setQuitMessage(l_plugin.getColor(5) + e.getPlayer().getName() + msg);
        } else {
            e.setQuitMessage(l_plugin.getColor(5) + e.getPlayer().getName() + " " + msg);
        }
    }

    @EventHandler
    public void onPlayerTeleport(PlayerTeleportEvent e) {
        Player p = e.getPlayer();
        String n = p.getName().toLowerCase();
        Location loc = e.getFrom();
        // Stores the position before the teleport under the lowercased name, replacing any earlier
        // entry, so only the latest origin is kept.
        l_plugin.bloc.put(n, loc);
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        // Runs on every move of any player, so each listed name is hidden from whoever moves.
        for (Iterator<String> it = l_plugin.vis.iterator(); it.hasNext();) {
            String n = it.next();
            Player other = l_plugin.getServer().getPlayerExact(n);
            // The canSee check avoids calling hidePlayer again on every move for players already
            // hidden from the mover; names in vis with no player online are skipped.
            if (other != null && p.canSee(other)) {
                p.hidePlayer(other);
            }
        }
    }
}
