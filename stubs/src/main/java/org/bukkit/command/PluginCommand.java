/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.command;

import java.util.List;

/** A command that a plug-in's plugin.yml declares; the plug-in sets who runs and completes it. */
public class PluginCommand extends Command {

	private CommandExecutor executor;
	private TabCompleter completer;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor != null && executor.onCommand(sender, this, label, args);
	}

	public List<String> tabComplete(CommandSender sender, String label, String[] args) {
		return completer == null ? null : completer.onTabComplete(sender, this, label, args);
	}
}
