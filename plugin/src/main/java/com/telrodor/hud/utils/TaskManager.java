/*
 * Tracks one scheduler task id per player UUID in a map shared by all instances. Each instance is
 * a handle for its UUID.
 */
package com.telrodor.hud.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;

public class TaskManager {
	private static final Map<UUID, Integer> Task = new HashMap<>();
	private final UUID uuid;

	public TaskManager(UUID uuid) {
		this.uuid = uuid;
	}

	public int getID() {
		// Unboxing a missing entry throws NullPointerException, so check hasID first; stop has the
		// same precondition.
		return Task.get(uuid);
	}

	public void setID(int id) {
		// This overwrites any earlier id without cancelling that task.
		Task.put(uuid, id);
	}

	public boolean hasID() {
		return Task.containsKey(uuid);
	}

	public void stop() {
		Bukkit.getScheduler().cancelTask(Task.get(uuid));
		Task.remove(uuid);
	}
}
