/*
 * Swaps the vanilla crafting table for this plugin's GUI. When the config flag
 * "Vanilla-Crafting-GUI" is false and a player who is not sneaking right-clicks a crafting table
 * block, the interaction is cancelled and the inventory from Crafting.loadInventory opens instead.
 * Sneaking players, and everyone when the flag is true, get vanilla behaviour.
 */
package net.RenriVan.BetterCrafting.Event;

import net.RenriVan.BetterCrafting.GUI.Crafting;
import net.RenriVan.BetterCrafting.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class CraftingTable implements Listener {

	@EventHandler
	public void onClickCraftingTable(PlayerInteractEvent e) {
		if (!Main.plugin.getConfig().getBoolean("Vanilla-Crafting-GUI")) {
			Player p = e.getPlayer();
			Inventory craft = Crafting.loadInventory(p);
			if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)
					&& e.getClickedBlock().getType().equals(Material.CRAFTING_TABLE) && p.isSneaking() == false) {
				e.setCancelled(true);
				p.openInventory(craft);
			}
		}
	}
}
