/*
 * Stores custom 3x3 crafting recipes as YAML files under the plugin folder and matches inventories
 * against them. A master file, recipes.yml, keeps the list of recipe names, and each name has its
 * own file holding nine grid items plus a result. saveRecipe copies an editor inventory's grid and
 * result slots into a recipe file and adds the name to the list. loadRecipe puts those items back
 * into an inventory built by EditRecipe.createRecipeBase. checkRecipe compares slots 0-8 of a
 * given inventory against each listed recipe in list order, looking only at item types, not
 * amounts or other item data.
 */
package net.RenriVan.BetterCrafting.API;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.RenriVan.BetterCrafting.GUI.EditRecipe;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class RecipeFile {
	
	/**
	 * Materials of the recipe being compared, indexed like Recipe.Item.0-8; checkRecipe overwrites
	 * them on every pass of its loop, and they are shared by all calls.
	 */
	private static Material recipeMaterial0;
	private static Material recipeMaterial1;
	private static Material recipeMaterial2;
	private static Material recipeMaterial3;
	private static Material recipeMaterial4;
	private static Material recipeMaterial5;
	private static Material recipeMaterial6;
	private static Material recipeMaterial7;
	private static Material recipeMaterial8;
	/**
	 * Materials of the inventory's slots 0-8, read again for each recipe tried even though the
	 * inventory is unchanged inside the loop.
	 */
	private static Material inventoryMaterial0;
	private static Material inventoryMaterial1;
	private static Material inventoryMaterial2;
	private static Material inventoryMaterial3;
	private static Material inventoryMaterial4;
	private static Material inventoryMaterial5;
	private static Material inventoryMaterial6;
	private static Material inventoryMaterial7;
	private static Material inventoryMaterial8;

	/**
	 * Returns the name of the first listed recipe whose nine materials equal the inventory's, or
	 * null if none match or the list is empty or missing.
	 */
	public static String checkRecipe(Inventory inventory) {
		File recipelist=new File("plugins/BetterCrafting/","recipes.yml");
  	  	FileConfiguration rlist = YamlConfiguration.loadConfiguration(recipelist);
  	  	List<String> recipes=rlist.getStringList("Recipes");
  	  	int recipelimit=recipes.size();
  	  	for(int i=0;i<recipelimit;i++) {
  	  		String recipename=recipes.get(i);
			// A listed name with no file on disk loads as an empty configuration, so all nine
			// items read as null and that recipe matches an empty grid.
			File recipefile=new File("plugins/BetterCrafting/recipes", recipename + ".yml");
			FileConfiguration rfile = YamlConfiguration.loadConfiguration(recipefile);
			ItemStack item0=rfile.getItemStack("Recipe.Item.0");
			ItemStack item1=rfile.getItemStack("Recipe.Item.1");
			ItemStack item2=rfile.getItemStack("Recipe.Item.2");
			ItemStack item3=rfile.getItemStack("Recipe.Item.3");
			ItemStack item4=rfile.getItemStack("Recipe.Item.4");
			ItemStack item5=rfile.getItemStack("Recipe.Item.5");
			ItemStack item6=rfile.getItemStack("Recipe.Item.6");
			ItemStack item7=rfile.getItemStack("Recipe.Item.7");
			ItemStack item8=rfile.getItemStack("Recipe.Item.8");
			// A missing item counts as AIR, so an empty recipe cell only matches an empty slot; a
			// recipe with just STICK in cell 4 matches a grid holding any number of sticks in slot
			// 4 and nothing else.
			if(item0 != null) {
				recipeMaterial0=item0.getType();
			} else {
				recipeMaterial0=Material.AIR;
			}
			if(item1 != null) {
				recipeMaterial1=item1.getType();
			} else {
				recipeMaterial1=Material.AIR;
			}
			if(item2 != null) {
				recipeMaterial2=item2.getType();
			} else {
				recipeMaterial2=Material.AIR;
			}
			if(item3 != null) {
				recipeMaterial3=item3.getType();
			} else {
				recipeMaterial3=Material.AIR;
			}
			if(item4 != null) {
				recipeMaterial4=item4.getType();
			} else {
				recipeMaterial4=Material.AIR;
			}
			if(item5 != null) {
				recipeMaterial5=item5.getType();
			} else {
				recipeMaterial5=Material.AIR;
			}
			if(item6 != null) {
				recipeMaterial6=item6.getType();
			} else {
				recipeMaterial6=Material.AIR;
			}
			if(item7 != null) {
				recipeMaterial7=item7.getType();
			} else {
				recipeMaterial7=Material.AIR;
			}
			if(item8 != null) {
				recipeMaterial8=item8.getType();
			} else {
				recipeMaterial8=Material.AIR;
			}
			// Inventory slot n is compared with recipe cell n, in row order: slots 0-2 are the top
			// row and 6-8 the bottom row.
			if(inventory.getItem(0) != null) {
				inventoryMaterial0=inventory.getItem(0).getType();
			} else {
				inventoryMaterial0=Material.AIR;
			}
			if(inventory.getItem(1) != null) {
				inventoryMaterial1=inventory.getItem(1).getType();
			} else {
				inventoryMaterial1=Material.AIR;
			}
			if(inventory.getItem(2) != null) {
				inventoryMaterial2=inventory.getItem(2).getType();
			} else {
				inventoryMaterial2=Material.AIR;
			}
			if(inventory.getItem(3) != null) {
				inventoryMaterial3=inventory.getItem(3).getType();
			} else {
				inventoryMaterial3=Material.AIR;
			}
			if(inventory.getItem(4) != null) {
				inventoryMaterial4=inventory.getItem(4).getType();
			} else {
				inventoryMaterial4=Material.AIR;
			}
			if(inventory.getItem(5) != null) {
				inventoryMaterial5=inventory.getItem(5).getType();
			} else {
				inventoryMaterial5=Material.AIR;
			}
			if(inventory.getItem(6) != null) {
				inventoryMaterial6=inventory.getItem(6).getType();
			} else {
				inventoryMaterial6=Material.AIR;
			}
			if(inventory.getItem(7) != null) {
				inventoryMaterial7=inventory.getItem(7).getType();
			} else {
				inventoryMaterial7=Material.AIR;
			}
			if(inventory.getItem(8) != null) {
				inventoryMaterial8=inventory.getItem(8).getType();
			} else {
				inventoryMaterial8=Material.AIR;
			}
			// Matching is strictly by position, so the same shape moved one column over does not
			// match.
			if((inventoryMaterial0==recipeMaterial0) &&
			(inventoryMaterial1==recipeMaterial1) &&
			(inventoryMaterial2==recipeMaterial2) &&
			(inventoryMaterial3==recipeMaterial3) &&
			(inventoryMaterial4==recipeMaterial4) &&
			(inventoryMaterial5==recipeMaterial5) &&
			(inventoryMaterial6==recipeMaterial6) &&
			(inventoryMaterial7==recipeMaterial7) &&
			(inventoryMaterial8==recipeMaterial8)) {
				return recipename;
			}
  	  		
  	  	}
		return null;
	}

	/**
	 * If the recipe file does not exist, the base inventory is returned with nothing placed in it.
	 */
	public static Inventory loadRecipe(String recipeName) {
		Inventory recipebase=EditRecipe.createRecipeBase(recipeName);
       	File recipefile=new File("plugins/BetterCrafting/recipes", recipeName + ".yml");
        FileConfiguration rfile = YamlConfiguration.loadConfiguration(recipefile);
        if(recipefile.exists()) {
			ItemStack item0=rfile.getItemStack("Recipe.Item.0");
			ItemStack item1=rfile.getItemStack("Recipe.Item.1");
			ItemStack item2=rfile.getItemStack("Recipe.Item.2");
			ItemStack item3=rfile.getItemStack("Recipe.Item.3");
			ItemStack item4=rfile.getItemStack("Recipe.Item.4");
			ItemStack item5=rfile.getItemStack("Recipe.Item.5");
			ItemStack item6=rfile.getItemStack("Recipe.Item.6");
			ItemStack item7=rfile.getItemStack("Recipe.Item.7");
			ItemStack item8=rfile.getItemStack("Recipe.Item.8");
			ItemStack result=rfile.getItemStack("Recipe.Result");
			// 3x3 grid occupies slots 10-12, 19-21, 28-30; the result sits in slot 23
			recipebase.setItem(10, item0);
			recipebase.setItem(11, item1);
			recipebase.setItem(12, item2);
			recipebase.setItem(19, item3);
			recipebase.setItem(20, item4);
			recipebase.setItem(21, item5);
			recipebase.setItem(28, item6);
			recipebase.setItem(29, item7);
			recipebase.setItem(30, item8);
			recipebase.setItem(23, result);
        }
		return recipebase;
	}

	/**
	 * Writes the editor grid to the recipe's own file first, then records the name in recipes.yml.
	 */
	public static void saveRecipe(String recipeName, Inventory inventory) {
       	File recipefile=new File("plugins/BetterCrafting/recipes", recipeName + ".yml");
        FileConfiguration rfile = YamlConfiguration.loadConfiguration(recipefile);
        File recipelist=new File("plugins/BetterCrafting/","recipes.yml");
  	  	FileConfiguration rlist = YamlConfiguration.loadConfiguration(recipelist);
		if(!recipefile.exists()) {
			try {
				// A failed create is only printed, and the method carries on and still tries to
				// save both files.
				recipefile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
  	  	// An empty slot gives null, which removes the key, so on reading it comes back as null and
  	  	// checkRecipe treats it as AIR.
  	  	rfile.set("Recipe.Item.0", inventory.getItem(10));
  	  	rfile.set("Recipe.Item.1", inventory.getItem(11));
  	  	rfile.set("Recipe.Item.2", inventory.getItem(12));
  	  	rfile.set("Recipe.Item.3", inventory.getItem(19));
  	  	rfile.set("Recipe.Item.4", inventory.getItem(20));
  	  	rfile.set("Recipe.Item.5", inventory.getItem(21));
  	  	rfile.set("Recipe.Item.6", inventory.getItem(28));
  	  	rfile.set("Recipe.Item.7", inventory.getItem(29));
  	  	rfile.set("Recipe.Item.8", inventory.getItem(30));
  	  	rfile.set("Recipe.Result", inventory.getItem(23));
  	  	ArrayList<String> replist=(ArrayList<String>) rlist.getStringList("Recipes");
  	  	// Saving an existing name again keeps a single list entry in its old position, so the
  	  	// order checkRecipe searches in does not change.
  	  	if(!replist.contains(recipeName)){
  	  		replist.add(recipeName);
  	  	}
  	  	rlist.set("Recipes", replist);
  	  	try {
  			// If the recipe file fails to save, the exception skips the list save, so the name is
  			// not added.
  			rfile.save(recipefile);
  			rlist.save(recipelist);
  		} catch (IOException e) {
  			e.printStackTrace();
  		}
	}
	
}
