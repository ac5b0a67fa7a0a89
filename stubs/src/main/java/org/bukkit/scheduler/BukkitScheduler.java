// Stand-in for the Bukkit API (stubs/): runs tasks on the ticks the console asks for.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private static final class Task {
		final int id;
		final Runnable runnable;
		final long period;
		long nextRun;

		Task(int id, Runnable runnable, long nextRun, long period) {
			this.id = id;
			this.runnable = runnable;
			this.nextRun = nextRun;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private int lastId;
	private long currentTick;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
		return schedule(runnable, delay, period);
	}

	/** A delay of 0 runs on the next tick; a period of 0 or less runs once. */
	public int schedule(Runnable runnable, long delay, long period) {
		tasks.add(new Task(++lastId, runnable, currentTick + Math.max(1, delay), period));
		return lastId;
	}

	public void cancelTask(int taskId) {
		tasks.removeIf(task -> task.id == taskId);
	}

	public void cancelTasks() {
		tasks.clear();
	}

	/** One server tick: runs every task that is due, in the order they were scheduled. */
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.nextRun > currentTick || !tasks.contains(task)) {
				continue;
			}
			if (task.period > 0) {
				task.nextRun = currentTick + task.period;
			} else {
				tasks.remove(task);
			}
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				Bukkit.getConsoleSender().sendMessage("Task #" + task.id + " generated an exception: " + e);
				e.printStackTrace();
			}
		}
	}
}
