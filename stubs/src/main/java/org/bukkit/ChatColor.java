// Stand-in for the Bukkit API (stubs/): only the colours and members the HUD plugin uses.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BOLD('l'), DARK_GRAY('8'), GOLD('6'), GRAY('7'), GREEN('a'), LIGHT_PURPLE('d'), MAGIC('k'),
	RED('c'), RESET('r'), WHITE('f'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}
}
