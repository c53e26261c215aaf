/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.inventory;

import org.bukkit.entity.Player;

/** An open window: the top inventory's slots come first, then the player's 36. */
public class InventoryView {

	private final Player player;
	private final Inventory top;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public Player getPlayer() {
		return player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public Inventory getBottomInventory() {
		return player.getInventory();
	}

	/** The title the top inventory was created with. */
	public String getTitle() {
		return top.getTitle();
	}

	public ItemStack getItem(int rawSlot) {
		return rawSlot < top.getSize() ? top.getItem(rawSlot) : getBottomInventory().getItem(rawSlot - top.getSize());
	}

	public void setItem(int rawSlot, ItemStack item) {
		if (rawSlot < top.getSize()) {
			top.setItem(rawSlot, item);
		} else {
			getBottomInventory().setItem(rawSlot - top.getSize(), item);
		}
	}
}
