/*
 * Turns a Bukkit player's yaw, block position and world clock into display strings and numbers:
 * compass labels, coordinates tagged with the signs of the heading, a clock and day count, a
 * weather icon, Nether and Overworld coordinate conversion, box block counts and a radar for a
 * named point. No method keeps state between calls; each call reads the player's location or world
 * afresh. The three heading methods share one table of 45-degree yaw sectors. CalHour, CheckHour,
 * CalMinute and CalDay derive from getTime or getDay, Emoji builds on CheckHour, CalMeasureBlock
 * multiplies the three CalMeasure results, and StringRadarCal interprets the bearing codes from
 * CalRadar.
 */
package com.telrodor.hud.utils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

/**
 * Instances hold no fields of their own, so any instance gives the same results.
 */
public class PlayerUtils {

	// Coords
	private static String SW = "SW " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " X- Z+";
	/**
	 * Each getPlayerDire label is the heading letters, a dark gray bar, then in gold the axis
	 * signs that grow when walking that way, so S pairs with Z+ and NW with X- Z-.
	 */
	private static String S = "S " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " Z+";
	private static String W = "W " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " X-";
	private static String NW = "NW " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " X- Z-";
	private static String N = "N " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " Z-";
	private static String NE = "NE " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " X+ Z-";
	private static String E = "E " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " X+";
	private static String SE = "SE " + ChatColor.DARK_GRAY + "|" + ChatColor.GOLD + " X+ Z+";

	// Coords
	public String getPlayerDire(Player p) {

		// Yaw is matched in 45-degree sectors; a negative yaw gets the same label as the same
		// heading above 0, so -90 and 270 both give E. At a shared boundary such as 337.5 the later
		// test wins, and a yaw outside -360..360 returns the empty string.
		float yaw = p.getLocation().getYaw();
		String text = "";
		// The sectors wrap around 360 degrees, so -360 to -337.5, -22.5 to 0 and the two matching
		// positive ranges all give S.
		if (yaw <= -337.50 && yaw >= -360) {
			text = S;
		}
		if (yaw <= -292.50 && yaw >= -337.50) {
			text = SW;
		}
		if (yaw <= -247.50 && yaw >= -292.50) {
			text = W;
		}
		if (yaw <= -202.50 && yaw >= -247.50) {
			text = NW;
		}
		if (yaw <= -157.50 && yaw >= -202.50) {
			text = N;
		}
		if (yaw >= -157.50 && yaw <= -112.50) {
			text = NE;
		}
		if (yaw >= -112.50 && yaw <= -67.50) {
			text = E;
		}
		if (yaw >= -67.50 && yaw <= -22.5) {
			text = SE;
		}
		if (yaw >= -22.5 && yaw <= 0.00) {
			text = S;
		}
		if (yaw >= 337.50 && yaw <= 360.00) {
			text = S;
		}
		if (yaw >= 292.50 && yaw <= 337.50) {
			text = SE;
		}
		if (yaw >= 247.50 && yaw <= 292.50) {
			text = E;
		}
		if (yaw >= 202.50 && yaw <= 247.50) {
			text = NE;
		}
		if (yaw >= 157.50 && yaw <= 202.50) {
			text = N;
		}
		if (yaw <= 157.50 && yaw >= 112.50) {
			text = NW;
		}
		if (yaw <= 112.50 && yaw >= 67.50) {
			text = W;
		}
		if (yaw <= 67.50 && yaw >= 22.50) {
			text = SW;
		}
		if (yaw <= 22.50 && yaw >= 0.00) {
			text = S;
		}
		return text;
	}
	
	/**
	 * Radar labels put the bar before the heading and carry no axis signs; only getPlayerRadarDire
	 * returns them.
	 */
	private static String RS = ChatColor.DARK_GRAY + "| " +ChatColor.GOLD + "S";
	private static String RSW = ChatColor.DARK_GRAY + "| " +ChatColor.GOLD + "SW";
	private static String RW = ChatColor.DARK_GRAY + "| " +ChatColor.GOLD + "W";
	private static String RNW = ChatColor.DARK_GRAY + "| " +ChatColor.GOLD + "NW";
	private static String RN = ChatColor.DARK_GRAY + "| " +ChatColor.GOLD + "N";
	private static String RNE = ChatColor.DARK_GRAY + "| " +ChatColor.GOLD + "NE";
	private static String RE = ChatColor.DARK_GRAY + "| " +ChatColor.GOLD + "E";
	private static String RSE = ChatColor.DARK_GRAY + "| " +ChatColor.GOLD + "SE";
	
	// 显示 方向
	public String StringCoordsRadar(Player p) {

		// Uses the same yaw sectors as getPlayerDire, but each match appends block X then block Z
		// in white. Each number is followed by the gold sign of the heading on that axis, or by a
		// plain space when the heading does not move along it. Yaw -300 (SW) at X 10, Z -4 gives
		// 10- -4+ plus colour codes, and a yaw outside -360..360 gives the empty string.
		float yaw = p.getLocation().getYaw();
		String text = "";
		if (yaw <= -337.50 && yaw >= -360) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX()+" ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ() +ChatColor.GOLD+"+ ";
		}
		if (yaw <= -292.50 && yaw >= -337.50) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX() +ChatColor.GOLD+"- ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ() +ChatColor.GOLD+"+ ";
		}
		if (yaw <= -247.50 && yaw >= -292.50) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX() +ChatColor.GOLD+"- ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ()+" ";
		}
		if (yaw <= -202.50 && yaw >= -247.50) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX() +ChatColor.GOLD+"- ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ() +ChatColor.GOLD+"- ";
		}
		if (yaw <= -157.50 && yaw >= -202.50) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX()+" ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ() +ChatColor.GOLD+"- ";
		}
		if (yaw >= -157.50 && yaw <= -112.50) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX() +ChatColor.GOLD+"+ ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ() +ChatColor.GOLD+"- ";
		}
		if (yaw >= -112.50 && yaw <= -67.50) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX() +ChatColor.GOLD+"+ ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ()+" ";
		}
		if (yaw >= -67.50 && yaw <= -22.5) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX() +ChatColor.GOLD+"+ ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ() +ChatColor.GOLD+"+ ";
		}
		if (yaw >= -22.5 && yaw <= 0.00) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX()+" ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ() +ChatColor.GOLD+"+ ";
		}
		if (yaw >= 337.50 && yaw <= 360.00) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX()+" ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ() +ChatColor.GOLD+"+ ";
		}
		if (yaw >= 292.50 && yaw <= 337.50) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX() +ChatColor.GOLD+"+ ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ() +ChatColor.GOLD+"+ ";
		}
		if (yaw >= 247.50 && yaw <= 292.50) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX() +ChatColor.GOLD+"+ ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ()+" ";
		}
		if (yaw >= 202.50 && yaw <= 247.50) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX() +ChatColor.GOLD+"+ ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ() +ChatColor.GOLD+"- ";
		}
		if (yaw >= 157.50 && yaw <= 202.50) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX()+" ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ() +ChatColor.GOLD+"- ";
		}
		if (yaw <= 157.50 && yaw >= 112.50) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX() +ChatColor.GOLD+"- ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ() +ChatColor.GOLD+"- ";
		}
		if (yaw <= 112.50 && yaw >= 67.50) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX() +ChatColor.GOLD+"- ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ()+" ";
		}
		if (yaw <= 67.50 && yaw >= 22.50) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX() +ChatColor.GOLD+"- ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ() +ChatColor.GOLD+"+ ";
		}
		// Zero is left out here because the -22.5 to 0 test already covers it.
		if (yaw <= 22.50 && yaw > 0.00) {
			text = text + ChatColor.WHITE + p.getLocation().getBlockX()+" ";
			text = text + ChatColor.WHITE + p.getLocation().getBlockZ() +ChatColor.GOLD+"+ ";
		}
		return text;
	}
	
	// 显示 方向
	public String getPlayerRadarDire(Player p) {

		// Same sectors as getPlayerDire with the radar labels, so yaw -100 gives the bar followed
		// by E.
		float yaw = p.getLocation().getYaw();
		String text = "";
		if (yaw <= -337.50 && yaw >= -360) {
			text = RS;
		}
		if (yaw <= -292.50 && yaw >= -337.50) {
			text = RSW;
		}
		if (yaw <= -247.50 && yaw >= -292.50) {
			text = RW;
		}
		if (yaw <= -202.50 && yaw >= -247.50) {
			text = RNW;
		}
		if (yaw <= -157.50 && yaw >= -202.50) {
			text = RN;
		}
		if (yaw >= -157.50 && yaw <= -112.50) {
			text = RNE;
		}
		if (yaw >= -112.50 && yaw <= -67.50) {
			text = RE;
		}
		if (yaw >= -67.50 && yaw <= -22.5) {
			text = RSE;
		}
		if (yaw >= -22.5 && yaw <= 0.00) {
			text = RS;
		}
		if (yaw >= 337.50 && yaw <= 360.00) {
			text = RS;
		}
		if (yaw >= 292.50 && yaw <= 337.50) {
			text = RSE;
		}
		if (yaw >= 247.50 && yaw <= 292.50) {
			text = RE;
		}
		if (yaw >= 202.50 && yaw <= 247.50) {
			text = RNE;
		}
		if (yaw >= 157.50 && yaw <= 202.50) {
			text = RN;
		}
		if (yaw <= 157.50 && yaw >= 112.50) {
			text = RNW;
		}
		if (yaw <= 112.50 && yaw >= 67.50) {
			text = RW;
		}
		if (yaw <= 67.50 && yaw >= 22.50) {
			text = RSW;
		}
		if (yaw <= 22.50 && yaw >= 0.00) {
			text = RS;
		}
		return text;
	}

	// 计算 时间
	public long getTime(Player p) {
		// Bukkit's time of day in ticks, from 0 to 23999, which restarts every day.
		return p.getWorld().getTime();
	}

	// 计算 时
	public String CalHour(Player p) {
		// A thousand ticks make an hour and tick 0 is shown as 06, so tick 12000 gives 18, and
		// tick 18000 gives 24, which wraps to 0.
		long hour = getTime(p) / 1000 + 6;
		if (hour >= 24) {
			hour = hour - 24;
		}

		String show = "";
		// Hours below 10 get a leading zero so the text is always two digits, for example 07.
		if (hour <= 9) {
			show = 0 + "" + hour;
		} else {
			show = "" + hour;
		}

		return show;
	}
	
	// 计算 时
	public long CheckHour(Player p) {
		// Same hour as CalHour, from 0 to 23, but as a number for comparisons in Emoji.
		long hour = getTime(p) / 1000 + 6;
		if (hour >= 24) {
			hour = hour - 24;
		}
		return hour;
	}
	
	// 计算 分钟
	public String CalMinute(Player p) {

		// The tick count within the current hour is scaled to 0..59 with integer division, so 500
		// ticks give 30 and 999 give 59; the string is then zero-padded like the hour.
		long minute = getTime(p) % 1000 * 6 / 100;

		String show = "";
		if (minute <= 9) {
			show = 0 + "" + minute;
		} else {
			show = "" + minute;
		}
		return show;
	}

	// 计算 时间
	public long getDay(Player p) {
		// Unlike getTime, the full time keeps growing across days.
		return p.getWorld().getFullTime();
	}

	// 计算 天数
	public long CalDay(Player p) {
		// The same +6 shift as CalHour makes the count go up when the clock reads 00. Full time
		// 17999 gives hour 23 and day 0, and 18000 gives 24, so day 1.
		long day = getDay(p) / 1000 + 6;
		long show = day / 24;
		return show;
	}

	// 计算 表情
	public String Emoji(Player p) {
		String show = "";
		// Clear weather shows the sun for hours 7 to 18 and the moon for 19 to 23 and 0 to 6, so
		// hour 6 is still night. A storm shows the cloud, or the lightning icon while it also
		// thunders. Thunder without a storm matches no branch and returns the empty string.
		if (CheckHour(p) <= 18 && CheckHour(p) > 6 && !p.getWorld().hasStorm() && !p.getWorld().isThundering()) {
			// 白天
			show = ChatColor.translateAlternateColorCodes('&', "&b&l(☀)");
		} else if (CheckHour(p) >= 19 && !p.getWorld().hasStorm() && !p.getWorld().isThundering()) {
			// 夜晚
			show = ChatColor.translateAlternateColorCodes('&', "&7&l(☽)");
		} else if (CheckHour(p) <= 6 && !p.getWorld().hasStorm() && !p.getWorld().isThundering()) {
			// 夜晚
			show = ChatColor.translateAlternateColorCodes('&', "&7&l(☽)");
		} else if (p.getWorld().hasStorm() && !p.getWorld().isThundering()) {
			// 下雨
			show = ChatColor.translateAlternateColorCodes('&', "&3&l(☁)");
		} else if (p.getWorld().hasStorm() && p.getWorld().isThundering()) {
			// 下雷雨
			show = ChatColor.translateAlternateColorCodes('&', "&6&l(⚡)");
		}
		return show;
	}

	// 计算 地狱 X坐标
	public int CalNetherX(Player p) {
		// Division rounds down, as block positions do, so 15 gives 1 and -15 gives -2.
		return Math.floorDiv(p.getLocation().getBlockX(), 8);
	}

	// 计算 地狱 Z坐标
	public int CalNetherZ(Player p) {
		// Rounds the same way as X, so -1 gives -1 and 7 gives 0.
		return Math.floorDiv(p.getLocation().getBlockZ(), 8);
	}

	// 计算 主世界 X坐标
	public int CalOverX(Player p) {
		// Reverses the Nether scale, so block 100 gives 800. After a round trip the remainder is
		// lost, so 15 goes to 1 and then to 8.
		return p.getLocation().getBlockX() * 8;
	}

	// 计算 主世界 Z坐标
	public int CalOverZ(Player p) {
		return p.getLocation().getBlockZ() * 8;
	}

	// 计算 距离 X坐标
	public int CalMeasureX(Player p, int x) {
		// Gives the absolute offset plus one, which counts both end blocks inclusively. An offset
		// of 3 gives 4, 0 gives 1, and -3 gives (-4) * -1 = 4.
		int BlockX = x - p.getLocation().getBlockX();
		if (BlockX <= 0)
			BlockX = (BlockX - 1) * -1;
		else
			BlockX = BlockX + 1;
		return BlockX;
	}

	// 计算 距离 Y坐标
	public int CalMeasureY(Player p, int y) {
		// Same inclusive count as CalMeasureX, on the vertical axis.
		int BlockY = y - p.getLocation().getBlockY();
		if (BlockY <= 0)
			BlockY = (BlockY - 1) * -1;
		else
			BlockY = BlockY + 1;

		return BlockY;
	}

	// 计算 距离 Z坐标
	public int CalMeasureZ(Player p, int z) {
		// Same inclusive count as CalMeasureX, on the Z axis.
		int BlockZ = z - p.getLocation().getBlockZ();
		if (BlockZ <= 0)
			BlockZ = (BlockZ - 1) * -1;
		else
			BlockZ = BlockZ + 1;

		return BlockZ;
	}

	// 计算 距离
	public int CalMeasureBlock(Player p, int x, int y, int z) {
		// 计算 距离 X坐标
		int X = CalMeasureX(p, x);
		// 计算 距离 Y坐标
		int Y = CalMeasureY(p, y);
		// 计算 距离 Z坐标
		int Z = CalMeasureZ(p, z);
		// 计算 距离
		// The product is the block count of the box with the player and the given point at
		// opposite corners; offsets of 3, 0 and -3 give 4 * 1 * 4 = 16.
		return X * Y * Z;
	}

	// 计算 方向
	public int CalRadar(Player p, String CompassName) {
		// 计算 X坐标
		int X = p.getLocation().getBlockX();
		// 计算 Z坐标
		int Z = p.getLocation().getBlockZ();

		// The offsets are player minus the point that FileUtils gives for CompassName, so a
		// positive X means the player is east of it.
		X = X - FileUtils.getRadarX(p, CompassName);
		Z = Z - FileUtils.getRadarZ(p, CompassName);

		int CalRadar = 0;

		// Each sign pair maps to the positive yaw that faces the point, matching the getPlayerDire
		// sectors. A player 5 blocks east of the point (X 5, Z 0) gets 90, which getPlayerDire
		// labels W. Every sign combination is covered, and 480 marks standing on the point's block
		// column.
		if (X == 0 && Z <= -1) {
			CalRadar = 0;
		} else if (X >= 1 && Z <= -1) {
			CalRadar = 45;
		} else if (X >= 1 && Z == 0) {
			CalRadar = 90;
		} else if (X >= 1 && Z >= 1) {
			CalRadar = 135;
		} else if (X == 0 && Z >= 1) {
			CalRadar = 180;
		} else if (X <= -1 && Z >= 1) {
			CalRadar = 225;
		} else if (X <= -1 && Z == 0) {
			CalRadar = 270;
		} else if (X <= -1 && Z <= -1) {
			CalRadar = 315;
		} else if (X == 0 && Z == 0) {
			CalRadar = 480;
		}
		return CalRadar;
	}

	// 返回 String
	public String StringRadarCal(Player p, String CompassName) {
		// Only the four straight-line codes 0, 90, 180 and 270 can show the name, so a point on a
		// diagonal or under the player always gives the empty string.
		int StringInt = CalRadar(p, CompassName);
		// The cast truncates before the sign is dropped, so -30.7 becomes 30; the 22.5 bounds then
		// act as 22. A positive yaw becomes 360 minus itself, so 90 (west) gives 270 as -270 does.
		int Yaw = (int) p.getLocation().getYaw();

		if (Yaw <= 0)
			Yaw = Yaw * -1;
		else
			Yaw = 360 - Yaw;
		String text = "";

		// Code 0 needs two ranges because the converted yaw wraps at 360. For code 90, a yaw of 90
		// or -270 both convert to 270, which falls inside 247.5..292.5, so the name shows.
		if (StringInt == 0 && Yaw >= 0 && Yaw <= 22.5) {
			text = CompassName;
		}
		if (StringInt == 0 && Yaw >= 337.5 && Yaw <= 360) {
			text = CompassName;
		}
		if (StringInt == 90 && Yaw >= 247.5 && Yaw <= 292.5) {
			text = CompassName;
		}
		if (StringInt == 180 && Yaw >= 157.5 && Yaw <= 202.5) {
			text = CompassName;
		}
		if (StringInt == 270 && Yaw >= 67.5 && Yaw <= 112.5) {
			text = CompassName;
		}
		return text;
	}

	// 返回 String
	public String StringRadarCount(Player p, String CompassName) {

		int X = p.getLocation().getBlockX();
		int Z = p.getLocation().getBlockZ();
		// The same player-minus-point offsets as CalRadar, shown raw with their signs. A player at
		// X 5 with the point at X 0 shows X: 5.
		X = X - FileUtils.getRadarX(p, CompassName);
		Z = Z - FileUtils.getRadarZ(p, CompassName);
		String text = "";
		text = text + ChatColor.GOLD + " X: " +  ChatColor.WHITE + X;
		text = text + ChatColor.GOLD + " Z: " +  ChatColor.WHITE + Z;
		return text;
	}
}
