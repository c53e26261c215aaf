/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends InventoryEvent {

	private final int rawSlot;
	private final InventoryAction action;

	public InventoryClickEvent(InventoryView view, int rawSlot, InventoryAction action) {
		super(view);
		this.rawSlot = rawSlot;
		this.action = action;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public InventoryAction getAction() {
		return action;
	}

	public Player getWhoClicked() {
		return getView().getPlayer();
	}
}
