/*
 * Holds per-player radar values in memory, keyed by UUID: a current name, position and world, plus
 * a saved position and world. Nothing here reaches disk except through setup, which passes the
 * saved x, y and z to FileManager.saveIntRadar under the given name. The maps are static, shared
 * by every caller, and last only while the class stays loaded.
 */
package com.telrodor.hud.utils;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class RadarData {
    private static HashMap<UUID, Integer> radar_savex = new HashMap<UUID, Integer>();
    private static HashMap<UUID, Integer> radar_savey = new HashMap<UUID, Integer>();
    private static HashMap<UUID, Integer> radar_savez = new HashMap<UUID, Integer>();
    private static HashMap<UUID, String> radar_name = new HashMap<UUID, String>();
    private static HashMap<UUID, Integer> radar_x = new HashMap<UUID, Integer>();
    private static HashMap<UUID, Integer> radar_y = new HashMap<UUID, Integer>();
    private static HashMap<UUID, Integer> radar_z = new HashMap<UUID, Integer>();
    /**
     * World names are kept as plain strings, separately for the current and the saved position,
     * and are set and read only through their accessors.
     */
    private static HashMap<UUID, String> radar_world = new HashMap<UUID, String>();
    private static HashMap<UUID, String> radar_savew = new HashMap<UUID, String>();

    public static String get_radar_name(Player p){
        return radar_name.get(p.getUniqueId());
    }
    public static void set_Radar_name(Player p,String name){
        radar_name.put(p.getUniqueId(),name);
    }

    /**
     * The int getters unbox the stored Integer, so calling one before the matching setter has run
     * for that player throws NullPointerException. The String getters return null instead.
     */
    public static int get_radar_x(Player p){
        return radar_x.get(p.getUniqueId());
    }
    public static void set_Radar_x(Player p,int x){
        radar_x.put(p.getUniqueId(),x);
    }

    public static int get_radar_y(Player p){
        return radar_y.get(p.getUniqueId());
    }

    public static String get_radar_savew(Player p){
        return radar_savew.get(p.getUniqueId());
    }
    public static void setRadar_savew(Player p,String savew){
        radar_savew.put(p.getUniqueId(),savew);
    }

    public static String get_radar_world(Player p){
        return radar_world.get(p.getUniqueId());
    }
    public static void set_Radar_world(Player p,String world){
        radar_world.put(p.getUniqueId(),world);
    }

    public static void set_Radar_y(Player p,int y){
        radar_y.put(p.getUniqueId(),y);
    }

    public static int get_radar_z(Player p){
        return radar_z.get(p.getUniqueId());
    }
    public static void set_Radar_z(Player p,int z){
        radar_z.put(p.getUniqueId(),z);
    }

    public static int get_Radar_savex(Player p){
        return radar_savex.get(p.getUniqueId());
    }
    public static void set_Radar_savex(Player p, int savex){
        radar_savex.put(p.getUniqueId(), savex);
    }

    public static int get_Radar_savey(Player p){
        return radar_savey.get(p.getUniqueId());
    }
    public static void set_Radar_savey(Player p, int savey){
        radar_savey.put(p.getUniqueId(), savey);
    }

    public static int get_Radar_savez(Player p){
        return radar_savez.get(p.getUniqueId());
    }
    public static void set_Radar_savez(Player p, int savez){
        radar_savez.put(p.getUniqueId(), savez);
    }

    /**
     * Needs set_Radar_savex, savey and savez to have run for this player first, or unboxing a
     * missing value for saveIntRadar throws NullPointerException. The saved world is not written.
     */
    public static void setup(Player p, String name){
        FileManager.saveIntRadar(p, name, radar_savex.get(p.getUniqueId()), radar_savey.get(p.getUniqueId()), radar_savez.get(p.getUniqueId()));
    }
}
