// Stand-in for the Bukkit API (stubs/): the inventories the console uses.
package org.bukkit.event.inventory;

public enum InventoryType {
	ANVIL, ENDER_CHEST, PLAYER;

	public enum SlotType {
		RESULT
	}
}
