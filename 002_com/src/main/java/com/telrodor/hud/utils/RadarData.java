/*
 * Stores per-player radar values in static maps keyed by the player's UUID: a name with a live
 * x/y/z triple, and a separate saved x/y/z triple. Setters put values into the maps and getters
 * read them back, and setup hands the saved triple to FileManager.saveIntRadar for storage. The
 * maps are static, so every caller shares the same data for a given player.
 */
package com.telrodor.hud.utils;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class RadarData {
	/**
	 * Saved triple; setup reads all three, so each must be set for the player before setup is
	 * called.
	 */
	static HashMap<UUID,Integer> radar_savex=new HashMap<UUID,Integer>();
	static HashMap<UUID,Integer> radar_savey=new HashMap<UUID,Integer>();
	static HashMap<UUID,Integer> radar_savez=new HashMap<UUID,Integer>();
	
	/**
	 * Live name and coordinates, kept apart from the saved triple so one can change without
	 * touching the other.
	 */
	static HashMap<UUID,String> radar_name=new HashMap<UUID,String>();
	static HashMap<UUID,Integer> radar_x=new HashMap<UUID,Integer>();
	static HashMap<UUID,Integer> radar_y=new HashMap<UUID,Integer>();
	static HashMap<UUID,Integer> radar_z=new HashMap<UUID,Integer>();
	
	//gets and sets for name,x,y,z
	public static String get_radar_name(Player p) {
		return radar_name.get(p.getUniqueId());
	}
	
	public static void set_Radar_name(Player p,String name) {
		radar_name.put(p.getUniqueId(), name);
	}
	/**
	 * The map holds Integer and this returns int, so reading a player with no entry throws
	 * NullPointerException on unboxing; call the setter first. The same applies to every int
	 * getter here.
	 */
	public static int get_radar_x(Player p) {
		return radar_x.get(p.getUniqueId());
	}
	public static void set_Radar_x(Player p,int value) {
		radar_x.put(p.getUniqueId(), value);
	}
	
	public static int get_radar_y(Player p) {
		return radar_y.get(p.getUniqueId());
	}
	
	public static void set_Radar_y(Player p,int value) {
		radar_y.put(p.getUniqueId(), value);
	}
	
	public static int get_radar_z(Player p) {
		return radar_z.get(p.getUniqueId());
	}
	public static void set_Radar_z(Player p,int value) {
		radar_z.put(p.getUniqueId(), value);
	}
	//save xyz gets and sets
	
	public static int get_Radar_savex(Player p) {
		return radar_savex.get(p.getUniqueId());
	}
	
	public static void set_Radar_savex(Player p,int value) {
		radar_savex.put(p.getUniqueId(), value);
	}
	
	public static int get_Radar_savey(Player p) {
		return radar_savey.get(p.getUniqueId());
	}
	
	public static void set_Radar_savey(Player p,int value) {
		radar_savey.put(p.getUniqueId(), value);
	}
	
	public static int get_Radar_savez(Player p) {
		return radar_savez.get(p.getUniqueId());
	}
	
	public static void set_Radar_savez(Player p,int value) {
		radar_savez.put(p.getUniqueId(), value);
	}
	
	/**
	 * The three saved values are passed straight through; an unset one arrives as null and fails
	 * on unboxing if saveIntRadar takes int.
	 */
	public static void setup(Player p,String name) {
		FileManager.saveIntRadar(p, name,radar_savex.get(p.getUniqueId()),radar_savey.get(p.getUniqueId()),radar_savez.get(p.getUniqueId()));
	}
}
