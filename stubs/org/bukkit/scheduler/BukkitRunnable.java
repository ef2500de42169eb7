// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public long due, period;

	/**
	 * Ignores plugin; Bukkit also rejects rescheduling.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		due = Bukkit.server.tick + delay;
		this.period = period;
		Bukkit.server.tasks.add(this);
	}

	public void cancel() {
		Bukkit.server.tasks.remove(this);
	}
}
