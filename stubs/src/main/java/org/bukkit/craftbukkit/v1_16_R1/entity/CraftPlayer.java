// Stand-in for CraftBukkit's player (stubs/): keeps what the console does to a player and prints
// what the player gets.
package org.bukkit.craftbukkit.v1_16_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_16_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	/** The same for a name on every join. */
	private final UUID uuid;
	private final EntityPlayer handle = new EntityPlayer();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Inventory enderChest = new Inventory(InventoryType.ENDER_CHEST, 27);
	private Location location;
	private boolean sneaking;
	private boolean flying;
	private String bar;
	private String compassTarget;

	public CraftPlayer(CraftServer server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.location = location;
	}

	/** Back after a quit with the same inventories and place, and nothing on the screen yet. */
	public CraftPlayer rejoin() {
		bar = null;
		compassTarget = null;
		sneaking = false;
		flying = false;
		return this;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public void sendMessage(String message) {
		server.print(name + " chat", message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return server.isOp(name);
	}

	@Override
	public Location getLocation() {
		return location;
	}

	public void teleport(Location to) {
		location = to;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public Inventory getEnderChest() {
		return enderChest;
	}

	/** The console never leaves an item on the cursor. */
	@Override
	public ItemStack getItemOnCursor() {
		return new ItemStack(Material.AIR);
	}

	@Override
	public ItemStack getItemInHand() {
		return inventory.getItemInMainHand();
	}

	@Override
	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	@Override
	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		flying = value;
	}

	/** Printed when the target changes. */
	@Override
	public void setCompassTarget(Location target) {
		String text = target.getBlockX() + " " + target.getBlockY() + " " + target.getBlockZ();
		if (!text.equals(compassTarget)) {
			compassTarget = text;
			server.print(name + " compass", text);
		}
	}

	@Override
	public void playSound(Location at, Sound sound, float volume, float pitch) {
		server.print(name + " sound", sound.name());
	}

	@Override
	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		server.print(name + " title", title + " | " + subtitle);
	}

	/** The action bar is printed when its text changes; other messages go to the chat. */
	@Override
	public Spigot spigot() {
		return (position, components) -> {
			String text = BaseComponent.toLegacyText(components);
			if (position != ChatMessageType.ACTION_BAR) {
				sendMessage(text);
			} else if (!text.equals(bar)) {
				bar = text;
				server.print(name + " bar", text);
			}
		};
	}
}
