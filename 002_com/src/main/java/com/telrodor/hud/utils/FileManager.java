/*
 * Keeps plugin settings in config.yml and per-player values in data.yml, inside a folder named by
 * HUD.HUDName. Every getter and setter opens and loads the whole YAML file fresh, and setters
 * write it all back, so nothing is cached between calls. Player values sit under "Player.<uuid>."
 * keys. Radar entries add a name level holding X, Y and Z, plus a "Use" key for the chosen name.
 * SetupFolder must run before SetupFile, because createNewFile in a missing folder throws
 * IOException, which is only printed.
 */
package com.telrodor.hud.utils;

import com.telrodor.hud.core.HUD;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class FileManager {
	/**
	 * This is a relative path, resolved against the server's working directory.
	 */
	public static String path = ("plugins/" + HUD.HUDName);
	
	public static void SetupFolder() {
		File PluginData = new File(path);
		if(!PluginData.exists()) {
			// Once the folder exists, later calls do nothing.
			PluginData.mkdir();
		}
	}
	
	public static void SetupFile() {
		File FileData = new File(path + "/config.yml");
		if(!FileData.exists()) {
			try {
				FileData.createNewFile();
			}catch(IOException e) {
				e.printStackTrace();
			}
		}
		YamlConfiguration config = YamlConfiguration.loadConfiguration(FileData);
		// addDefault together with copyDefaults writes only keys that are absent, so values a user
		// has already changed survive this save.
		config.addDefault("defaultBar", true);
		config.addDefault("showonoff", false);
		config.addDefault("switchwithjump", true);
		config.addDefault("switchwithclick", false);
		config.options().copyDefaults(true);
		try {
			config.save(FileData);
		}catch(IOException e) {
			e.printStackTrace();
		}
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			try {
				PlayerData.createNewFile();
			}catch(IOException e) {
				e.printStackTrace();
			}
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		// No defaults are added for data.yml, so this pass only writes back what was loaded.
		data.options().copyDefaults(true);
		try {
			data.save(PlayerData);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	public static void SetupData(Player p) {
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			try {
				PlayerData.createNewFile();
			}catch(IOException e) {
				e.printStackTrace();
			}
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		// Each player's ID, MX and MZ start at 0 unless already present; existing values are kept.
		data.addDefault(("Player." + p.getUniqueId() + ".ID"), 0);
		data.addDefault(("Player." + p.getUniqueId() + ".MX"), 0);
		data.addDefault(("Player." + p.getUniqueId() + ".MZ"), 0);
		data.options().copyDefaults(true);
		try {
			data.save(PlayerData);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	public static boolean getDefaultBar(){
		File ConfigData = new File(path + "/config.yml");
		// A missing config is rebuilt with defaults before reading. getBoolean returns false for
		// an absent key.
		if(!ConfigData.exists()) {
			SetupFile();
		}
		YamlConfiguration config = YamlConfiguration.loadConfiguration(ConfigData);
		return(config.getBoolean("defaultBar"));
	}
	public static void saveID(Player p, int DataInt) {
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			// When the file is missing, SetupData creates it with this player's defaults first.
			// The set-and-save then rewrites the whole file.
			SetupData(p);
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		data.set(("Player." + p.getUniqueId() + ".ID"), DataInt);
		try {
			data.save(PlayerData);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	public static int getID(Player p) {
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			SetupData(p);
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		// getInt returns 0 when the player has no entry.
		return(data.getInt("Player." + p.getUniqueId() + ".ID"));
	}
	/**
	 * The player argument is not read, so every player gets the same value.
	 */
	public static boolean getShowONOFF(Player p){
		File ConfigData = new File(path + "/config.yml");
		if(!ConfigData.exists()) {
			SetupFile();
		}
		YamlConfiguration config = YamlConfiguration.loadConfiguration(ConfigData);
		return(config.getBoolean("showonoff"));
	}
	/**
	 * HUDSystem.isOneSwitchOn combines this with SwitchWithClick.
	 */
	public static boolean SwitchWithJump(){
		File ConfigData = new File(path + "/config.yml");
		if(!ConfigData.exists()) {
			SetupFile();
		}
		YamlConfiguration config = YamlConfiguration.loadConfiguration(ConfigData);
		return(config.getBoolean("switchwithjump"));
	}
	public static boolean SwitchWithClick(){
		File ConfigData = new File(path + "/config.yml");
		if(!ConfigData.exists()) {
			SetupFile();
		}
		YamlConfiguration config = YamlConfiguration.loadConfiguration(ConfigData);
		return(config.getBoolean("switchwithclick"));
	}
	
	public static void saveMX(Player p, int DataInt) {
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			SetupData(p);
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		data.set(("Player." + p.getUniqueId() + ".MX"), DataInt);
		try {
			data.save(PlayerData);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	public static int getMX(Player p) {
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			SetupData(p);
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		return(data.getInt("Player." + p.getUniqueId() + ".MX"));
	}
	
	public static void saveMY(Player p, int DataInt) {
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			SetupData(p);
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		data.set(("Player." + p.getUniqueId() + ".MY"), DataInt);
		try {
			data.save(PlayerData);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	public static int getMY(Player p) {
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			SetupData(p);
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		return(data.getInt("Player." + p.getUniqueId() + ".MY"));
	}
	
	public static void saveMZ(Player p, int DataInt) {
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			SetupData(p);
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		data.set(("Player." + p.getUniqueId() + ".MZ"), DataInt);
		try {
			data.save(PlayerData);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	public static int getMZ(Player p) {
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			SetupData(p);
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		return(data.getInt("Player." + p.getUniqueId() + ".MZ"));
	}
	public static int getResetSpawnTicks() {
		File ConfigData = new File(path + "/config.yml");
		if(!ConfigData.exists()) {
			SetupFile();
		}
		YamlConfiguration config = YamlConfiguration.loadConfiguration(ConfigData);
		// The value is multiplied by 20 ticks per second, so 5 gives 100. An absent key reads as
		// 0.
		return (config.getInt("resetspawntime")*20);
	}
	public static void saveIntRadar(Player p,String Name, int X, int Y,int Z) {
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			SetupData(p);
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		// Name becomes a path segment, and a dot inside Name adds further nested sections because
		// '.' is the YAML path separator.
		data.set(("Player." + p.getUniqueId() + "." + Name + ".X"), X);
		data.set(("Player." + p.getUniqueId() + "." + Name + ".Y"), Y);
		data.set(("Player." + p.getUniqueId() + "." + Name + ".Z"), Z);
		try {
			data.save(PlayerData);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	public static void saveUseRadar(Player p,String Name) {
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			SetupData(p);
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		// Records the active radar name, which getRadarUse reads back. It is null if never set.
		data.set(("Player." + p.getUniqueId() + ".Use"), Name);
		try {
			data.save(PlayerData);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	public static int getRadarX(Player p,String Name) {
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			SetupData(p);
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		// This reads the key that saveIntRadar writes. An unknown name gives 0.
		return(data.getInt("Player." + p.getUniqueId() + "." + Name + ".X"));
	}
	public static int getRadarZ(Player p,String Name) {
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			SetupData(p);
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		return(data.getInt("Player." + p.getUniqueId() + "." + Name + ".Z"));
	}
	public static int getRadarY(Player p,String Name) {
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			SetupData(p);
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		return(data.getInt("Player." + p.getUniqueId() + "." + Name + ".Y"));
	}
	public static String getRadarUse(Player p) {
		File PlayerData = new File(path + "/data.yml");
		if(!PlayerData.exists()) {
			SetupData(p);
		}
		YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
		return(data.getString("Player." + p.getUniqueId() + ".Use"));
	}
}
