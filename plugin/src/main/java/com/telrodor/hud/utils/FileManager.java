/*
 * Stores plugin settings in config.yml and per-player values in data.yml, both under plugins/
 * followed by the HUD name. SetupFolder must run before SetupFile or SetupData, because neither
 * creates the folder and a missing folder makes createNewFile throw, which is only printed. Every
 * getter and setter reloads its whole file from disk, and every setter rewrites the whole file, so
 * nothing is cached between calls. Player values live under Player.<uuid>.<key>, and missing keys
 * read as 0 for ints, false for booleans and null for strings.
 */
package com.telrodor.hud.utils;

import com.telrodor.hud.core.HUD;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class FileManager {

    /**
     * Relative path, resolved against the server's working directory. HUD.HUDName must be set
     * before this class loads.
     */
    public static String path = "plugins/" + HUD.HUDName;

    public static void SetupFolder(){
        File PluginData = new File(path);
        if(!PluginData.exists()){
            // mkdir creates one level only, so the plugins directory must already exist.
            PluginData.mkdir();
        }
    }

    /**
     * Can run on every start: existing files and values are kept, and only missing pieces are
     * created.
     */
    public static void SetupFile(){
        File FileData = new File(path + "/config.yml");
        if(!FileData.exists()){
            try {
                FileData.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        YamlConfiguration config =  YamlConfiguration.loadConfiguration(FileData);
        config.addDefault("defaultBar",true);
        config.addDefault("showonoff",false);
        config.addDefault("switchwithjump",true);
        config.addDefault("switchwithclick",false);
        // copyDefaults only adds keys that are missing, so values an admin has edited survive this
        // save.
        config.options().copyDefaults(true);
        try{
        config.save(FileData);
        }catch (IOException e){
            e.printStackTrace();
        }
        File PlayerData = new File(path + "/data.yml");
        if(!PlayerData.exists()){
            try {
                PlayerData.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        YamlConfiguration data =  YamlConfiguration.loadConfiguration(PlayerData);
        // No defaults are added here, so this step only makes sure data.yml exists and is written
        // back in YAML form.
        data.options().copyDefaults(true);
        try{
            data.save(PlayerData);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Adds a default ID, MX and MZ of 0 for the player without touching existing values. The other
     * methods call it only when data.yml is absent, so players seen later get no written defaults
     * and rely on getInt returning 0.
     */
    public static void SetupData(Player p){
        File PlayerData = new File(path + "/data.yml");
        if(!PlayerData.exists()){
            try{
                PlayerData.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        data.addDefault("Player."+p.getUniqueId()+".ID", 0);
        data.addDefault("Player."+p.getUniqueId()+".MX", 0);
        data.addDefault("Player."+p.getUniqueId()+".MZ", 0);
        data.options().copyDefaults(true);
        try{
            data.save(PlayerData);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * A missing config.yml is recreated with defaults before reading. A missing key reads as
     * false.
     */
    public static boolean getDefaultBar(){
        File ConfigData = new File(path+"/config.yml");
        if(!ConfigData.exists()){
            SetupFile();
        }
        YamlConfiguration config = YamlConfiguration.loadConfiguration(ConfigData);
        return config.getBoolean("defaultBar");
    }

    /**
     * Loads data.yml, sets Player.<uuid>.ID and rewrites the whole file. This is the id that
     * DebugPing toggles between 0 and 140.
     */
    public static void saveID(Player p, int id){
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()) {
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        data.set("Player."+p.getUniqueId()+".ID", id);
        try{
            data.save(PlayerData);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the player has no ID entry.
     */
    public static int getID(Player p){
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()){
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        return data.getInt("Player." + p.getUniqueId() + ".ID");
    }

    /**
     * The Player argument is not used, so the flag is the same for every player.
     */
    public static boolean getShowONOFF(Player p){
        File ConfigData = new File(path+"/config.yml");
        if(!ConfigData.exists()){
            SetupFile();
        }
        YamlConfiguration config =  YamlConfiguration.loadConfiguration(ConfigData);
        return config.getBoolean("showonoff");
    }

    /**
     * Reads switchwithjump, which SetupFile defaults to true.
     */
    public static boolean SwitchWithJump(){
        File ConfigData = new File(path+"/config.yml");
        if(!ConfigData.exists()){
            SetupFile();
        }
        YamlConfiguration config =  YamlConfiguration.loadConfiguration(ConfigData);
        return config.getBoolean("switchwithjump");
    }

    /**
     * Reads switchwithclick, which SetupFile defaults to false.
     */
    public static boolean SwitchWithClick(){
        File ConfigData = new File(path+"/config.yml");
        if(!ConfigData.exists()){
            SetupFile();
        }
        YamlConfiguration config =  YamlConfiguration.loadConfiguration(ConfigData);
        return config.getBoolean("switchwithclick");
    }

    public static void saveMX(Player p, int mx){
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()) {
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        data.set("Player."+p.getUniqueId()+".MX", mx);
        try{
            data.save(PlayerData);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static int getMX(Player p){
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()){
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        return data.getInt("Player." + p.getUniqueId() + ".MX");
    }

    /**
     * MY has no default in SetupData, so getMY reads 0 until saveMY has run for that player.
     */
    public static void saveMY(Player p, int my){
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()) {
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        data.set("Player."+p.getUniqueId()+".MY", my);
        try{
            data.save(PlayerData);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static int getMY(Player p){
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()){
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        return data.getInt("Player." + p.getUniqueId() + ".MY");
    }

    public static void saveMZ(Player p, int mz){
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()) {
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        data.set("Player."+p.getUniqueId()+".MZ", mz);
        try{
            data.save(PlayerData);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Stores a radar name as a string. getUseRadar returns null until this has been called for the
     * player.
     */
    public static void setUseRadar(Player p, String use) {
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()) {
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        data.set("Player."+p.getUniqueId()+".Use", use);
        try{
            data.save(PlayerData);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Radar mode is stored as an int under RMode. getRadarMode returns 0 until it is set.
     */
    public static void setRMode(Player p, int mode) {
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()) {
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        data.set("Player."+p.getUniqueId()+".RMode", mode);
        try{
            data.save(PlayerData);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Color is stored as a string. getColor returns null until it is set.
     */
    public static void setColor(Player p, String color) {
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()) {
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        data.set("Player."+p.getUniqueId()+".Color", color);
        try{
            data.save(PlayerData);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for a player with no MZ entry.
     */
    public static int getMZ(Player p){
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()){
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        return data.getInt("Player." + p.getUniqueId() + ".MZ");
    }

    /**
     * Converts seconds to server ticks at 20 per second: resetspawntime 30 gives 600. The key is
     * not among SetupFile's defaults, so it reads 0 unless added to config.yml by hand.
     */
    public static int getResetSpawnTicks(){
        File ConfigData = new File(path+"/config.yml");
        if(!ConfigData.exists()){
            SetupFile();
        }
        YamlConfiguration config =  YamlConfiguration.loadConfiguration(ConfigData);
        return (config.getInt("resetspawntime")*20);
    }

    /**
     * Writes X, Y and Z under Player.<uuid>.<Name>, so Name becomes a YAML section, and a dot in
     * Name would nest further sections. All three values go out in a single save.
     */
    public static void saveIntRadar(Player p, String Name, int X, int Y, int Z){
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()) {
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        data.set("Player."+p.getUniqueId()+"."+Name+".X", X);
        data.set("Player."+p.getUniqueId()+"."+Name+".Y", Y);
        data.set("Player."+p.getUniqueId()+"."+Name+".Z", Z);
        try{
            data.save(PlayerData);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static int getRadarMode(Player p) {
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()){
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        return data.getInt("Player." + p.getUniqueId() + ".RMode");
    }

    public static String getColor(Player p) {
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()){
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        return data.getString("Player." + p.getUniqueId() + ".Color");
    }

    /**
     * Reads the X stored by saveIntRadar for that Name. An unknown Name gives 0.
     */
    public static int getRadarX(Player p, String Name){
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()){
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        return data.getInt("Player." + p.getUniqueId() + "." + Name + ".X");
    }

    public static String getUseRadar(Player p) {
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()){
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        return data.getString("Player." + p.getUniqueId() + ".Use");
    }

    /**
     * Like getRadarX and getRadarY, reads from the same Name section and gives 0 when the value is
     * absent.
     */
    public static int getRadarZ(Player p, String Name){
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()){
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        return data.getInt("Player." + p.getUniqueId() + "." + Name + ".Z");
    }

    public static int getRadarY(Player p, String Name){
        File PlayerData = new File(path+"/data.yml");
        if(!PlayerData.exists()){
            SetupData(p);
        }
        YamlConfiguration data = YamlConfiguration.loadConfiguration(PlayerData);
        return data.getInt("Player." + p.getUniqueId() + "." + Name + ".Y");
    }


}
