// Stand-in for the Bukkit API (stubs/): only the player members the HUD plugin calls.
package org.bukkit.entity;

import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
	/**
	 * A one-method interface here, so a lambda can implement it, whereas the Spigot API makes it a
	 * class.
	 */
	interface Spigot {
		void sendMessage(ChatMessageType position, BaseComponent... components);
	}

	UUID getUniqueId();

	Location getLocation();

	World getWorld();

	PlayerInventory getInventory();

	Inventory getEnderChest();

	ItemStack getItemOnCursor();

	/** The item in the main hand. */
	ItemStack getItemInHand();

	boolean isSneaking();

	boolean isFlying();

	void setCompassTarget(Location location);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

	Spigot spigot();
}
