// Stand-in for the Bukkit API (stubs/): a task that schedules itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTaskTimer(Plugin plugin, long delay, long period) {
		Bukkit.getScheduler().schedule(this, delay, period);
	}

	public void runTaskLater(Plugin plugin, long delay) {
		Bukkit.getScheduler().schedule(this, delay, 0);
	}
}
