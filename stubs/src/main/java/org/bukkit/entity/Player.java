/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A player: an op has every permission, others have none. Messages print as [NAME] text. */
public class Player implements CommandSender {

	private final String name;
	private final UUID uniqueId;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;
	private boolean sneaking;
	private Block target;
	private ItemStack cursor;
	private InventoryView view;

	public Player(String name, UUID uniqueId) {
		this.name = name;
		this.uniqueId = uniqueId;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** Players stand still at 0 64 0 of the one world. */
	public World getWorld() {
		return Bukkit.getWorld("world");
	}

	public Location getLocation() {
		return new Location(getWorld(), 0, 64, 0);
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	/** The block the player looks at, the same whatever the distance. */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		return target;
	}

	public void lookAt(Block block) {
		target = block;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemOnCursor() {
		return cursor;
	}

	public void setItemOnCursor(ItemStack item) {
		cursor = item;
	}

	/** There is no client to send the inventory to. */
	public void updateInventory() {
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		view = new InventoryView(this, inventory);
		return view;
	}

	public void closeInventory() {
		if (view != null) {
			InventoryView closed = view;
			view = null;
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed));
		}
	}
}
