// Stand-in for the Bukkit API (stubs/): a player's 36 slots; slot 0 is the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(InventoryType.PLAYER, 36);
	}

	public ItemStack getItemInMainHand() {
		return slots[0] == null ? new ItemStack(Material.AIR) : slots[0];
	}

	/** Puts the stack into the main hand and moves what was there into the inventory. */
	public void setItemInMainHand(ItemStack item) {
		ItemStack old = slots[0];
		slots[0] = item;
		if (old != null) {
			addItem(old);
		}
	}

	/** Takes the main-hand stack out of the inventory; null when the hand is empty. */
	public ItemStack takeItemInMainHand() {
		ItemStack item = slots[0];
		slots[0] = null;
		return item;
	}
}
