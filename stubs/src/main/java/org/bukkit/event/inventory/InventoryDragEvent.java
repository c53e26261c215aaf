/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public class InventoryDragEvent extends InventoryEvent {

	public InventoryDragEvent(InventoryView view) {
		super(view);
	}

	public Player getWhoClicked() {
		return getView().getPlayer();
	}
}
