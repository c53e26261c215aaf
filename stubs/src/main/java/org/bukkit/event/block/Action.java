/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
