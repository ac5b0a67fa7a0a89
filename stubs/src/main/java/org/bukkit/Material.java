// Stand-in for the Bukkit API (stubs/): only the materials the HUD plugin names, and the chipped and
// damaged anvils a player can rename items in.
package org.bukkit;

import java.util.Locale;

public enum Material {
	AIR, ANVIL, CHIPPED_ANVIL, CLOCK, COMPASS, DAMAGED_ANVIL;

	/** Looks a material up by its name in any case; null when there is none. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase(Locale.ROOT));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
