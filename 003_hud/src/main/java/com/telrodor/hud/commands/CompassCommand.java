/*
 * Handles a command that hands the sending player one compass, replying in green on success and
 * red when the sender is not a player or lacks the permission.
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
 * Gives one compass to a player holding the telrodor.hud.clock permission.
 */
public class CompassCommand implements CommandExecutor{
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders have no inventory, so they are turned away with
		// true and no usage text follows.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED+"You aren't Player!!");
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("telrodor.hud.clock")){
			ItemStack item = new ItemStack(Material.COMPASS);
			p.getInventory().addItem(item);
			p.sendMessage(ChatColor.GREEN+"Give Compass!!");
			return true;
		}
		p.sendMessage(ChatColor.RED+"You not have Permission!!");
		// A false result here means Bukkit also shows the command's usage line after the red
		// denial.
		return false;
	}

}
