/*
 * Handles clicks in the recipe-editing GUI, whose title is the language entry
 * "Edit-Recipe-GUI-Name", then an @, then the recipe name. Slots 10-12, 19-21 and 28-30 hold the
 * ingredients, 23 holds the result, 25 is the save button, and the rest of slots 0 to 44 are
 * locked. Clicking 25 while a result is present returns every item to the player, closes the GUI
 * and passes the recipe name and the GUI inventory to RecipeFile.saveRecipe.
 */
package net.RenriVan.BetterCrafting.Event;

import java.io.File;

import net.RenriVan.BetterCrafting.File.PlayerDataFile;
import net.RenriVan.BetterCrafting.File.RecipeFile;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EditRecipeGUI implements Listener {

	@EventHandler
	public void onClickEditRecipeGUI(InventoryClickEvent e) {
		if (e.getWhoClicked() instanceof Player) {
			Player p = (Player) e.getWhoClicked();
			String name = e.getView().getTitle();
			// Only the part before the first @ is compared with the GUI name; a title with no @ is
			// compared whole.
			String[] check = name.split("@");
			String firstname = check[0];
			String plang = PlayerDataFile.getPlayerLanguage(p);
			/* 讀取玩家語言 */
			File langfile = new File("plugins/BetterCrafting/lang", plang + ".yml");
			FileConfiguration lfile;
			lfile = YamlConfiguration.loadConfiguration(langfile);
			String guiname = lfile.getString("Edit-Recipe-GUI-Name").replace("&", "§");
			String plzput = lfile.getString("Message.Please-put-result").replace("&", "§");
			String saved = lfile.getString("Message.Recipe-Saved").replace("&", "§");
			
			if (firstname.equalsIgnoreCase(guiname)) {
				// Stripping "name@" leaves the recipe name: with GUI name "Edit" and title
				// "Edit@sword" it is "sword".
				String lastname = name.replace(guiname+"@", "");
				// Slot 23 is absent from this list so a result can be placed there, and the grid
				// slots stay free for ingredients.
				if (e.getRawSlot() == 0 || e.getRawSlot() == 1 || e.getRawSlot() == 2 || e.getRawSlot() == 3
						|| e.getRawSlot() == 4 || e.getRawSlot() == 5 || e.getRawSlot() == 6 || e.getRawSlot() == 7
						|| e.getRawSlot() == 8 || e.getRawSlot() == 9 || e.getRawSlot() == 13 || e.getRawSlot() == 14
						|| e.getRawSlot() == 15 || e.getRawSlot() == 16 || e.getRawSlot() == 17 || e.getRawSlot() == 18
						|| e.getRawSlot() == 22 || e.getRawSlot() == 24 || e.getRawSlot() == 26 || e.getRawSlot() == 27
						|| e.getRawSlot() == 31 || e.getRawSlot() == 32 || e.getRawSlot() == 33 || e.getRawSlot() == 34
						|| e.getRawSlot() == 35 || e.getRawSlot() == 36 || e.getRawSlot() == 37 || e.getRawSlot() == 38
						|| e.getRawSlot() == 39 || e.getRawSlot() == 40 || e.getRawSlot() == 41 || e.getRawSlot() == 42
						|| e.getRawSlot() == 43 || e.getRawSlot() == 44 || e.getRawSlot() == 14 || e.getRawSlot() == 32) {
					e.setCancelled(true);
					p.updateInventory();
				} else if (e.getRawSlot() == 25) {
					// Without a result in 23 nothing is saved; the click is cancelled and the
					// player is asked to add one.
					if(e.getInventory().getItem(23) == null){
						e.setCancelled(true);
						p.sendMessage(plzput);
					}else{
						// Cancelled so the item in the button slot stays put.
						e.setCancelled(true);
						p.sendMessage(saved);
						/* 儲存編輯表單內的物品(合成配方) */
						Inventory back = e.getView().getTopInventory();
						ItemStack item1 = back.getItem(10);
						ItemStack item2 = back.getItem(11);
						ItemStack item3 = back.getItem(12);
						ItemStack item4 = back.getItem(19);
						ItemStack item5 = back.getItem(20);
						ItemStack item6 = back.getItem(21);
						ItemStack item7 = back.getItem(28);
						ItemStack item8 = back.getItem(29);
						ItemStack item9 = back.getItem(30);
						ItemStack result = back.getItem(23);
						// The grid and result go back to the player, and what does not fit drops at
						// their feet; nothing here clears the GUI's slots, so saveRecipe below still
						// reads them from the same inventory.
						if(item1 != null){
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
						// result can't be null here, because an empty slot 23 was turned away
						// above.
						p.getInventory().addItem(result).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
						// The GUI is closed before saving; saveRecipe still gets e.getInventory(),
						// the same inventory object whose slots were read above.
						p.closeInventory();
						// The recipe name taken from the title is the name the inventory is saved
						// under.
						RecipeFile.saveRecipe(lastname, e.getInventory());
						/* 儲存編輯表單內的物品(合成配方) */
					}
				}
			}
		}
	}
}
