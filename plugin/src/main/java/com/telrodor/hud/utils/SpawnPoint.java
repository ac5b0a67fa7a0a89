/*
 * Reads the name of the player's current world and that world's spawn coordinates.
 */
package com.telrodor.hud.utils;

import org.bukkit.entity.Player;

public class SpawnPoint {

	public static int X(Player p) {
		// The cast truncates toward zero, so -0.7 becomes 0, not -1.
		return (int)p.getWorld().getSpawnLocation().getX();
	}
	public static int Y(Player p) {
		return (int)p.getWorld().getSpawnLocation().getY();
	}
	public static int Z(Player p) {
		return (int)p.getWorld().getSpawnLocation().getZ();
	}
	public static String World(Player p) {
		return p.getWorld().getName();
	}
}
