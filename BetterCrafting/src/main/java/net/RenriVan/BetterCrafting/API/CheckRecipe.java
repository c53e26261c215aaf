/*
 * A static entry point for other code to query recipes through RecipeFile. check puts its nine
 * items into slots 0 to 8 of a temporary inventory, in argument order, and returns what
 * RecipeFile.checkRecipe gives for that inventory. getResult and getAmount pass a recipe name
 * straight through.
 */
package net.RenriVan.BetterCrafting.API;

import net.RenriVan.BetterCrafting.File.RecipeFile;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CheckRecipe {
	
	public static String check(ItemStack item1, ItemStack item2, ItemStack item3, ItemStack item4, ItemStack item5, ItemStack item6, ItemStack item7, ItemStack item8, ItemStack item9) {
		// A new holderless inventory is built on every call, so no items carry over from one check
		// to the next.
		Inventory craftrecipe = Bukkit.createInventory(null, 9, "CheckRecipe");
		craftrecipe.setItem(0, item1);
		craftrecipe.setItem(1, item2);
		craftrecipe.setItem(2, item3);
		craftrecipe.setItem(3, item4);
		craftrecipe.setItem(4, item5);
		craftrecipe.setItem(5, item6);
		craftrecipe.setItem(6, item7);
		craftrecipe.setItem(7, item8);
		craftrecipe.setItem(8, item9);
		return RecipeFile.checkRecipe(craftrecipe);
	}
	
	public static ItemStack getResult(String recipeName) {
		return RecipeFile.getRecipeResult(recipeName);
	}
	
	public static int[] getAmount(String recipeName) {
		return RecipeFile.getRecipeItemAmount(recipeName);
	}

}
