/*
 * Builds and returns a fresh 45-slot chest inventory laid out as a crafting screen for one player,
 * with its title read from that player's language file. Glass panes fill every slot except the
 * nine grid slots, which stay empty. A column of red panes and a single barrier item set the right
 * side apart from the frame. Nothing is stored, so each call builds a new inventory.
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

public class Crafting {

	public static Inventory loadInventory(Player player) {
		
		// The language code picks the file lang/<code>.yml, so a code of en reads
		// plugins/BetterCrafting/lang/en.yml, relative to the server's working directory.
		String plang = PlayerDataFile.getPlayerLanguage(player);
		
		File langfile = new File("plugins/BetterCrafting/lang", plang + ".yml");
		
		FileConfiguration lfile = YamlConfiguration.loadConfiguration(langfile);
		
		// The key must exist: getString returns null for an absent key or file, and replace then
		// throws. Swapping & for § turns the file's colour codes into Minecraft formatting.
		String guiname = lfile.getString("Crafting-Table-Name").replace("&", "§");
		
		// 45 slots give five rows of nine; a slot index is row*9+column, so slot 25 is row 2,
		// column 7.
		Inventory craft = Bukkit.createInventory(player, 45, guiname);
		
		ItemStack blackglass;
		ItemStack redglass;
		ItemStack barrier;
		
		blackglass = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		redglass = new ItemStack(Material.RED_STAINED_GLASS_PANE);
		barrier = new ItemStack(Material.BARRIER);
		
		ItemMeta blackglassMeta = blackglass.getItemMeta();
		ItemMeta redglassMeta = redglass.getItemMeta();
		ItemMeta barrierMeta = barrier.getItemMeta();
		
		// A single-space name hides the item's default name when a player hovers over the frame.
		blackglassMeta.setDisplayName(" ");
		redglassMeta.setDisplayName(" ");
		barrierMeta.setDisplayName(" ");
		
		blackglass.setItemMeta(blackglassMeta);
		redglass.setItemMeta(redglassMeta);
		barrier.setItemMeta(barrierMeta);
		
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
		craft.setItem(15, blackglass);
		craft.setItem(16, blackglass);
		craft.setItem(17, blackglass);
		
		craft.setItem(18, blackglass);
		craft.setItem(22, blackglass);
		craft.setItem(24, blackglass);
		craft.setItem(26, blackglass);
		
		craft.setItem(27, blackglass);
		craft.setItem(31, blackglass);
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
		
		// Slots 14, 23 and 32 are column 5 of rows 1 to 3, so the red panes form a divider between
		// the black column 4 and the right side.
		craft.setItem(14, redglass);
		craft.setItem(23, redglass);
		craft.setItem(32, redglass);
		
		// Slot 25 sits in the middle row (row 2, column 7), to the right of the red divider.
		craft.setItem(25, barrier);
		
		return craft;
	}
	
}
