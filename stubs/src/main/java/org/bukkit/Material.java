/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit;

public enum Material {
	AIR, BARRIER, CRAFTING_TABLE, BLACK_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE, LIME_STAINED_GLASS_PANE,
	OAK_LOG, OAK_PLANKS, STICK, COBBLESTONE, STONE, COAL, IRON_INGOT, GOLD_INGOT, DIAMOND, STRING, TORCH,
	WHEAT, BREAD, ENDER_PEARL(16), IRON_SWORD(1), DIAMOND_SWORD(1), IRON_PICKAXE(1), BOW(1);

	private final int maxStackSize;

	Material() {
		this(64);
	}

	Material(int maxStackSize) {
		this.maxStackSize = maxStackSize;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}
}
