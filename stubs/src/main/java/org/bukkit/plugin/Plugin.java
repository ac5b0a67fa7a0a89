// Stand-in for the Bukkit API (stubs/).
package org.bukkit.plugin;

public interface Plugin {
	PluginDescriptionFile getDescription();

	void onEnable();

	void onDisable();
}
