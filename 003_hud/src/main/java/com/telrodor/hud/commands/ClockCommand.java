/*
 * Handles a command that puts a single clock into the sending player's inventory after a
 * permission check, with a coloured chat reply for each outcome.
 */
package com.telrodor.hud.commands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Gives one clock to a player holding telrodor.hud.clock; console senders are refused.
 */
public class ClockCommand implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a Player has an inventory to receive the item, so any other sender gets an error
		// and true, which keeps Bukkit from also printing the usage text.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED+"You aren't Player!!");
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("telrodor.hud.clock")){
			ItemStack item = new ItemStack(Material.CLOCK);
			p.getInventory().addItem(item);
			p.sendMessage(ChatColor.GREEN+"Give Clock!!");
			return true;
		}
		p.sendMessage(ChatColor.RED+"You not have Permission!!");
		// Returning false makes Bukkit send the command's usage message after this denial.
		return false;
	}
}
