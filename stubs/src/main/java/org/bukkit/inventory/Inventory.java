// Stand-in for the Bukkit API (stubs/): a row of slots, stacks of like items merged.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {
	private final InventoryType type;
	protected final ItemStack[] slots;

	public Inventory(InventoryType type, int size) {
		this.type = type;
		this.slots = new ItemStack[size];
	}

	public InventoryType getType() {
		return type;
	}

	public boolean contains(Material material) {
		for (ItemStack item : slots) {
			if (item != null && item.getType() == material) {
				return true;
			}
		}
		return false;
	}

	/** Adds each stack to a like stack, else to the first empty slot; what does not fit is lost. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			ItemStack like = null;
			int free = -1;
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] == null) {
					free = free < 0 ? i : free;
				} else if (like == null && slots[i].isSimilar(item)) {
					like = slots[i];
				}
			}
			if (like != null) {
				like.setAmount(like.getAmount() + item.getAmount());
			} else if (free >= 0) {
				slots[free] = item;
			}
		}
	}

	public void clear() {
		java.util.Arrays.fill(slots, null);
	}

	/** The stacks in slot order, for the console's inv action. */
	public List<ItemStack> getStacks() {
		List<ItemStack> stacks = new ArrayList<>();
		for (ItemStack item : slots) {
			if (item != null) {
				stacks.add(item);
			}
		}
		return stacks;
	}
}
