/*
 * Turns a player's facing and world clock into HUD text. getPlayerDire maps yaw to a colored
 * compass label, CalHour and CalMinute format world time as a two-digit 24-hour clock, CalDay
 * counts days, and Emoji picks a sun or moon from the hour. Each call reads live values from the
 * player.
 */
package com.telrodor.hud.utils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class PlayerUtils {

	/**
	 * Each label holds the compass letters, a dark gray bar, then in gold the axes that grow or
	 * shrink when walking that way.
	 */
	private static String SW =  "SW " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " X- Z+";
    private static String S = "S " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " Z+";
    private static String W = "W " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " X-";
    private static String NW = "NW " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " X- Z-";
    private static String N = "N " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " Z-";
    private static String NE = "NE " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " X+ Z-";
    private static String E = "E " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " X+";
    private static String SE = "SE " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " X+ Z+";



    public String getPlayerDire(Player p) {
        float yaw = p.getLocation().getYaw();
        // A positive yaw is first turned into the same heading below 0, so 90 and -270 both give
        // west.
        if (yaw > 0) {
        	yaw = yaw - 360;
        }
        String text = "";
        // After the shift yaw lies in -360..0, and each 45-degree sector centered on a multiple of
        // 45 gets one label, so both ends of the range give south.
        if (yaw < -337.5 && yaw > -360) {
        	text = S;
        }
        else if (yaw < -292.5 && yaw >- 337.5) {
        	text = SW;
        }
        else if (yaw < -247.5 && yaw >- 292.5) {
        	text = W;
        }
        else if (yaw < -202.5 && yaw >- 247.5) {
        	text = NW;
        }
        else if (yaw < -157.5 && yaw >- 202.5) {
        	text = N;
        }
        else if (yaw > -157.5 && yaw < -112.5) {
        	text = NE;
        }
        else if (yaw > -112.5 && yaw < -67.5) {
        	text = E;
        }
        else if (yaw > -67.5 && yaw < -22.5) {
        	text = SE;
        }
        else if (yaw > -22.5 && yaw <= 0) {
        	text = S;
        }
		return text;
    }
    public long getTime(Player p) {
    	return p.getWorld().getTime();
    }
    public String CalHour(Player p) {
    	// Time 0 counts as 06:00 at 1000 ticks per hour; 18000 gives 24, which wraps to 0 and
    	// shows as "00".
    	long hour = (getTime(p)/1000) + 6;
    	if (hour >= 24) {
    		hour = hour - 24;
    	}
    	String show = "";
    	if (hour < 10) {
    		show = "0" + hour;
    	}
    	else 
    		show = "" + hour;
    	return show;
    }
    /**
     * Same hour math as CalHour, returned as a number for comparisons.
     */
    public long CheckHour(Player p) {
    	long hour = (getTime(p)/1000) + 6;
    	if (hour >= 24) {
    		hour = hour - 24;
    	}
    	return hour;
    }
    public String CalMinute(Player p) {
    	// Leftover ticks scale to minutes, 1000 ticks to 60; 500 ticks gives 3000/100 = 30.
    	long minute = ((getTime(p)%1000)*6)/100;
    	String show = "";
    	if (minute < 10) {
    		show = "0" + minute;
    	}
    	else 
    		show = "" + minute;
    	return show;
    }
    public long getDay(Player p) {
    	return p.getWorld().getFullTime();
    }
    public long CalDay(Player p) {
    	// With the same 6-hour offset the day number rises at 00:00; 18000 ticks gives 24/24 = day
    	// 1.
    	long day = (getDay(p)/1000) + 6;
    	long show = day/24;
    	return show;
    }
    public String Emoji(Player p) {
    	//(0~24) day time  6 = 0 , 18 = 12 , 19 = 13 , 6 = 24
    	String show = "";
    	// Hours 7 through 18 show a sun, all others a moon.
    	if (CheckHour(p) <= 18 && CheckHour(p) > 6) {
    		show = ChatColor.translateAlternateColorCodes('&', "&b&l(\u2600)");
    	}
    	else if (CheckHour(p) >=19)
    		show = ChatColor.translateAlternateColorCodes('&', "&7&l(\u263D)");
    	else if (CheckHour(p) <=6)
    		show = ChatColor.translateAlternateColorCodes('&', "&7&l(\u263D)");
    	return show;
    }

}
