package com.telrodor.hud.api.title;

import com.telrodor.hud.api.title.version.ActionBar_v1_11_R1;
import com.telrodor.hud.api.title.version.ActionBar_v1_12_R1;
import com.telrodor.hud.api.title.version.ActionBar_v1_13_R1;
import com.telrodor.hud.api.title.version.ActionBar_v1_13_R2;
import com.telrodor.hud.api.title.version.ActionBar_v1_14_R1;
import com.telrodor.hud.api.title.version.ActionBar_v1_15_R1;
import com.telrodor.hud.api.title.version.ActionBar_v1_16_R1;
import com.telrodor.hud.api.title.version.ActionBar_v1_16_R2;
import com.telrodor.hud.core.HUD;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Sends action bars and titles; action bars go through the ActionBar class whose suffix matches
 * HUD.MCVersion exactly.
 */
public class TitleAPI {
	/**
	 * If HUD.MCVersion equals none of the listed strings, nothing is sent and no error is raised.
	 * A null HUD.MCVersion throws a NullPointerException.
	 */
	public static void sendActionBar(Player p, String Message) {
		String Version = HUD.MCVersion;
		if (Version.equals("v1_16_R2")) {
			ActionBar_v1_16_R2 actionBar2 = new ActionBar_v1_16_R2(Message);
			actionBar2.send(p);
		}
		else if (Version.equals("v1_16_R1")) {
			ActionBar_v1_16_R1 actionBar3 = new ActionBar_v1_16_R1(Message);
			actionBar3.send(p);
		}
		else if (Version.equals("v1_15_R1")) {
			ActionBar_v1_15_R1 actionBar4 = new ActionBar_v1_15_R1(Message);
			actionBar4.send(p);
		}
		else if (Version.equals("v1_14_R1")) {
			ActionBar_v1_14_R1 actionBar5 = new ActionBar_v1_14_R1(Message);
			actionBar5.send(p);
		}
		else if (Version.equals("v1_13_R2")) {
			ActionBar_v1_13_R2 actionBar6 = new ActionBar_v1_13_R2(Message);
			actionBar6.send(p);
		}
		else if (Version.equals("v1_13_R1")) {
			ActionBar_v1_13_R1 actionBar7 = new ActionBar_v1_13_R1(Message);
			actionBar7.send(p);
		}
		else if (Version.equals("v1_12_R1")) {
			ActionBar_v1_12_R1 actionBar8 = new ActionBar_v1_12_R1(Message);
			actionBar8.send(p);
		}
		else if (Version.equals("v1_11_R1")){
			ActionBar_v1_11_R1 actionBar9 = new ActionBar_v1_11_R1(Message);
			actionBar9.send(p);
		}
	}
	
	/**
	 * Same version dispatch as sendActionBar, but sendALL targets all players instead of one.
	 */
	public static void sendActionBarALL(String Message) {
		String Version = HUD.MCVersion;
		if (Version.equals("v1_16_R2")) {
			ActionBar_v1_16_R2 actionBar2 = new ActionBar_v1_16_R2(Message);
			actionBar2.sendALL();
		}
		else if (Version.equals("v1_16_R1")) {
			ActionBar_v1_16_R1 actionBar3 = new ActionBar_v1_16_R1(Message);
			actionBar3.sendALL();
		}
		else if (Version.equals("v1_15_R1")) {
			ActionBar_v1_15_R1 actionBar4 = new ActionBar_v1_15_R1(Message);
			actionBar4.sendALL();
		}
		else if (Version.equals("v1_14_R1")) {
			ActionBar_v1_14_R1 actionBar5 = new ActionBar_v1_14_R1(Message);
			actionBar5.sendALL();
		}
		else if (Version.equals("v1_13_R2")) {
			ActionBar_v1_13_R2 actionBar6 = new ActionBar_v1_13_R2(Message);
			actionBar6.sendALL();
		}
		else if (Version.equals("v1_13_R1")) {
			ActionBar_v1_13_R1 actionBar7 = new ActionBar_v1_13_R1(Message);
			actionBar7.sendALL();
		}
		else if (Version.equals("v1_12_R1")) {
			ActionBar_v1_12_R1 actionBar8 = new ActionBar_v1_12_R1(Message);
			actionBar8.sendALL();
		}
		else if (Version.equals("v1_11_R1")){
			ActionBar_v1_11_R1 actionBar9 = new ActionBar_v1_11_R1(Message);
			actionBar9.sendALL();
		}
	}
	
	/**
	 * Timings go straight to Player.sendTitle as fade-in, stay and fade-out, measured in server
	 * ticks (20 per second).
	 */
	public static void sendTitle(Player p, String TitleMessage, String SubTitleMessage, int StartTime, int Time, int EndTime) {
		p.sendTitle(TitleMessage, SubTitleMessage, StartTime, Time, EndTime);
	}
	
	public static void sendTitleALL(String TitleMessage, String SubTitleMessage, int StartTime, int Time, int EndTime) {
		// Only players online at the moment of the call receive the title.
		for (Player all : Bukkit.getOnlinePlayers()) {
			all.sendTitle(TitleMessage, SubTitleMessage, StartTime, Time, EndTime);
		}
	}
}
