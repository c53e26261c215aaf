/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	/** Runs on the next tick. */
	public void runTask(Plugin plugin) {
		Bukkit.getServer().runTask(this);
	}
}
