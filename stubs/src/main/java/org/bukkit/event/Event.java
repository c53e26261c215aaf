/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.event;

/** An event; the host carries out what a cancelled one would have done only when it is not. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
