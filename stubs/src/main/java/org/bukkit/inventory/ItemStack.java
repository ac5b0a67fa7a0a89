// Stand-in for the Bukkit API (stubs/): a material, an amount and a name and lore.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy; changes show only after setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	public void setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta.copy();
	}

	public boolean isSimilar(ItemStack other) {
		return type == other.type && meta.equals(other.meta);
	}

	@Override
	public String toString() {
		return type + " x" + amount + meta;
	}
}
