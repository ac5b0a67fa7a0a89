/*
 * Fills a player's entries in maps owned by the caller, using FileManager data, and keeps the
 * stored ID in step with the map.
 */
package com.telrodor.hud.utils;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class PlayerState {
	public static void registermc(String name) {}
	
	/**
	 * SetupData runs first so the ID and mx/my/mz read just after come from prepared data; the
	 * sneak and deaction counters start at 0, cooldown and slock at false.
	 */
	public static void register(Player p,HashMap sneak,HashMap deaction,
			HashMap cooldown,HashMap slock,HashMap pid,HashMap mx,HashMap my,HashMap mz) {
		FileManager.SetupData(p);
		sneak.put(p.getUniqueId(), 0);
		deaction.put(p.getUniqueId(), 0);
		
		cooldown.put(p.getUniqueId(), false);
		slock.put(p.getUniqueId(), false);
		pid.put(p.getUniqueId(), FileManager.getID(p));
		mx.put(p.getUniqueId(), FileManager.getMX(p));
		my.put(p.getUniqueId(), FileManager.getMY(p));
		mz.put(p.getUniqueId(), FileManager.getMZ(p));
	}
	
	/**
	 * Updates the map and the file together so both hold the same ID.
	 */
	public static void setid(Player p,HashMap pid,int ID) {
		pid.put(p.getUniqueId(), ID);
		FileManager.saveID(p, ID);
	}
}
