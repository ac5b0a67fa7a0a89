// Stand-in for the Bukkit API (stubs/): only the members the HUD plugin calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	String getVersion();

	CommandSender getConsoleSender();

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	Collection<? extends Player> getOnlinePlayers();
}
