/*
 * Hides each online player named in plugin.vis from every other online player, looking names up
 * exactly and skipping listed names whose player is offline.
 */
package de.dorderix.commadd.thread;

import de.dorderix.commadd.Commadd;

import java.util.Iterator;

import org.bukkit.entity.Player;

public class VanishThread implements Runnable{
	
	private Commadd plugin;
	
	public VanishThread(Commadd plugin){
		this.plugin=plugin;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void run(){
		Iterator<String> it=plugin.vis.iterator();
		while(it.hasNext()){
			String n=it.next();
			// Exact lookup yields null for offline or differently spelled names, which are then
			// skipped.
			Player p=plugin.getServer().getPlayerExact(n);
			if(p!=null){
				Player[] op=plugin.getServer().getOnlinePlayers();
				for(int i=0; i<op.length; i++){
					// Never hides a player from itself; names match case-insensitively.
					if(!op[i].getName().equalsIgnoreCase(p.getName())){
						op[i].hidePlayer(p);
					}
				}
			}
		}
	}
	
}
