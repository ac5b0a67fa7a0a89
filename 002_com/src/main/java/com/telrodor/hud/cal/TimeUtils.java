/*
 * Turns a player's world tick counters into HUD text: a zero-padded hour and minute, a day count
 * shortened with k or m, and a colored weather or day/night symbol. Each method reads the world
 * again, and no state is shared between them.
 */
package com.telrodor.hud.cal;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class TimeUtils {	
	public static long getTime(Player p) {
		return p.getWorld().getTime();
	}
	public static long CheckHour(Player p){
		// World tick 0 is 06:00, so hours are ticks / 1000 plus six, wrapped past 24. For example,
		// tick 18000 gives 18 + 6 = 24, which wraps to 0.
		long hour = getTime(p) / 1000 + 6;
		if (hour >= 24){
			hour = hour - 24;
		}
		return hour;
	}
	public static String CalHour(Player p) {
		long hour = getTime(p) / 1000 + 6;
		if(hour >= 24) {
			hour = hour - 24;
		}
		String show="";
		if(hour <= 9) {
			show=("0" + hour);
		}else {
			show=("" + hour);
		}
		return show;
	}
	public static String CalMinute(Player p) {
		// Ticks within the hour are scaled to 60 minutes. For example, 500 gives 500 * 6 / 100 =
		// 30, and 999 gives 59.
		long minute =getTime(p) % 1000 * 6 / 100;
		String show="";
		if(minute <= 9) {
			show=("0" + minute);
		}else {
			show=("" + minute);
		}
		return show;
	}
	public static String CalDay(Player p) {
		// Full time counts ticks across all days. For example, 48000 gives 48 + 6 = 54 hours, and
		// 54 / 24 = day 2.
		long day =getDay(p) / 1000 + 6;
		long show = day / 24;
		String text;
		// Whole thousands or millions are followed by the low digits from Cal1k or Cal1m, so day
		// 12345 shows "12.345k".
		if(show >= 1000 && show < 1000000){
            show = show / 1000;
            text = show + "."+Cal1k(p) + "k";
        } else if(show >= 1000000){
            show = show / 1000000;
            text = show + "."+Cal1m(p) + "m";
        } else {
        	text = ( "" + show);
        }  
		return text;
	}
	public static long getDay(Player p) {
		return p.getWorld().getFullTime();
	}
	public static String Emoji(Player p) {
		String show = "";
		 // Clear hours 7 to 18 show the sun and other clear hours show the moon. A storm shows a
		 // cloud, and a storm with thunder shows a bolt. Thunder without a storm matches no branch
		 // and returns empty.
		 if(CheckHour(p) <= 18 && CheckHour(p) > 6 && !p.getWorld().hasStorm() && !p.getWorld().isThundering()) {
			 show = ChatColor.translateAlternateColorCodes('&', "&b&l(\u2600)");
		 }else if(CheckHour(p) >= 19 && !p.getWorld().hasStorm() && !p.getWorld().isThundering()) {
			 show = ChatColor.translateAlternateColorCodes('&', "&7&l(\u263D)");
		 }else if(CheckHour(p) <= 6 && !p.getWorld().hasStorm() && !p.getWorld().isThundering()) {
			 show = ChatColor.translateAlternateColorCodes('&', "&7&l(\u263D)");
		 }else if(p.getWorld().hasStorm() && !p.getWorld().isThundering()) {
			 show = ChatColor.translateAlternateColorCodes('&', "&3&l(\u2601)");
		 }else if(p.getWorld().hasStorm()&& p.getWorld().isThundering()) {
			 show = ChatColor.translateAlternateColorCodes('&', "&6&l(\u26A1)");
		 }
		return show;
	}
	public static String Cal1k(Player p) {
		long day =getDay(p) / 1000 + 6;
		// Digits are taken one by one so leading zeros stay, e.g. day 1005 gives "005".
		long d1 = day/24 % 10;
		long d10 = day/24 % 100 / 10;
		long d100 =day/24 % 1000 / 100;
		String text = (""+d100 +d10+d1);
		return text;
	}
	public static String Cal1m(Player p) {
		long day =getDay(p) / 1000 + 6;
		long d1 = day/24 % 10;
		long d10 = day/24 % 100 / 10;
		long d100 = day/24 % 1000 / 100;
		long d1000 =day/24 % 10000 / 1000;
		long d10000 = day/24 % 100000 / 10000;
		long d100000 = day/24 % 1000000 / 100000;
		String text = (""+d100000 +d10000+d1000+d100+d10+d1);
		return text;
	}
}
