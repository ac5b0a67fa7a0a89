// Stand-in for the Bukkit API (stubs/): only the materials the HUD plugin names.
package org.bukkit;

import java.util.Locale;

public enum Material {
	AIR, ANVIL, CLOCK, COMPASS;

	/** Looks a material up by its name in any case; null when there is none. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase(Locale.ROOT));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
