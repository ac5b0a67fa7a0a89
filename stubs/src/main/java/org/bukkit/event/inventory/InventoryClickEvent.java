// Stand-in for the Bukkit API (stubs/): a click on an inventory slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final Inventory inventory;
	private final InventoryType.SlotType slotType;
	private ItemStack currentItem;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, InventoryType.SlotType slotType, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slotType = slotType;
		this.currentItem = currentItem;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public InventoryType.SlotType getSlotType() {
		return slotType;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	/**
	 * Only this event keeps the item here, whereas Bukkit's setCurrentItem writes it into the
	 * clicked slot.
	 */
	public void setCurrentItem(ItemStack item) {
		currentItem = item;
	}
}
