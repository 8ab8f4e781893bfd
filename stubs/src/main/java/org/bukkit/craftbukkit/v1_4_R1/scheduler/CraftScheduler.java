// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.craftbukkit.v1_4_R1.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Runs the plug-ins' tasks on the server's ticks.
 */
public class CraftScheduler implements BukkitScheduler {

	private static class Task {
		final int id;
		final Runnable task;
		final long period;
		long next;

		Task(int id, Runnable task, long next, long period) {
			this.id = id;
			this.task = task;
			this.next = next;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	private int ids;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(++ids, task, currentTick + Math.max(delay, 1), period));
		return ids;
	}

	/** One server tick: runs every task that is due. */
	public void tick() {
		currentTick++;
		for(Task t : new ArrayList<Task>(tasks)) {
			if(t.next > currentTick) continue;
			try {
				t.task.run();
			} catch(Throwable e) {
				System.out.println("Task #" + t.id + " generated an exception");
				e.printStackTrace(System.out);
			}
			if(t.period > 0) t.next = currentTick + t.period;
			else tasks.remove(t);
		}
	}

	public void cancelAllTasks() {
		tasks.clear();
	}
}
