/*
 * Sends action-bar text and titles to one player or to every online player. Action bars go through
 * a version-specific class picked by matching HUD.MCVersion against a fixed list of server
 * revision strings. Titles skip that lookup and call Bukkit's Player.sendTitle directly.
 */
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

public class TitleAPI {
	/**
	 * If MCVersion matches none of the listed strings, nothing is sent and no error is raised. A
	 * null MCVersion throws NullPointerException at the first equals call.
	 */
	public static void sendActionBar(Player p, String Message) {
		String Version = HUD.MCVersion;
		// A new wrapper object is built for each message sent. For example, "v1_16_R2" selects
		// ActionBar_v1_16_R2 and then calls its send method.
		if (Version.equals("v1_16_R2")) {
			new ActionBar_v1_16_R2(Message).send(p);
		}
		else if (Version.equals("v1_16_R1")) {
			new ActionBar_v1_16_R1(Message).send(p);
		}
		else if (Version.equals("v1_15_R1")) {
			new ActionBar_v1_15_R1(Message).send(p);
		}
		else if (Version.equals("v1_14_R1")) {
			new ActionBar_v1_14_R1(Message).send(p);
		}
		else if (Version.equals("v1_13_R2")) {
			new ActionBar_v1_13_R2(Message).send(p);
		}
		else if (Version.equals("v1_13_R1")) {
			new ActionBar_v1_13_R1(Message).send(p);
		}
		else if (Version.equals("v1_12_R1")) {
			new ActionBar_v1_12_R1(Message).send(p);
		}
		else if (Version.equals("v1_11_R1")){
			new ActionBar_v1_11_R1(Message).send(p);
		}
	}
	
	/**
	 * Uses the same version dispatch as sendActionBar but calls sendALL on the matched class, so
	 * an unmatched version again sends nothing.
	 */
	public static void sendActionBarALL(String Message) {
		String Version = HUD.MCVersion;
		if (Version.equals("v1_16_R2")) {
			new ActionBar_v1_16_R2(Message).sendALL();
		}
		else if (Version.equals("v1_16_R1")) {
			new ActionBar_v1_16_R1(Message).sendALL();
		}
		else if (Version.equals("v1_15_R1")) {
			new ActionBar_v1_15_R1(Message).sendALL();
		}
		else if (Version.equals("v1_14_R1")) {
			new ActionBar_v1_14_R1(Message).sendALL();
		}
		else if (Version.equals("v1_13_R2")) {
			new ActionBar_v1_13_R2(Message).sendALL();
		}
		else if (Version.equals("v1_13_R1")) {
			new ActionBar_v1_13_R1(Message).sendALL();
		}
		else if (Version.equals("v1_12_R1")) {
			new ActionBar_v1_12_R1(Message).sendALL();
		}
		else if (Version.equals("v1_11_R1")){
			new ActionBar_v1_11_R1(Message).sendALL();
		}
	}
	
	/**
	 * The three ints are passed to sendTitle as fade-in, stay and fade-out times, measured in
	 * server ticks.
	 */
	public static void sendTitle(Player p, String TitleMessage, String SubTitleMessage, int StartTime, int Time, int EndTime) {
		p.sendTitle(TitleMessage, SubTitleMessage, StartTime, Time, EndTime);
	}
	
	public static void sendTitleALL(String TitleMessage, String SubTitleMessage, int StartTime, int Time, int EndTime) {
		// Only players online at the moment of the call get the title.
		for (Player all : Bukkit.getOnlinePlayers()) {
			all.sendTitle(TitleMessage, SubTitleMessage, StartTime, Time, EndTime);
		}
	}
}
