/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.inventory;

import java.util.HashMap;

/**
 * Slots of item stacks. setItem keeps a copy, or nothing for an amount below 1; getItem gives the
 * stack the slot holds, so a change to it is a change to the slot.
 */
public class Inventory {

	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	String getTitle() {
		return title;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getAmount() < 1 ? null : item.clone();
	}

	/** Fills similar stacks first, then empty slots; returns what did not fit, by argument. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < stacks.length; i++) {
			ItemStack rest = stacks[i].clone();
			for (int pass = 0; pass < 2; pass++) {
				for (int slot = 0; slot < items.length && rest.getAmount() > 0; slot++) {
					ItemStack held = items[slot];
					boolean fits = pass == 0 ? held != null && held.isSimilar(rest) : held == null;
					if (fits) {
						int have = held == null ? 0 : held.getAmount();
						int moved = Math.min(rest.getAmount(), rest.getType().getMaxStackSize() - have);
						if (moved > 0) {
							ItemStack put = rest.clone();
							put.setAmount(have + moved);
							setItem(slot, put);
							rest.setAmount(rest.getAmount() - moved);
						}
					}
				}
			}
			if (rest.getAmount() > 0) {
				left.put(i, rest);
			}
		}
		return left;
	}
}
