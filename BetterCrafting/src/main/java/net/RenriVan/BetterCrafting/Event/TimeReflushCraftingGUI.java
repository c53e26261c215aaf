/*
 * Refreshes the crafting-table screen after a player drags items in it. The grid is read and
 * matched against the saved recipes, and then the status panes and the preview slot are updated.
 * The screen is recognised by comparing the view title, ignoring case, with the
 * Crafting-Table-Name entry of the player's language file.
 */
package net.RenriVan.BetterCrafting.Event;

import java.io.File;

import net.RenriVan.BetterCrafting.API.CheckRecipe;
import net.RenriVan.BetterCrafting.File.PlayerDataFile;
import net.RenriVan.BetterCrafting.Main;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class TimeReflushCraftingGUI implements Listener{
	@EventHandler
	public void onMouseDrag(InventoryDragEvent e) {
		Player p = (Player) e.getWhoClicked();
		String plang = PlayerDataFile.getPlayerLanguage(p);
	    File langfile = new File("plugins/BetterCrafting/lang", plang + ".yml");
	    FileConfiguration lfile = YamlConfiguration.loadConfiguration(langfile);
	    // Each & is turned into the § colour prefix so the configured name can equal the coloured
	    // title shown in the view.
	    String guiname = lfile.getString("Crafting-Table-Name").replace("&", "§");
		if (e.getView().getTitle().equalsIgnoreCase(guiname)) {
			// Re-evaluate the grid one tick later, after the drag has been applied
			new BukkitRunnable()
			{
				@Override
				public void run() {
					Inventory back = e.getView().getTopInventory();
					
					// The display name " " keeps these filler items from showing their default
					// item names on hover.
					ItemStack barrier = new ItemStack(Material.BARRIER);
					ItemMeta barrierMeta = barrier.getItemMeta();
					barrierMeta.setDisplayName(" ");
					barrier.setItemMeta(barrierMeta);
					
					ItemStack redglass = new ItemStack(Material.RED_STAINED_GLASS_PANE);
					ItemMeta redglassMeta = redglass.getItemMeta();
					redglassMeta.setDisplayName(" ");
					redglass.setItemMeta(redglassMeta);
					
					ItemStack limeglass = new ItemStack(Material.LIME_STAINED_GLASS_PANE);
					ItemMeta limeglassMeta = limeglass.getItemMeta();
					limeglassMeta.setDisplayName(" ");
					limeglass.setItemMeta(limeglassMeta);
			        
			        // Grid slots are read in row order 10-12, 19-21, 28-30 and passed to
			        // CheckRecipe.check as the nine recipe positions.
			        ItemStack item1 = back.getItem(10);
			        ItemStack item2 = back.getItem(11);
			        ItemStack item3 = back.getItem(12);
			        ItemStack item4 = back.getItem(19);
			        ItemStack item5 = back.getItem(20);
			        ItemStack item6 = back.getItem(21);
			        ItemStack item7 = back.getItem(28);
			        ItemStack item8 = back.getItem(29);
			        ItemStack item9 = back.getItem(30);
			        
			        String recipename = CheckRecipe.check(item1, item2, item3, item4, item5, item6, item7, item8, item9);
			        // On a match, slots 14, 23 and 32 turn lime and slot 25 shows the result.
			        // Otherwise they turn red and slot 25 shows a barrier.
			        if (recipename != null) {
			        	ItemStack result = CheckRecipe.getResult(recipename);
		        		back.setItem(14, limeglass);
		        		back.setItem(23, limeglass);
		        		back.setItem(32, limeglass);
		        		back.setItem(25, result);
		        		p.updateInventory();
			        } else {
			        	back.setItem(14, redglass);
		        		back.setItem(23, redglass);
		        		back.setItem(32, redglass);
			        	back.setItem(25, barrier);
			        }
				}
			}.runTask(Main.plugin);
		}
	}
	
}
