/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
