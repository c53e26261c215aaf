/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
	}

	/** Nobody can pick a dropped item up here, so a drop only prints. */
	public void dropItem(Location location, ItemStack item) {
		System.out.println("Dropped " + item.getType() + " x" + item.getAmount());
	}
}
