/*
 * Small HUD decisions drawn from config and version data: whether exactly one switch mode is on,
 * and which names to use for the clock item and teleport sound.
 */
package com.telrodor.hud.utils;

import com.telrodor.hud.core.HUD;

public class HUDSystem {
	public static boolean isOneSwitchOn(){
		boolean file = true;
		// The result is true only when exactly one of jump and click is enabled; both on or both
		// off give false.
		if(FileManager.SwitchWithJump() && FileManager.SwitchWithClick()){
			/*if true true*/
			file = false;
		}else if(!FileManager.SwitchWithJump() && !FileManager.SwitchWithClick()){
			file = false;
		}
		return file;
	}
	public static boolean isOldVersion(){
		return HUD.HUDOLDList.contains(HUD.MCVersion);
	}
	public static String getClockKey(boolean alt){
		// The alt flag selects the watch name instead of the clock name.
		if(alt){
			return  LookupNames.getName("w56fs46");
		}else {
			return LookupNames.getName("c56fs46");
		}
	}
	public static String getTeleportSoundKey(boolean alt){
		if(alt){
			return  LookupNames.getName("e56fs46");
		}else {
			return LookupNames.getName("a56fs46");
		}
	}
}
