/*
 * Builds the colour-coded text lines of the HUD: a clock, coordinates with facing, overworld and
 * nether coordinate conversions, readouts toward a point, spawn or a named radar target, and two
 * ten-segment progress bars. Each method joins ChatColor codes with values that Coords, TimeUtils,
 * Nether, Measure and SpawnPoint compute at call time. Nothing is stored, so each call shows the
 * player's current state. The bars come in two series, Reset plus One to Ten, where the step
 * number sets how many segments are green.
 */
package com.telrodor.hud.utils;

import com.telrodor.hud.cal.Coords;
import com.telrodor.hud.cal.Measure;
import com.telrodor.hud.cal.Nether;
import com.telrodor.hud.cal.TimeUtils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class loadTitle{
	/**
	 * Hour and minute are joined exactly as TimeUtils returns them, so any zero padding must come
	 * from TimeUtils.
	 */
	public static String loadClock(Player p) {
		return ChatColor.WHITE + "Day: " + TimeUtils.CalDay(p) + ChatColor.DARK_GRAY + " | "
				+ ChatColor.GOLD + TimeUtils.CalHour(p)+":"+TimeUtils.CalMinute(p) + ChatColor.RESET + " "
				+TimeUtils.Emoji(p)+"";
	}
	/**
	 * Same layout as loadClock, but with fixed placeholder digits under ChatColor.MAGIC, which the
	 * client draws as constantly changing characters, so no real time shows.
	 */
	public static String loadNoClock() {
		return ChatColor.WHITE + "Day: "+ChatColor.MAGIC + "0" + ChatColor.DARK_GRAY + " | "
				+ ChatColor.GOLD + ChatColor.MAGIC + "00:00" + ChatColor.RED + ChatColor.MAGIC + " 000";
	}
	/**
	 * Each direction part is followed by its Boolean suffix, with DireBooleanSpace placed between
	 * the X and Z parts.
	 */
	public static String loadCompass(Player p) {
		return ChatColor.GOLD + "XYZ: " + ChatColor.WHITE + Coords.X(p)
		+ " " + Coords.Y(p) + " " + Coords.Z(p) + " "+ChatColor.GOLD + Coords.Dire(p) + ChatColor.DARK_GRAY + " | "
		+ ChatColor.GOLD + Coords.DireX(p) + Coords.DireXBoolean(p) + Coords.DireBooleanSpace(p) + Coords.DireZ(p) + Coords.DireZBoolean(p);
	}
	/**
	 * The overworld side reads block X/Z straight from the location, while the nether side comes
	 * from Nether.CalX/CalZ. RESET is needed after the bold label so the bold does not carry on
	 * into the coordinates, and then the colour is set again.
	 */
	public static String loadNether(Player p) {
		return  ""+ChatColor.GREEN + ChatColor.BOLD + "[Overworld]"
				+ ChatColor.RESET + 
				ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: "
				+ p.getLocation().getBlockZ() + ChatColor.WHITE + " ➣ "+ ChatColor.GOLD + ChatColor.BOLD + "[Nether]" + 
				ChatColor.GOLD + " X: "
				+ Nether.CalX(p) + " Z: " + Nether.CalZ(p);
	}
	/**
	 * This mirrors loadNether with the nether label first; the current position comes from Coords,
	 * not from getLocation.
	 */
	public static String loadOverworld(Player p) {
		return  ""+ChatColor.GOLD + ChatColor.BOLD + "[Nether]"
				+ ChatColor.RESET + 
				ChatColor.GOLD + " X: " + Coords.X(p) + " Z: "
				+ Coords.Z(p) + ChatColor.WHITE + " ➣ "+ ChatColor.GREEN + ChatColor.BOLD + "[Overworld]" + 
				ChatColor.GREEN + " X: "
				+ Nether.CaltoOVX(p) + " Z: " + Nether.CaltoOVZ(p);
	}
	/**
	 * Each axis readout gets only its own target coordinate, while Block gets all three.
	 */
	public static String loadMeasure(Player p,int X,int Y,int Z) {
		return ChatColor.GOLD+"X: "+ChatColor.WHITE+Measure.X(p,X)+ChatColor.GOLD+" Y: "+ChatColor.WHITE+Measure.Y(p, Y)+ChatColor.GOLD+" Z: "+
		ChatColor.WHITE+Measure.Z(p, Z)+ChatColor.GOLD+" Block: "+ChatColor.WHITE+Measure.Block(p, X, Y, Z);
	}
	/**
	 * The Block figure uses SpawnPoint's X and Z, not the X and Z arguments, so the axis readouts
	 * and the block distance can refer to different points if the caller passes other values.
	 */
	public static String loadSpawnMeasure(Player p,int X,int Z) {
		return ChatColor.GOLD+"Spawn "+ChatColor.DARK_GRAY+" | "+ChatColor.GOLD+"X: "+ChatColor.WHITE+Measure.CalX(p, X)+ChatColor.GOLD+" Z: "
		+ChatColor.WHITE+Measure.CalZ(p, Z)+ChatColor.GOLD+" Block: "+ChatColor.WHITE+Measure.Block(p, SpawnPoint.X(p), SpawnPoint.Z(p));
	}
	/**
	 * Color and Name are joined before '&' codes are translated, so Color "&a" with Name "Base"
	 * becomes "§aBase"; any '&' codes inside Name are translated as well.
	 */
	public static String loadRadarMeasure(Player p,int X,int Z,String Name,String Color) {
		return  ChatColor.translateAlternateColorCodes('&', Color+Name)+ChatColor.DARK_GRAY+" | "+ChatColor.GOLD+"X: "+ChatColor.WHITE+Measure.CalX(p, X)+ChatColor.GOLD+" Z: "
		+ChatColor.WHITE+Measure.CalZ(p, Z)+ChatColor.GOLD+" Block: "+ChatColor.WHITE+Measure.Block(p, X, Z);
	}
	
	/**
	 * The zero step of the clock series: all ten segments are red.
	 */
	public static String SneakClockReset() {
		return ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.RED+"❙❙❙❙❙❙❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	/**
	 * The number of green segments equals the step and gray fills the rest up to ten, so Three is
	 * 3 green plus 7 gray. Changing the bar length means editing every method in both series.
	 */
	public static String SneakClockOne() {
		return ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙"+ChatColor.GRAY+"❙❙❙❙❙❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakClockTwo() {
		return ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙"+ChatColor.GRAY+"❙❙❙❙❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakClockThree() {
		return ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙"+ChatColor.GRAY+"❙❙❙❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakClockFour() {
		return ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙"+ChatColor.GRAY+"❙❙❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakClockFive() {
		return ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙"+ChatColor.GRAY+"❙❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakClockSix() {
		return ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙"+ChatColor.GRAY+"❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakClockSeven() {
		return ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙"+ChatColor.GRAY+"❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakClockEight() {
		return ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙❙"+ChatColor.GRAY+"❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakClockNine() {
		return ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙❙❙"+ChatColor.GRAY+"❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	/**
	 * All ten segments are green, so no gray part is appended.
	 */
	public static String SneakClockTen() {
		return ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	
	/**
	 * The coords series matches the clock series segment for segment; only the label differs.
	 */
	public static String SneakCoordsReset() {
		return ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.RED+"❙❙❙❙❙❙❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	/**
	 * One green segment and nine gray.
	 */
	public static String SneakCoordsOne() {
		return ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙"+ChatColor.GRAY+"❙❙❙❙❙❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakCoordsTwo() {
		return ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙"+ChatColor.GRAY+"❙❙❙❙❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakCoordsThree() {
		return ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙"+ChatColor.GRAY+"❙❙❙❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakCoordsFour() {
		return ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙"+ChatColor.GRAY+"❙❙❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakCoordsFive() {
		return ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙"+ChatColor.GRAY+"❙❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakCoordsSix() {
		return ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙"+ChatColor.GRAY+"❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakCoordsSeven() {
		return ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙"+ChatColor.GRAY+"❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakCoordsEight() {
		return ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙❙"+ChatColor.GRAY+"❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	public static String SneakCoordsNine() {
		return ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙❙❙"+ChatColor.GRAY+"❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
	/**
	 * The full bar for coords, with no gray part.
	 */
	public static String SneakCoordsTen() {
		return ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+""+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙❙❙❙"+ChatColor.AQUA+""+ChatColor.BOLD+"]";
	}
}
