/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.event.inventory;

/** What a click does with the cursor and the clicked slot. */
public enum InventoryAction {
	PICKUP_ALL, PLACE_ALL, SWAP_WITH_CURSOR, COLLECT_TO_CURSOR
}
