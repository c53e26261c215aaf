/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends InventoryEvent {

	private final int rawSlot;

	public InventoryClickEvent(InventoryView view, int rawSlot) {
		super(view);
		this.rawSlot = rawSlot;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public Player getWhoClicked() {
		return getView().getPlayer();
	}
}
