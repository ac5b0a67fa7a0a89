/*
 * Maps five fixed keys to item and sound name strings used by HUDSystem.
 */
package com.telrodor.hud.utils;

public class LookupNames {
	private static final String CLOCK = "clock";
	private static final String WATCH = "watch";
	private static final String COMPASS = "compass";
	private static final String ENDERMEN_TELEPORT = "ENTITY_ENDERMEN_TELEPORT";
	private static final String ENDERMAN_TELEPORT = "ENTITY_ENDERMAN_TELEPORT";


	public static String getName(String key){
		// Keys are compared exactly, so any other key, including one that differs only in case,
		// returns null.
		String name = null;
		if(key.equals("c56fs46")){
			name = CLOCK;
		}else if(key.equals("w56fs46")){
			name = WATCH;
		}else if(key.equals("o56fs46")){
			name = COMPASS;
		}else if(key.equals("e56fs46")){
			name = ENDERMEN_TELEPORT;
		}else if(key.equals("a56fs46")){
			name = ENDERMAN_TELEPORT;
		}

		return name;
	}
}
