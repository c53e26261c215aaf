/*
 * Builds a 45-slot editor inventory for one recipe, with the grid frame and the language-file
 * title used by the crafting screen. The recipe name is added to the title after an @ sign. A
 * green-named lime pane takes slot 25, and the nine grid slots plus slot 23 stay empty.
 */
package net.RenriVan.BetterCrafting.GUI;

import java.io.File;

import net.RenriVan.BetterCrafting.File.PlayerDataFile;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EditRecipe {
	
	public static Inventory createRecipeBase(Player player, String recipeName) {
		
		String plang = PlayerDataFile.getPlayerLanguage(player);
		
		File langfile = new File("plugins/BetterCrafting/lang", plang + ".yml");
		
		FileConfiguration lfile = YamlConfiguration.loadConfiguration(langfile);
		
		// This uses its own key, Edit-Recipe-GUI-Name, under the same rule: a missing key makes
		// replace throw.
		String guiname = lfile.getString("Edit-Recipe-GUI-Name").replace("&", "§");
		
		// For a recipe named sword, the title is the translated name followed by @sword.
		Inventory craft = Bukkit.createInventory(player, 45, guiname + "@" + recipeName);
		
		ItemStack blackglass;
		ItemStack limeglass;
		
		blackglass = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		limeglass = new ItemStack(Material.LIME_STAINED_GLASS_PANE);
		
		ItemMeta blackglassMeta = blackglass.getItemMeta();
		ItemMeta limeglassMeta = limeglass.getItemMeta();
		
		blackglassMeta.setDisplayName(" ");
		// §a is the green formatting code, so this pane is the one frame item that shows a visible
		// label.
		limeglassMeta.setDisplayName("§aSave Recipe");
		
		blackglass.setItemMeta(blackglassMeta);
		limeglass.setItemMeta(limeglassMeta);
		
		// Frame around the empty 3x3 grid at slots 10-12, 19-21 and 28-30
		craft.setItem(0, blackglass);
		craft.setItem(1, blackglass);
		craft.setItem(2, blackglass);
		craft.setItem(3, blackglass);
		craft.setItem(4, blackglass);
		craft.setItem(5, blackglass);
		craft.setItem(6, blackglass);
		craft.setItem(7, blackglass);
		craft.setItem(8, blackglass);
		
		craft.setItem(9, blackglass);
		craft.setItem(13, blackglass);
		craft.setItem(14, blackglass);
		craft.setItem(15, blackglass);
		craft.setItem(16, blackglass);
		craft.setItem(17, blackglass);
		
		// Slot 23 is skipped in this row while 14 and 32 are filled, so it stays open beside the
		// grid.
		craft.setItem(18, blackglass);
		craft.setItem(22, blackglass);
		craft.setItem(24, blackglass);
		craft.setItem(26, blackglass);
		
		craft.setItem(27, blackglass);
		craft.setItem(31, blackglass);
		craft.setItem(32, blackglass);
		craft.setItem(33, blackglass);
		craft.setItem(34, blackglass);
		craft.setItem(35, blackglass);
		craft.setItem(36, blackglass);
		craft.setItem(37, blackglass);
		craft.setItem(38, blackglass);
		craft.setItem(39, blackglass);
		craft.setItem(40, blackglass);
		craft.setItem(41, blackglass);
		craft.setItem(42, blackglass);
		craft.setItem(43, blackglass);
		craft.setItem(44, blackglass);
		
		// This save pane takes slot 25, the spot that holds the barrier in the crafting screen.
		craft.setItem(25, limeglass);
		
		return craft;
	}

}
