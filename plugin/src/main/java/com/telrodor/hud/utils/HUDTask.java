/*
 * Tracks one scheduler task id per player UUID in a static map shared by all instances, so any
 * HUDTask made for that UUID sees, replaces or cancels the same id.
 */
package com.telrodor.hud.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;

public class HUDTask {
	private static Map<UUID, Integer> HUDTask = new HashMap<>();
	private final UUID uuid;
	
	
	public HUDTask(UUID uuid) {
		this.uuid = uuid;
	}
	
	public void setID(int id){
		HUDTask.put(this.uuid, id);
	}
	
	public int getID(){
		// Call hasID first, because a missing entry unboxes null to int and throws
		// NullPointerException; stop does the same.
		return HUDTask.get(this.uuid);
	}
	
	public boolean hasID(){
		if(this.HUDTask.containsKey(this.uuid))
			return true;
		return false;
	}
	
	public void stop(){
		Bukkit.getScheduler().cancelTask(HUDTask.get(this.uuid));
		this.HUDTask.remove(this.uuid);
	}
}
