package com.telrodor.hud.utils;

import org.bukkit.entity.Player;

public class SpawnPoint {

	public static int X(Player p) {
		// The int cast truncates toward zero, so a spawn X of -0.5 gives 0, not -1.
		int X = ((int)p.getWorld().getSpawnLocation().getX());
		return X;
	}
	public static int Y(Player p) {
		int Y = ((int)p.getWorld().getSpawnLocation().getY());
		return Y;
	}
	public static int Z(Player p) {
		int Z = ((int)p.getWorld().getSpawnLocation().getZ());
		return Z;
	}
	/**
	 * Name of the player's current world, the world whose spawn the methods above read.
	 */
	public static String World(Player p) {
		return (p.getWorld().getName());
	}
}
