/*
 * Keeps the registry of super crafting tables on disk. craftingtables.yml holds a TableList of
 * names, and each name has its own plugins/BetterCrafting/craftingtables/<name>.yml holding its
 * location. exists only searches the list, and createNewTable appends to the list and writes the
 * location file, saving each file immediately.
 */
package net.RenriVan.BetterCrafting.File;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CraftingTableFile {

	public static boolean exists(String name) {
		
		File craftingtable = new File("plugins/BetterCrafting/", "craftingtables.yml");
		FileConfiguration ctable = YamlConfiguration.loadConfiguration(craftingtable);
		List<String> tables = ctable.getStringList("TableList");
		
		int size = tables.size();
		
		//Loop
		for(int i = 0; i < size; i++) {
			
			String listname = tables.get(i);
			
			// Names match case-insensitively, so "Forge" counts as taken once "forge" is listed.
			if(listname.equalsIgnoreCase(name)) {
				return true;
			}
			
		}
		return false;
	}
	
	/**
	 * Callers check exists first; this method appends name even if it is already listed.
	 */
	public static void createNewTable(String name, Location location) {
		
		File craftingtable = new File("plugins/BetterCrafting/", "craftingtables.yml");
		FileConfiguration ctable = YamlConfiguration.loadConfiguration(craftingtable);
		List<String> tables = ctable.getStringList("TableList");
		tables.add(name);
		// getStringList returns a copy, so the updated list has to be written back
		ctable.set("TableList", tables);
		try {
			ctable.save(craftingtable);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		File locationfile = new File("plugins/BetterCrafting/craftingtables", (name + ".yml"));
		FileConfiguration lfile = YamlConfiguration.loadConfiguration(locationfile);
		
		try {
			// createNewFile returns false if the file is already there; the save below writes the
			// file either way.
			locationfile.createNewFile();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		
		// Location is stored as a serialized section (world, x, y, z, yaw, pitch), which
		// SuperCraftingTable reads back with getLocation.
		lfile.set("SuperCraftingTableLocation", location);
		
		
		try {
			lfile.save(locationfile);
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		
	}
}
