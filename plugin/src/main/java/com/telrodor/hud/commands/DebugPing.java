/*
 * Handles a command that toggles a player's HUD display id between 140 and 0. The new id goes both
 * into the in-memory map HUD.pid and into data.yml through FileManager.saveID. When the config's
 * showonoff flag is true, the change is also reported to the console.
 */
package com.telrodor.hud.commands;

import com.telrodor.hud.core.HUD;
import com.telrodor.hud.utils.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DebugPing implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "You aren't Player!!");
 			return true;
		}
		Player p = (Player)sender;
		if(p.hasPermission("telrodor.hud.tps")){
			// Any stored id other than 140 switches to 140, and only 140 switches back to 0.
			if(HUD.pid.get(p.getUniqueId()).equals(140)){
				HUD.pid.put(p.getUniqueId(), 0);
				FileManager.saveID(p, 0);
				p.sendMessage(ChatColor.RED + "DebugPing has been deactivated!!");
				if(FileManager.getShowONOFF(p) == true) Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated DebugPing!!");
			}else{
				HUD.pid.put(p.getUniqueId(), 140);
				FileManager.saveID(p, 140);
				p.sendMessage(ChatColor.GREEN + "DebugPing has been activated!!");
				if(FileManager.getShowONOFF(p) == true) Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated DebugPing!!");
			}
			return true;
		}
		p.sendMessage(ChatColor.RED + "You not have Permission!!");
		// Returning false makes Bukkit also send the command's usage text.
		return false;
	}
}
