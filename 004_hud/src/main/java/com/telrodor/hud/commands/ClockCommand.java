/*
 * Gives the player who runs the command one clock item, but only when the sender is a player
 * holding the telrodor.hud.clock permission; any other sender gets a red refusal.
 */
package com.telrodor.hud.commands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ClockCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {		
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED+"You aren't Player!!");
			return true;
		}
		Player p = (Player) sender;
		
		if (p.hasPermission("telrodor.hud.clock")) {
			
			ItemStack item = new ItemStack(Material.CLOCK);
			p.getInventory().addItem(item);
			p.sendMessage(ChatColor.GREEN+"Give Clock!!");
			
			return true;
		}else {
			p.sendMessage(ChatColor.RED+"You not have Permission!!");
			// Unlike the other branches this returns false, which makes Bukkit also show the
			// command's usage text after the refusal.
			return false;
		}
		

	}

}
