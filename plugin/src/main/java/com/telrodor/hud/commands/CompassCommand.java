/*
 * Command handler that gives the sending player one compass, gated on the same telrodor.hud.clock
 * permission string as the clock command.
 */
package com.telrodor.hud.commands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CompassCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "You aren't Player!!");
			// Non-player senders get only the message, because true suppresses Bukkit's usage
			// text.
			return true;
		}
		Player p = ((Player)sender);
		if(p.hasPermission("telrodor.hud.clock")) {
			ItemStack item = new ItemStack(Material.COMPASS);
			p.getInventory().addItem(item);
			p.sendMessage(ChatColor.GREEN + "Give Compass!!");
			return true;
		}else {
			p.sendMessage(ChatColor.RED + "You not have Permission!!");
			// Returning false lets Bukkit follow the denial with the usage message.
			return false;
		}
	}

}
