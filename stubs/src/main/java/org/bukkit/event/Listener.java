/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.event;

public interface Listener {
}
