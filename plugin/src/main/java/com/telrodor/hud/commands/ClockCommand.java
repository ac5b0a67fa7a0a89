/*
 * Command handler that gives the sending player one item, named by HUD.clockItem, once the
 * telrodor.hud.clock permission is confirmed.
 */
package com.telrodor.hud.commands;

import com.telrodor.hud.core.HUD;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ClockCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "You aren't Player!!");
			// Returning true marks the command handled, so Bukkit prints no usage text for console
			// senders.
			return true;
		}
		Player p = ((Player)sender);
		if(p.hasPermission("telrodor.hud.clock")) {
			ItemStack item = new ItemStack(Material.matchMaterial(HUD.clockItem));
			p.getInventory().addItem(item);
			p.sendMessage(ChatColor.GREEN + "Give Clock!!");
			return true;
		}else {
			p.sendMessage(ChatColor.RED + "You not have Permission!!");
			// Returning false makes Bukkit also send the command's usage message after the denial.
			return false;
		}
	}

}
