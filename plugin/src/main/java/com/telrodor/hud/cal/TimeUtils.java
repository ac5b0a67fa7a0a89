/*
 * Turns a world's tick clock into a 24-hour display for a player's HUD: hour and minute strings, a
 * day count shortened with k or m, and a weather or day/night symbol. Every method reads the
 * player's current world afresh, so results follow the world the player is in. Tick 0 is treated
 * as 06:00, which is why the hour formulas add 6 and wrap at 24.
 */
package com.telrodor.hud.cal;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class TimeUtils {

    public TimeUtils() {
    }

    public static long getTime(Player p) {
        return p.getWorld().getTime();
    }

    public static long CheckHour(Player p) {
        // Example: time 19000 gives 19 + 6 = 25, wrapped to 1.
        long hour = getTime(p) / 1000 + 6;
        if(hour >= 24){
            hour = hour - 24;
        }
        return hour;
    }

    public static String CalHour(Player p) {
        long hour = getTime(p) / 1000 + 6;
        if(hour >= 24){
            hour = hour - 24;
        }
        String show = "";
        if(hour <= 9){
            show = "0" + hour;
        }else{
            show = "" + hour;
        }
        return show;
    }
    public static String CalMinute(Player p) {
        // Each 1000-tick hour is scaled to 0..59: 500 ticks gives 500*6/100 = 30 minutes, and 999
        // gives 59.
        long minute = getTime(p) % 1000 *6 / 100;
        String show = "";
        if(minute <= 9){
            show = "0" + minute;
        }else{
            show = "" + minute;
        }
        return show;
    }

    public static String CalDay(Player p) {
        // Uses full time, which keeps counting across days: 48000 gives 48 + 6 = 54 hours, which
        // is day 2. From 1000 days the text is the thousands plus the Cal1k digits, e.g. 12345
        // days gives 12.345k. From a million days it uses the Cal1m digits, e.g. 1234567 gives
        // 1.234567m.
        long day = getDay(p) / 1000 + 6;

        long show = day / 24;
        String text = "";
        if(show >= 1000 && show < 1000000){
            show = show / 1000;
            text = show + "." + Cal1k(p) + "k";
        }else if(show >= 1000000){
            show = show / 1000000;
            text = show + "." + Cal1m(p) + "m";
        }else{
            text = "" + show;
        }
        return text;
    }
    public static long getDay(Player p) {
        return p.getWorld().getFullTime();
    }

    /**
     * In clear weather the sun shows for hours 6 to 18 and the moon for the rest. Rain shows a
     * cloud and rain with thunder a bolt. Thunder without a storm matches no branch and yields an
     * empty string.
     */
    public static String Emoji(Player p) {
        String show = "";
        if(CheckHour(p) <= 18 && CheckHour(p) >= 6 && !p.getWorld().hasStorm() && !p.getWorld().isThundering()){
            show = ChatColor.translateAlternateColorCodes('&', "&b&l(☀)");
        }else if(CheckHour(p) >= 19 && !p.getWorld().hasStorm() && !p.getWorld().isThundering()){
            show = ChatColor.translateAlternateColorCodes('&', "&7&l(☽)");
        }else if(CheckHour(p) <= 6 && !p.getWorld().hasStorm() && !p.getWorld().isThundering()){
            show = ChatColor.translateAlternateColorCodes('&', "&7&l(☽)");
        }else if(p.getWorld().hasStorm() && !p.getWorld().isThundering()){
            show = ChatColor.translateAlternateColorCodes('&', "&3&l(☁)");
        }else if(p.getWorld().hasStorm() && p.getWorld().isThundering()){
            show = ChatColor.translateAlternateColorCodes('&', "&6&l(⚡)");
        }
        return show;
    }

    /**
     * Last three digits of the day count, zero-padded: 12045 days gives 045.
     */
    public static String Cal1k(Player p) {
        long day = getDay(p) / 1000 + 6;

        long d1 = day / 24 % 10;
        long d10 = day / 24 % 100 / 10;
        long d100 = day / 24 % 1000 / 100;
        return ""+d100+d10+d1;
    }
    /**
     * Same digit extraction as Cal1k, but six digits wide.
     */
    public static String Cal1m(Player p) {
        long day = getDay(p) / 1000 + 6;
        long d1 = day / 24 % 10;
        long d10 = day / 24 % 100 / 10;
        long d100 = day / 24 % 1000 / 100;
        long d1000 = day / 24 % 10000 / 1000;
        long d10000 = day / 24 % 100000 / 10000;
        long d100000 = day / 24 % 1000000 / 100000;
        return ""+d100000+d10000+d1000+d100+d10+d1;
    }
}
