/*
 * When any inventory closes, rebuilds the crafting GUI's title from the closing player's language
 * file. Only if the closed view's title matches it, ignoring case, does it move each occupied 3x3
 * grid stack into the player's inventory. The GUI is recognised by its title alone, so the text
 * under "Crafting-Table-Name" is what ties this listener to the GUI that CraftingEvent handles;
 * both build it the same way.
 */
package net.RenriVan.BetterCrafting.Event;

import java.io.File;

import net.RenriVan.BetterCrafting.File.PlayerDataFile;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Hands the nine crafting-grid items back to the player when the custom crafting GUI closes; what
 * does not fit in the inventory drops at the player's feet.
 */
public class CraftingCloseBackItem implements Listener {

	
	
	
	@EventHandler
	public void onCloseCraftingGUI(final InventoryCloseEvent e){
		Player p = (Player) e.getPlayer();
		String plang = PlayerDataFile.getPlayerLanguage(p);
		/* 讀取玩家語言 */
		File langfile = new File("plugins/BetterCrafting/lang",plang+".yml");
		FileConfiguration lfile;
		lfile = YamlConfiguration.loadConfiguration(langfile);
		// Turns & into the § colour-code prefix, so the string equals the coloured title the
		// player actually sees.
		String guiname = lfile.getString("Crafting-Table-Name").replace("&", "§");
		if(e.getView().getTitle().equalsIgnoreCase(guiname)){ 
			Inventory back = e.getInventory();
			// With rows of nine slots, 10-12, 19-21 and 28-30 are columns 1-3 of rows 1-3, the 3x3
			// grid; for example 20 = 2*9+2 is its centre.
			ItemStack item1 = back.getItem(10);
			ItemStack item2 = back.getItem(11);
			ItemStack item3 = back.getItem(12);
			ItemStack item4 = back.getItem(19);
			ItemStack item5 = back.getItem(20);
			ItemStack item6 = back.getItem(21);
			ItemStack item7 = back.getItem(28);
			ItemStack item8 = back.getItem(29);
			ItemStack item9 = back.getItem(30);
			if(item1 != null){
				// addItem returns the stacks it could not place, and each one is dropped at the
				// player's location, so a 64-item stack with room for only 20 leaves 44 on the
				// ground. Empty slots are null and skipped.
				p.getInventory().addItem(item1).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
			}
			if(item2 != null){
				p.getInventory().addItem(item2).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
			}
			if(item3 != null){
				p.getInventory().addItem(item3).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
			}
			if(item4 != null){
				p.getInventory().addItem(item4).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
			}
			if(item5 != null){
				p.getInventory().addItem(item5).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
			}
			if(item6 != null){
				p.getInventory().addItem(item6).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
			}
			if(item7 != null){
				p.getInventory().addItem(item7).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
			}
			if(item8 != null){
				p.getInventory().addItem(item8).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
			}
			if(item9 != null){
				p.getInventory().addItem(item9).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
			}
			
		}
	}
}
