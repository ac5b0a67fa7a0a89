/*
 * Keeps per-player values in plugins/TelroDorHUD/data.yml, keyed by player UUID: one integer under
 * UUID, one string, integer X/Y/Z measures and named radar points with X/Y/Z. Setup makes the
 * folder, and LoadConfig creates config.yml and data.yml when they are absent. Every getter and
 * setter loads data.yml fresh from disk, and each setter saves it straight back, so the file is
 * the only shared state and nothing is cached. When data.yml is missing, a getter or setter first
 * calls PlayerDataSet to recreate it with that player's defaults.
 */
package com.telrodor.hud.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class FileUtils {
	
	/**
	 * The path is relative, so it resolves against the server process's working directory; every
	 * method builds its file paths from it.
	 */
	private static String path = "plugins/TelroDorHUD";
	 
	 public static void Setup() {
		    File PluginData = new File(path);
		    // mkdir creates only the final TelroDorHUD folder, not any missing parents.
		    if (!PluginData.exists()) {
		      PluginData.mkdir();
		    }
	 }
	 
	public static void LoadConfig() {
	    File FileData = new File(path + "/config.yml");
	    if (!FileData.exists()) {
	      try {
	        FileData.createNewFile();
	      }
	      catch (IOException e) {
	        e.printStackTrace();
	      }
	    }
	    
	    YamlConfiguration config = YamlConfiguration.loadConfiguration(FileData);
	    // No defaults are registered on this object, so the save writes back what was loaded
	    // without adding keys.
	    config.options().copyDefaults(true);
	    try {
	      config.save(FileData);
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	    }
	    
	    File PlayerData = new File(path + "/data.yml");
	    if (!PlayerData.exists()) {
	      try {
	    	  PlayerData.createNewFile();
	      }
	      catch (IOException e) {
	        e.printStackTrace();
	      }
	    }
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
	    data.options().copyDefaults(true);
	    try {
	    	data.save(PlayerData);
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	    }
	    
	 }
	
	public static void PlayerDataSet(Player p){
		File PlayerData = new File(path + "/data.yml");
	    if (!PlayerData.exists()) {
	      try {
	    	  PlayerData.createNewFile();
	      }
	      catch (IOException e) {
	        e.printStackTrace();
	      }
	    }
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
	    // Each key ends in the player's UUID string, which has hyphens but no dots, so every
	    // player gets exactly one leaf under each section.
	    data.addDefault("UUID."+p.getUniqueId(), 0);
	    data.addDefault("String."+p.getUniqueId(), "");
	    data.addDefault("Measure.X."+p.getUniqueId(), 0);
	    data.addDefault("Measure.Y."+p.getUniqueId(), 0);
	    data.addDefault("Measure.Z."+p.getUniqueId(), 0);
	    // With copyDefaults(true) the save writes only the defaults missing from the file, so a
	    // returning player's values survive: a stored Measure.X of 12 stays 12, while an absent
	    // String key is written as an empty string.
	    data.options().copyDefaults(true);
	    try {
	    	data.save(PlayerData);
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	    }
	}
	
	public static int getPlayerData(Player p){
		File PlayerData = new File(path + "/data.yml");
	    // PlayerDataSet runs only when the whole file is missing; if the file exists but has no
	    // key for this player, getInt falls back to 0.
	    if (!PlayerData.exists()) 
	    	PlayerDataSet(p);
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
	    return data.getInt("UUID."+p.getUniqueId());
	}
	
	public static int getMeasureXData(Player p){
		File PlayerData = new File(path + "/data.yml");
	    if (!PlayerData.exists()) 
	    	PlayerDataSet(p);
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
	    return data.getInt("Measure.X."+p.getUniqueId());
	}
	
	public static int getMeasureYData(Player p){
		File PlayerData = new File(path + "/data.yml");
	    if (!PlayerData.exists()) 
	    	PlayerDataSet(p);
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
	    return data.getInt("Measure.Y."+p.getUniqueId());
	}
	
	public static int getMeasureZData(Player p){
		File PlayerData = new File(path + "/data.yml");
	    if (!PlayerData.exists()) 
	    	PlayerDataSet(p);
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
	    return data.getInt("Measure.Z."+p.getUniqueId());
	}
	
	public static void setPlayerData(Player p, int DataInt){
		File PlayerData = new File(path + "/data.yml");
	    if (!PlayerData.exists()) 
	    	PlayerDataSet(p);
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
	    // Each setter reloads the whole file, changes one key and saves everything back, so the
	    // value is on disk when the call returns; a failed save is only printed.
	    data.set("UUID."+p.getUniqueId(), DataInt);
	    try {
	    	data.save(PlayerData);
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	    }
	}
	
	public static void setMeasureXData(Player p, int DataInt){
		File PlayerData = new File(path + "/data.yml");
	    if (!PlayerData.exists()) 
	    	PlayerDataSet(p);
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
	    data.set("Measure.X."+p.getUniqueId(), DataInt);
	    try {
	    	data.save(PlayerData);
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	    }
	}
	
	public static void setMeasureYData(Player p, int DataInt){
		File PlayerData = new File(path + "/data.yml");
	    if (!PlayerData.exists()) 
	    	PlayerDataSet(p);
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
	    data.set("Measure.Y."+p.getUniqueId(), DataInt);
	    try {
	    	data.save(PlayerData);
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	    }
	}
	
	public static void setMeasureZData(Player p, int DataInt){
		File PlayerData = new File(path + "/data.yml");
	    if (!PlayerData.exists()) 
	    	PlayerDataSet(p);
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
	    data.set("Measure.Z."+p.getUniqueId(), DataInt);
	    try {
	    	data.save(PlayerData);
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	    }
	}
	
	public static String getStringData(Player p){
		File PlayerData = new File(path + "/data.yml");
	    if (!PlayerData.exists()) 
	    	PlayerDataSet(p);
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
	    // This yields null when the file exists but the key was never written, and an empty string
	    // when PlayerDataSet added the default.
	    return data.getString("String."+p.getUniqueId());
	}
	
	public static void setStringData(Player p, String Data){
		File PlayerData = new File(path + "/data.yml");
	    if (!PlayerData.exists()) 
	    	PlayerDataSet(p);
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
	    data.set("String."+p.getUniqueId(), Data);
	    try {
	    	data.save(PlayerData);
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	    }
	}
	
	public static void addRadarData(Player p, String CompassName, int X, int Y, int Z){
		File PlayerData = new File(path + "/data.yml");
	    if (!PlayerData.exists()) 
	    	PlayerDataSet(p);
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		// CompassName becomes a path segment, so a name containing a dot nests further; for
		// example, "a.b" is stored under Radar.<uuid>.a.b.X. The getRadar methods build the same
		// path, so they still match.
		data.set("Radar."+p.getUniqueId()+"."+CompassName+".X", X);
		data.set("Radar."+p.getUniqueId()+"."+CompassName+".Y", Y);
		data.set("Radar."+p.getUniqueId()+"."+CompassName+".Z", Z);
		try {
	    	data.save(PlayerData);
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	    }
	}
	
	public static int getRadarX(Player p, String CompassName){
		File PlayerData = new File(path + "/data.yml");
	    if (!PlayerData.exists()) 
	    	PlayerDataSet(p);
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		// PlayerDataSet gives radar entries no defaults, so an unknown CompassName reads as 0 on
		// every axis.
		return data.getInt("Radar."+p.getUniqueId()+"."+CompassName+".X");
	}
	
	public static int getRadarY(Player p, String CompassName){
		File PlayerData = new File(path + "/data.yml");
	    if (!PlayerData.exists()) 
	    	PlayerDataSet(p);
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		return data.getInt("Radar."+p.getUniqueId()+"."+CompassName+".Y");
	}
	
	public static int getRadarZ(Player p, String CompassName){
		File PlayerData = new File(path + "/data.yml");
	    if (!PlayerData.exists()) 
	    	PlayerDataSet(p);
	    
	    YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		return data.getInt("Radar."+p.getUniqueId()+"."+CompassName+".Z");
	}
}
