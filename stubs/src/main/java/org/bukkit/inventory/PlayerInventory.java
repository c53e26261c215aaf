/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(36, "Inventory");
	}
}
