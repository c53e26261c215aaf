/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit;

import java.util.ArrayDeque;
import java.util.Queue;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

/**
 * What the API asks of the host: the console, the listeners, the one world and the tasks that
 * run on the next tick.
 */
public class Server {

	private final CommandSender console = message -> System.out.println(message);
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World("world");
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public void runTask(Runnable task) {
		tasks.add(task);
	}

	/** Runs the tasks given before this tick; those they give run on the next one. */
	public void tick() {
		for (int n = tasks.size(); n > 0; n--) {
			tasks.poll().run();
		}
	}
}
