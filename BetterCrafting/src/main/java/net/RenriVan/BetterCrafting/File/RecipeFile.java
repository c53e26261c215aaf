/*
 * Keeps crafting recipes as YAML files: recipes.yml under plugins/BetterCrafting holds the list of
 * names under the key Recipes, and each name has its own recipes/<name>.yml with nine ingredient
 * stacks at Recipe.Item.0 to Recipe.Item.8 plus Recipe.Result. saveRecipe writes both files from
 * an editor inventory's grid, loadRecipe puts a saved recipe back into the inventory built by
 * EditRecipe.createRecipeBase, and removeRecipe deletes a file and its list entry.
 * loadRecipeFromFile caches every listed recipe into the four static maps, while checkRecipe,
 * getRecipeResult and getRecipeItemAmount reread the files on each call instead of using those
 * maps. A listed name with no file reads as nine empty slots and no result.
 */
package net.RenriVan.BetterCrafting.File;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import net.RenriVan.BetterCrafting.GUI.EditRecipe;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RecipeFile {

	/**
	 * Index in the Recipes list to that recipe's nine ingredient stacks in Recipe.Item order, each
	 * set to amount 1 by loadRecipeFromFile; null marks an empty slot.
	 */
	public static HashMap<Integer, ItemStack[]> recipelist = new HashMap<Integer, ItemStack[]>();
	/**
	 * Index in the Recipes list to the recipe name, so an index from recipelist leads to the name
	 * keys of itemamount and result.
	 */
	public static HashMap<Integer, String> recipename = new HashMap<Integer, String>();
	/**
	 * Recipe name to its nine required amounts, taken from the stored stacks before they were set
	 * to 1; an empty slot is 0.
	 */
	public static HashMap<String, int[]> itemamount = new HashMap<String, int[]>();
	/**
	 * Recipe name to its stored result stack, or null when the file holds none.
	 */
	public static HashMap<String, ItemStack> result = new HashMap<String, ItemStack>();
	
	/**
	 * Fills the static maps from disk in list order. The maps are only added to here, so a reload
	 * overwrites entries under the same index or name.
	 */
	public static void loadRecipeFromFile(){
		File listFile = new File("plugins/BetterCrafting/", "recipes.yml");
		FileConfiguration rlist = YamlConfiguration.loadConfiguration(listFile);
		List<String> recipes = rlist.getStringList("Recipes");
		int indexlimit = recipes.size();
		for(int index = 0; index < indexlimit; index++){
			String recipe = recipes.get(index);
			// A name that is listed but has no file loads as an empty configuration, so every
			// getItemStack below returns null and the recipe is cached as nine empty slots with a
			// null result.
			File recipefile = new File("plugins/BetterCrafting/recipes", recipe + ".yml");
			FileConfiguration rfile = YamlConfiguration.loadConfiguration(recipefile);
			
			ItemStack item0 = rfile.getItemStack("Recipe.Item.0");
			ItemStack item1 = rfile.getItemStack("Recipe.Item.1");
			ItemStack item2 = rfile.getItemStack("Recipe.Item.2");
			ItemStack item3 = rfile.getItemStack("Recipe.Item.3");
			ItemStack item4 = rfile.getItemStack("Recipe.Item.4");
			ItemStack item5 = rfile.getItemStack("Recipe.Item.5");
			ItemStack item6 = rfile.getItemStack("Recipe.Item.6");
			ItemStack item7 = rfile.getItemStack("Recipe.Item.7");
			ItemStack item8 = rfile.getItemStack("Recipe.Item.8");
			
			ItemStack r = rfile.getItemStack("Recipe.Result");
			
			int i0 = 0;
			int i1 = 0;
			int i2 = 0;
			int i3 = 0;
			int i4 = 0;
			int i5 = 0;
			int i6 = 0;
			int i7 = 0;
			int i8 = 0;
			
			// The amount is moved out of the stack into i0 and the stack is left at 1: a stored
			// stack of 3 gives i0 = 3 and a recipelist entry of amount 1. Nothing saves rfile, so
			// the file keeps the amount of 3.
			if(item0 != null){
				i0 = item0.getAmount();
				item0.setAmount(1);
			}
			
			if(item1 != null){
				i1 = item1.getAmount();
				item1.setAmount(1);
			}
			
			if(item2 != null){
				i2 = item2.getAmount();
				item2.setAmount(1);
			}
			
			if(item3 != null){
				i3 = item3.getAmount();
				item3.setAmount(1);
			}
			
			if(item4 != null){
				i4 = item4.getAmount();
				item4.setAmount(1);
			}
			
			if(item5 != null){
				i5 = item5.getAmount();
				item5.setAmount(1);
			}
			
			if(item6 != null){
				i6 = item6.getAmount();
				item6.setAmount(1);
			}
			
			if(item7 != null){
				i7 = item7.getAmount();
				item7.setAmount(1);
			}
			
			if(item8 != null){
				i8 = item8.getAmount();
				item8.setAmount(1);
			}
			
			// Both arrays keep slot order 0 to 8, so amounts[k] belongs to itemstack[k].
			ItemStack[] itemstack = {item0,item1,item2,item3,item4,item5,item6,item7,item8};
			int[] amounts = {i0, i1, i2, i3, i4, i5, i6, i7, i8};
			
			recipelist.put(index, itemstack);
			recipename.put(index, recipe);
			itemamount.put(recipe, amounts);
			result.put(recipe, r);
		}
	}
	        
			/**
			 * Returns the name of the first listed recipe whose nine slots all match inventory
			 * slots 0 to 8 in the same order, or null if none does. Every recipe file is reloaded
			 * from disk on each call.
			 */
			public static String checkRecipe(Inventory inventory){
				File listFile = new File("plugins/BetterCrafting/", "recipes.yml");
				FileConfiguration rlist = YamlConfiguration.loadConfiguration(listFile);
				List<String> recipes = rlist.getStringList("Recipes");
				int indexlimit = recipes.size();
				
				Material material0;
				int amount0;
				ItemMeta meta0;
				// An empty slot reads as AIR with amount 0 so that it can be compared with a
				// recipe's empty slot below.
				if(inventory.getItem(0) != null){
					material0 = inventory.getItem(0).getType();
					amount0 = inventory.getItem(0).getAmount();
					meta0 = inventory.getItem(0).getItemMeta();
				} else {
					material0 = Material.AIR;
					amount0 = 0;
					meta0 = null;
				}
				
				Material material1;
				int amount1;
				ItemMeta meta1;
				if(inventory.getItem(1) != null){
					material1 = inventory.getItem(1).getType();
					amount1 = inventory.getItem(1).getAmount();
					meta1 = inventory.getItem(1).getItemMeta();
				} else {
					material1 = Material.AIR;
					amount1 = 0;
					meta1 = null;
				}
				
				Material material2;
				int amount2;
				ItemMeta meta2;
				if(inventory.getItem(2) != null){
					material2 = inventory.getItem(2).getType();
					amount2 = inventory.getItem(2).getAmount();
					meta2 = inventory.getItem(2).getItemMeta();
				} else {
					material2 = Material.AIR;
					amount2 = 0;
					meta2 = null;
				}
				
				Material material3;
				int amount3;
				ItemMeta meta3;
				if(inventory.getItem(3) != null){
					material3 = inventory.getItem(3).getType();
					amount3 = inventory.getItem(3).getAmount();
					meta3 = inventory.getItem(3).getItemMeta();
				} else {
					material3 = Material.AIR;
					amount3 = 0;
					meta3 = null;
				}
				
				Material material4;
				int amount4;
				ItemMeta meta4;
				if(inventory.getItem(4) != null){
					material4 = inventory.getItem(4).getType();
					amount4 = inventory.getItem(4).getAmount();
					meta4 = inventory.getItem(4).getItemMeta();
				} else {
					material4 = Material.AIR;
					amount4 = 0;
					meta4 = null;
				}
				
				Material material5;
				int amount5;
				ItemMeta meta5;
				if(inventory.getItem(5) != null){
					material5 = inventory.getItem(5).getType();
					amount5 = inventory.getItem(5).getAmount();
					meta5 = inventory.getItem(5).getItemMeta();
				} else {
					material5 = Material.AIR;
					amount5 = 0;
					meta5 = null;
				}
				
				Material material6;
				int amount6;
				ItemMeta meta6;
				if(inventory.getItem(6) != null){
					material6 = inventory.getItem(6).getType();
					amount6 = inventory.getItem(6).getAmount();
					meta6 = inventory.getItem(6).getItemMeta();
				} else {
					material6 = Material.AIR;
					amount6 = 0;
					meta6 = null;
				}
				
				Material material7;
				int amount7;
				ItemMeta meta7;
				if(inventory.getItem(7) != null){
					material7 = inventory.getItem(7).getType();
					amount7 = inventory.getItem(7).getAmount();
					meta7 = inventory.getItem(7).getItemMeta();
				} else {
					material7 = Material.AIR;
					amount7 = 0;
					meta7 = null;
				}
				
				Material material8;
				int amount8;
				ItemMeta meta8;
				if(inventory.getItem(8) != null){
					material8 = inventory.getItem(8).getType();
					amount8 = inventory.getItem(8).getAmount();
					meta8 = inventory.getItem(8).getItemMeta();
				} else {
					material8 = Material.AIR;
					amount8 = 0;
					meta8 = null;
				}
				
				// Recipes are tried in list order and the first match returns, so when two recipes
				// both fit, the one listed earlier wins.
				for(int i = 0; i < indexlimit; i++){
					String recipe = recipes.get(i);
					File recipefile = new File("plugins/BetterCrafting/recipes", recipe + ".yml");
					FileConfiguration rfile = YamlConfiguration.loadConfiguration(recipefile);
					
					ItemStack item0 = rfile.getItemStack("Recipe.Item.0");
					ItemStack item1 = rfile.getItemStack("Recipe.Item.1");
					ItemStack item2 = rfile.getItemStack("Recipe.Item.2");
					ItemStack item3 = rfile.getItemStack("Recipe.Item.3");
					ItemStack item4 = rfile.getItemStack("Recipe.Item.4");
					ItemStack item5 = rfile.getItemStack("Recipe.Item.5");
					ItemStack item6 = rfile.getItemStack("Recipe.Item.6");
					ItemStack item7 = rfile.getItemStack("Recipe.Item.7");
					ItemStack item8 = rfile.getItemStack("Recipe.Item.8");

					Material imat0;
					int iamo0;
					ItemMeta imet0;
					// A missing ingredient becomes AIR with amount 0. An empty inventory slot
					// (AIR, 0) matches it because 0 >= 0, while any item of another type in that
					// slot fails.
					if(item0 != null){
						imat0 = item0.getType();
						iamo0 = item0.getAmount();
						imet0 = item0.getItemMeta();
					}
					else {
						imat0 = Material.AIR;
						iamo0 = 0;
						imet0 = null;
					}
					
					Material imat1;
					int iamo1;
					ItemMeta imet1;
					if(item1 != null){
						imat1 = item1.getType();
						iamo1 = item1.getAmount();
						imet1 =item1.getItemMeta();
					}
					else {
						imat1 = Material.AIR;
						iamo1 = 0;
						imet1 = null;
					}
					
					Material imat2;
					int iamo2;
					ItemMeta imet2;
					if(item2 != null){
						imat2 = item2.getType();
						iamo2 = item2.getAmount();
						imet2 = item2.getItemMeta();
					}
					else {
						imat2 = Material.AIR;
						iamo2 = 0;
						imet2 = null;
					}
					
					Material imat3;
					int iamo3;
					ItemMeta imet3;
					if(item3 != null){
						imat3 = item3.getType();
						iamo3 = item3.getAmount();
						imet3 = item3.getItemMeta();
					}
					else {
						imat3 = Material.AIR;
						iamo3 = 0;
						imet3 = null;
					}
					
					Material imat4;
					int iamo4;
					ItemMeta imet4;
					if(item4 != null){
						imat4 = item4.getType();
						iamo4 = item4.getAmount();
						imet4 = item4.getItemMeta();
					}
					else {
						imat4 = Material.AIR;
						iamo4 = 0;
						imet4 = null;
					}
					
					Material imat5;
					int iamo5;
					ItemMeta imet5;
					if(item5 != null){
						imat5 = item5.getType();
						iamo5 = item5.getAmount();
						imet5 = item5.getItemMeta();
					}
					else {
						imat5 = Material.AIR;
						iamo5 = 0;
						imet5 = null;
					}
					
					Material imat6;
					int iamo6;
					ItemMeta imet6;
					if(item6 != null){
						imat6 = item6.getType();
						iamo6 = item6.getAmount();
						imet6 = item6.getItemMeta();
					}
					else {
						imat6 = Material.AIR;
						iamo6 = 0;
						imet6 = null;
					}
					
					Material imat7;
					int iamo7;
					ItemMeta imet7;
					if(item7 != null){
						imat7 = item7.getType();
						iamo7 = item7.getAmount();
						imet7 = item7.getItemMeta();
					}
					else {
						imat7 = Material.AIR;
						iamo7 = 0;
						imet7 = null;
					}
					
					Material imat8;
					int iamo8;
					ItemMeta imet8;
					if(item8 != null){
						imat8 = item8.getType();
						iamo8 = item8.getAmount();
						imet8 = item8.getItemMeta();
					}
					else {
						imat8 = Material.AIR;
						iamo8 = 0;
						imet8 = null;
					}
					
					// The material must be equal and the slot must hold at least the stored
					// amount: a recipe needing 3 in slot 0 matches 5 there but not 2. Only
					// material and amount are compared here.
					if(material0 == imat0 && amount0 >= iamo0){
						if(material1 == imat1 && amount1 >= iamo1){
							if(material2 == imat2 && amount2 >= iamo2){
								if(material3 == imat3 && amount3 >= iamo3){
									if(material4 == imat4 && amount4 >= iamo4){
										if(material5 == imat5 && amount5 >= iamo5){
											if(material6 == imat6 && amount6 >= iamo6){
												if(material7 == imat7 && amount7 >= iamo7){
													if(material8 == imat8 && amount8 >= iamo8){
														return recipe;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				return null;
			}
		
	/**
	 * Returns the editor inventory from EditRecipe.createRecipeBase, filled with the saved recipe
	 * when its file exists and left as built otherwise.
	 */
	public static Inventory loadRecipe(Player player, String recipename){
		
		Inventory recipebase = EditRecipe.createRecipeBase(player, recipename);
		
		File recipefile = new File("plugins/BetterCrafting/recipes", recipename + ".yml");
		FileConfiguration rfile = YamlConfiguration.loadConfiguration(recipefile);
		if(recipefile.exists()){
			
			// A slot absent from the file gives null, and setting null leaves that editor slot
			// empty.
			ItemStack item0 = rfile.getItemStack("Recipe.Item.0");
			ItemStack item1 = rfile.getItemStack("Recipe.Item.1");
			ItemStack item2 = rfile.getItemStack("Recipe.Item.2");
			ItemStack item3 = rfile.getItemStack("Recipe.Item.3");
			ItemStack item4 = rfile.getItemStack("Recipe.Item.4");
			ItemStack item5 = rfile.getItemStack("Recipe.Item.5");
			ItemStack item6 = rfile.getItemStack("Recipe.Item.6");
			ItemStack item7 = rfile.getItemStack("Recipe.Item.7");
			ItemStack item8 = rfile.getItemStack("Recipe.Item.8");
			ItemStack r = rfile.getItemStack("Recipe.Result");
			
			// Ingredient grid uses slots 10-12, 19-21, 28-30; the result goes in slot 23
			recipebase.setItem(10, item0);
			// Item k goes to slot 10 + 9*(k/3) + k%3, so Item.4 lands in 20 and Item.8 in 30;
			// saveRecipe reads the same slots back in the same order.
			recipebase.setItem(11, item1);
			recipebase.setItem(12, item2);
			recipebase.setItem(19, item3);
			recipebase.setItem(20, item4);
			recipebase.setItem(21, item5);
			recipebase.setItem(28, item6);
			recipebase.setItem(29, item7);
			recipebase.setItem(30, item8);
			recipebase.setItem(23, r);
			return recipebase;
		} else {	
			return recipebase;
		}
	}
	
	/**
	 * Reads the result straight from the file rather than from the result map; null when the file
	 * is absent or has no Recipe.Result.
	 */
	public static ItemStack getRecipeResult(String recipename){
		File recipefile = new File("plugins/BetterCrafting/recipes", recipename + ".yml");
		FileConfiguration rfile = YamlConfiguration.loadConfiguration(recipefile);
		
		if(recipefile.exists()){
			ItemStack r = rfile.getItemStack("Recipe.Result");
		
			return r;
		} else {
			return null;
		}
	}
	
	/**
	 * Returns the nine stored ingredient amounts in Recipe.Item order, with 0 for an empty slot,
	 * and leaves the stacks unchanged, unlike loadRecipeFromFile. With no file for the name, every
	 * lookup is null and the result is nine zeros.
	 */
	public static int[] getRecipeItemAmount(String recipename){
		File recipefile = new File("plugins/BetterCrafting/recipes", recipename + ".yml");
		FileConfiguration rfile = YamlConfiguration.loadConfiguration(recipefile);
		
		ItemStack item0 = rfile.getItemStack("Recipe.Item.0");
		ItemStack item1 = rfile.getItemStack("Recipe.Item.1");
		ItemStack item2 = rfile.getItemStack("Recipe.Item.2");
		ItemStack item3 = rfile.getItemStack("Recipe.Item.3");
		ItemStack item4 = rfile.getItemStack("Recipe.Item.4");
		ItemStack item5 = rfile.getItemStack("Recipe.Item.5");
		ItemStack item6 = rfile.getItemStack("Recipe.Item.6");
		ItemStack item7 = rfile.getItemStack("Recipe.Item.7");
		ItemStack item8 = rfile.getItemStack("Recipe.Item.8");
		
		int i0;
		int i1;
		int i2;
		int i3;
		int i4;
		int i5;
		int i6;
		int i7;
		int i8;
		
		if(item0 != null){
			i0 = item0.getAmount();
		} else {
			i0 = 0;
		}
		
		if(item1 != null){
			i1 = item1.getAmount();
		} else {
			i1 = 0;
		}
		
		if(item2 != null){
			i2 = item2.getAmount();
		} else {
			i2 = 0;
		}
		
		if(item3 != null){
			i3 = item3.getAmount();
		} else {
			i3 = 0;
		}
		
		if(item4 != null){
			i4 = item4.getAmount();
		} else {
			i4 = 0;
		}
		
		if(item5 != null){
			i5 = item5.getAmount();
		} else {
			i5 = 0;
		}
		
		if(item6 != null){
			i6 = item6.getAmount();
		} else {
			i6 = 0;
		}
		
		if(item7 != null){
			i7 = item7.getAmount();
		} else {
			i7 = 0;
		}
		
		if(item8 != null){
			i8 = item8.getAmount();
		} else {
			i8 = 0;
		}
		
		int[] amounts = {i0, i1, i2, i3, i4, i5, i6, i7, i8};
		
		return amounts;
		
	}
	
	/**
	 * Writes the editor grid and result slot into recipes/<name>.yml, overwriting earlier values,
	 * and records the name in recipes.yml. Neither file changes on disk until the save calls at
	 * the end.
	 */
	public static void saveRecipe(String recipename, Inventory inventory){
		File recipefile = new File("plugins/BetterCrafting/recipes", recipename + ".yml");
		FileConfiguration rfile = YamlConfiguration.loadConfiguration(recipefile);
		File listFile = new File("plugins/BetterCrafting/", "recipes.yml");
		FileConfiguration rlist = YamlConfiguration.loadConfiguration(listFile);
		
		if(!recipefile.exists()){
			// A failure to create the file is only printed; the save below still tries to write
			// it.
			try {
				recipefile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Same slot order as loadRecipe: slot 10 is Item.0, slot 20 Item.4, slot 30 Item.8. An
		// empty slot writes null, which removes the key, so later reads get null and treat that
		// slot as empty.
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
		
		List<String> replist = rlist.getStringList("Recipes");
		// The name is added only once, so saving an existing recipe again keeps its one list entry.
		if(!replist.contains(recipename)){
			replist.add(recipename);
		}
		rlist.set("Recipes", replist);
		
		// If saving the recipe file throws, rlist.save is skipped and the name is not added on
		// disk; the stack trace is the only report.
		try {
			rfile.save(recipefile);
			rlist.save(listFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Deletes the recipe file if present and drops the name from recipes.yml. The static maps
	 * filled by loadRecipeFromFile are not changed here.
	 */
	public static void removeRecipe(String recipename){
		File recipefile = new File("plugins/BetterCrafting/recipes", recipename + ".yml");
		File listFile = new File("plugins/BetterCrafting/", "recipes.yml");
		FileConfiguration rlist = YamlConfiguration.loadConfiguration(listFile);
		if(recipefile.exists()){
			recipefile.delete();
		}
		
		List<String> replist = rlist.getStringList("Recipes");
		// saveRecipe lists a name once, so remove(Object) drops its entry. The list entry goes even
		// when no file existed.
		replist.remove(recipename);
		rlist.set("Recipes", replist);
		
		try {
			// Only the list file is written; if this save fails, the name stays listed on disk and
			// the error is only printed.
			rlist.save(listFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
}
