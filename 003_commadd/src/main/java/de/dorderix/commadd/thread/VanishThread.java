/*
 * Each run hides every online player whose name is in plugin.vis from all other online players; a
 * run only calls hidePlayer and never shows anyone again.
 */
package de.dorderix.commadd.thread;

import de.dorderix.commadd.Commadd;

import java.util.Iterator;

import org.bukkit.entity.Player;

public class VanishThread implements Runnable {
    
    private Commadd plugin;
    
    public VanishThread(Commadd plugin) {
        this.plugin = plugin;
    }
    
    public void run() {
        Iterator<String> it = plugin.vis.iterator();
        while(it.hasNext()) {
            String n = it.next();
            Player p = plugin.getServer().getPlayerExact(n);
            // Names with no online player of exactly that name are skipped.
            if(p == null) continue;
            for(Player pp : plugin.getServer().getOnlinePlayers()) {
                if(!pp.getName().equalsIgnoreCase(p.getName()))
                    pp.hidePlayer(p);
            }
        }
    }
    
}
