/*
 * Stores crafting recipes as YAML files on disk and matches a 3x3 grid against them. Each recipe
 * lives in plugins/BetterCrafting/recipes/<name>.yml, with its ingredients under Recipe.Item.0 to
 * Recipe.Item.8 and its output under Recipe.Result. Its name is also listed under Recipes in
 * plugins/BetterCrafting/recipes.yml. saveRecipe writes both files from an editor inventory whose
 * grid sits at slots 10-12, 19-21 and 28-30 with the result at slot 23, and loadRecipe puts the
 * items back at those same slots. checkRecipe walks the name list in order, while getRecipeResult
 * and getRecipeItemAmount read one recipe file by name; nothing is cached, so every call reloads
 * from disk.
 */
package net.RenriVan.BetterCrafting.File;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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
//检查配方
	public static String checkRecipe(Inventory inventory) {
        File recipelist = new File("plugins/BetterCrafting/", "recipes.yml");
        FileConfiguration rlist = YamlConfiguration.loadConfiguration(recipelist);
        List<String> recipes = rlist.getStringList("Recipes");
        int recipelimit = recipes.size();
        
        Material invType0;
        int invAmount0;
        ItemMeta invMeta0;
        // An empty inventory slot is read as AIR with amount 0, the same defaults used for an
        // empty recipe slot below, so an empty slot matches an empty recipe slot. The same pattern
        // repeats for slots 1 to 8.
        if (inventory.getItem(0) != null) {
        	invType0 = inventory.getItem(0).getType();
            invAmount0 = inventory.getItem(0).getAmount();
            invMeta0 = inventory.getItem(0).getItemMeta();
        } else {
        	invType0 = Material.AIR;
            invAmount0 = 0;
            invMeta0 = null;
        }
        
        Material invType1;
        int invAmount1;
        ItemMeta invMeta1;
        if (inventory.getItem(1) != null) {
        	invType1 = inventory.getItem(1).getType();
            invAmount1 = inventory.getItem(1).getAmount();
            invMeta1 = inventory.getItem(1).getItemMeta();
        } else {
        	invType1 = Material.AIR;
            invAmount1 = 0;
            invMeta1 = null;
        }
        
        Material invType2;
        int invAmount2;
        ItemMeta invMeta2;
        if (inventory.getItem(2) != null) {
        	invType2 = inventory.getItem(2).getType();
            invAmount2 = inventory.getItem(2).getAmount();
            invMeta2 = inventory.getItem(2).getItemMeta();
        } else {
        	invType2 = Material.AIR;
            invAmount2 = 0;
            invMeta2 = null;
        }
        
        Material invType3;
        int invAmount3;
        ItemMeta invMeta3;
        if (inventory.getItem(3) != null) {
        	invType3 = inventory.getItem(3).getType();
            invAmount3 = inventory.getItem(3).getAmount();
            invMeta3 = inventory.getItem(3).getItemMeta();
        } else {
        	invType3 = Material.AIR;
            invAmount3 = 0;
            invMeta3 = null;
        }
        
        Material invType4;
        int invAmount4;
        ItemMeta invMeta4;
        if (inventory.getItem(4) != null) {
        	invType4 = inventory.getItem(4).getType();
            invAmount4 = inventory.getItem(4).getAmount();
            invMeta4 = inventory.getItem(4).getItemMeta();
        } else {
        	invType4 = Material.AIR;
            invAmount4 = 0;
            invMeta4 = null;
        }
        
        Material invType5;
        int invAmount5;
        ItemMeta invMeta5;
        if (inventory.getItem(5) != null) {
        	invType5 = inventory.getItem(5).getType();
            invAmount5 = inventory.getItem(5).getAmount();
            invMeta5 = inventory.getItem(5).getItemMeta();
        } else {
        	invType5 = Material.AIR;
            invAmount5 = 0;
            invMeta5 = null;
        }
        
        Material invType6;
        int invAmount6;
        ItemMeta invMeta6;
        if (inventory.getItem(6) != null) {
        	invType6 = inventory.getItem(6).getType();
            invAmount6 = inventory.getItem(6).getAmount();
            invMeta6 = inventory.getItem(6).getItemMeta();
        } else {
        	invType6 = Material.AIR;
            invAmount6 = 0;
            invMeta6 = null;
        }
        
        Material invType7;
        int invAmount7;
        ItemMeta invMeta7;
        if (inventory.getItem(7) != null) {
        	invType7 = inventory.getItem(7).getType();
            invAmount7 = inventory.getItem(7).getAmount();
            invMeta7 = inventory.getItem(7).getItemMeta();
        } else {
        	invType7 = Material.AIR;
            invAmount7 = 0;
            invMeta7 = null;
        }
        
        Material invType8;
        int invAmount8;
        ItemMeta invMeta8;
        if (inventory.getItem(8) != null) {
        	invType8 = inventory.getItem(8).getType();
            invAmount8 = inventory.getItem(8).getAmount();
            invMeta8 = inventory.getItem(8).getItemMeta();
        } else {
        	invType8 = Material.AIR;
            invAmount8 = 0;
            invMeta8 = null;
        }
        
        // Recipes are tried in the order of the Recipes list and the first match wins. When two
        // recipes both fit a grid, the one listed first is returned.
        for (int i=0;i<recipelimit;i++) {
        	String recipename = recipes.get(i);
        	// The list entry is used as the file name. A name whose file holds no Recipe.Item keys
        	// reads as nine empty slots, so it matches only a grid with all nine slots empty.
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
        	
        	Material recipeType0;
        	int recipeAmount0;
        	ItemMeta recipeMeta0;
        	if (item0 != null) {
        		recipeType0 = item0.getType();
        		recipeAmount0 = item0.getAmount();
        		recipeMeta0 = item0.getItemMeta();
        	} else {
        		recipeType0 = Material.AIR;
        		recipeAmount0 = 0;
        		recipeMeta0 = null;
        	}
        	
        	Material recipeType1;
        	int recipeAmount1;
        	ItemMeta recipeMeta1;
        	if (item1 != null) {
        		recipeType1 = item1.getType();
        		recipeAmount1 = item1.getAmount();
        		recipeMeta1 = item1.getItemMeta();
        	} else {
        		recipeType1 = Material.AIR;
        		recipeAmount1 = 0;
        		recipeMeta1 = null;
        	}
        	
        	Material recipeType2;
        	int recipeAmount2;
        	ItemMeta recipeMeta2;
        	if (item2 != null) {
        		recipeType2 = item2.getType();
        		recipeAmount2 = item2.getAmount();
        		recipeMeta2 = item2.getItemMeta();
        	} else {
        		recipeType2 = Material.AIR;
        		recipeAmount2 = 0;
        		recipeMeta2 = null;
        	}
        	
        	Material recipeType3;
        	int recipeAmount3;
        	ItemMeta recipeMeta3;
        	if (item3 != null) {
        		recipeType3 = item3.getType();
        		recipeAmount3 = item3.getAmount();
        		recipeMeta3 = item3.getItemMeta();
        	} else {
        		recipeType3 = Material.AIR;
        		recipeAmount3 = 0;
        		recipeMeta3 = null;
        	}
        	
        	Material recipeType4;
        	int recipeAmount4;
        	ItemMeta recipeMeta4;
        	if (item4 != null) {
        		recipeType4 = item4.getType();
        		recipeAmount4 = item4.getAmount();
        		recipeMeta4 = item4.getItemMeta();
        	} else {
        		recipeType4 = Material.AIR;
        		recipeAmount4 = 0;
        		recipeMeta4 = null;
        	}
        	
        	Material recipeType5;
        	int recipeAmount5;
        	ItemMeta recipeMeta5;
        	if (item5 != null) {
        		recipeType5 = item5.getType();
        		recipeAmount5 = item5.getAmount();
        		recipeMeta5 = item5.getItemMeta();
        	} else {
        		recipeType5 = Material.AIR;
        		recipeAmount5 = 0;
        		recipeMeta5 = null;
        	}
        	
        	Material recipeType6;
        	int recipeAmount6;
        	ItemMeta recipeMeta6;
        	if (item6 != null) {
        		recipeType6 = item6.getType();
        		recipeAmount6 = item6.getAmount();
        		recipeMeta6 = item6.getItemMeta();
        	} else {
        		recipeType6 = Material.AIR;
        		recipeAmount6 = 0;
        		recipeMeta6 = null;
        	}
        	
        	Material recipeType7;
        	int recipeAmount7;
        	ItemMeta recipeMeta7;
        	if (item7 != null) {
        		recipeType7 = item7.getType();
        		recipeAmount7 = item7.getAmount();
        		recipeMeta7 = item7.getItemMeta();
        	} else {
        		recipeType7 = Material.AIR;
        		recipeAmount7 = 0;
        		recipeMeta7 = null;
        	}
        	
        	Material recipeType8;
        	int recipeAmount8;
        	ItemMeta recipeMeta8;
        	if (item8 != null) {
        		recipeType8 = item8.getType();
        		recipeAmount8 = item8.getAmount();
        		recipeMeta8 = item8.getItemMeta();
        	} else {
        		recipeType8 = Material.AIR;
        		recipeAmount8 = 0;
        		recipeMeta8 = null;
        	}
        	// Slot i of the inventory is compared with Recipe.Item.i and needs the same material
        	// and at least the recipe's amount. Example: recipe slot 0 holds 2 IRON_INGOT. A grid
        	// slot 0 with 5 IRON_INGOT passes, 1 IRON_INGOT fails on amount, and 2 GOLD_INGOT
        	// fails on type. Extra items therefore pass, so the grid can hold more than the recipe
        	// uses.
        	if (invType0 == recipeType0 && invAmount0 >= recipeAmount0 && invType1 == recipeType1 && invAmount1 >= recipeAmount1 && invType2 == recipeType2 && invAmount2 >= recipeAmount2 && invType3 == recipeType3 && invAmount3 >= recipeAmount3 && invType4 == recipeType4 && invAmount4 >= recipeAmount4 && invType5 == recipeType5 && invAmount5 >= recipeAmount5 && invType6 == recipeType6 && invAmount6 >= recipeAmount6 && invType7 == recipeType7 && invAmount7 >= recipeAmount7 && invType8 == recipeType8 && invAmount8 >= recipeAmount8) {
        		return recipename;
        	}
        }
        return null;
	}
	
	//读取配方
		public static Inventory loadRecipe (Player player, String recipeName) {
			Inventory recipebase = EditRecipe.createRecipeBase(player, recipeName);
    		File recipefile = new File("plugins/BetterCrafting/recipes", recipeName + ".yml");
            FileConfiguration rfile = YamlConfiguration.loadConfiguration(recipefile);
        	if (recipefile.exists()) {
        		ItemStack item0 = rfile.getItemStack("Recipe.Item.0");
            	ItemStack item1 = rfile.getItemStack("Recipe.Item.1");
            	ItemStack item2 = rfile.getItemStack("Recipe.Item.2");
            	ItemStack item3 = rfile.getItemStack("Recipe.Item.3");
            	ItemStack item4 = rfile.getItemStack("Recipe.Item.4");
            	ItemStack item5 = rfile.getItemStack("Recipe.Item.5");
            	ItemStack item6 = rfile.getItemStack("Recipe.Item.6");
            	ItemStack item7 = rfile.getItemStack("Recipe.Item.7");
            	ItemStack item8 = rfile.getItemStack("Recipe.Item.8");
            	ItemStack result = rfile.getItemStack("Recipe.Result");
            	// Item i goes to slot 10 + 9*(i/3) + i%3 of the 9-wide inventory, which is row i/3
            	// and column i%3 of the grid area. For example, item 4 lands in 10 + 9 + 1 = 20. A
            	// null item from an empty saved slot leaves that slot empty. saveRecipe reads the
            	// same slots, so a saved recipe reopens in the same layout.
            	recipebase.setItem(10, item0);
	    		recipebase.setItem(11, item1);
	    		recipebase.setItem(12, item2);
	    		recipebase.setItem(19, item3);
	    		recipebase.setItem(20, item4);
	    		recipebase.setItem(21, item5);
	    		recipebase.setItem(28, item6);
	    		recipebase.setItem(29, item7);
	    		recipebase.setItem(30, item8);
	    		// Slot 23 is the result slot in this editor layout, matching where saveRecipe
	    		// reads Recipe.Result from.
	    		recipebase.setItem(23, result);
	    		return recipebase;
        	}
        	else {
        		return recipebase;
        	}
		}
	//获取相应配方的最终产物
	public static ItemStack getRecipeResult(String recipeName) {
		File recipefile = new File("plugins/BetterCrafting/recipes", recipeName + ".yml");
        FileConfiguration rfile = YamlConfiguration.loadConfiguration(recipefile);
		if (recipefile.exists()) {
    		ItemStack result = rfile.getItemStack("Recipe.Result");
    		return result;
    	}
    	else {
    		return null;
    	}
	}
	
	//获取相应配方的原料数量
	public static int[] getRecipeItemAmount(String recipeName) {
		File recipefile = new File("plugins/BetterCrafting/recipes", recipeName + ".yml");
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
    	
    	int recipeAmount0;
    	int recipeAmount1;
    	int recipeAmount2;
    	int recipeAmount3;
    	int recipeAmount4;
    	int recipeAmount5;
    	int recipeAmount6;
    	int recipeAmount7;
    	int recipeAmount8;
    	
    	if (item0 != null) {
    		recipeAmount0 = item0.getAmount();
    	} else {
    		recipeAmount0 = 0;
    	}
    	if (item1 != null) {
    		recipeAmount1 = item1.getAmount();
    	} else {
    		recipeAmount1 = 0;
    	}
    	if (item2 != null) {
    		recipeAmount2 = item2.getAmount();
    	} else {
    		recipeAmount2 = 0;
    	}
    	if (item3 != null) {
    		recipeAmount3 = item3.getAmount();
    	} else {
    		recipeAmount3 = 0;
    	}
    	if (item4 != null) {
    		recipeAmount4 = item4.getAmount();
    	} else {
    		recipeAmount4 = 0;
    	}
    	if (item5 != null) {
    		recipeAmount5 = item5.getAmount();
    	} else {
    		recipeAmount5 = 0;
    	}
    	if (item6 != null) {
    		recipeAmount6 = item6.getAmount();
    	} else {
    		recipeAmount6 = 0;
    	}
    	if (item7 != null) {
    		recipeAmount7 = item7.getAmount();
    	} else {
    		recipeAmount7 = 0;
    	}
    	if (item8 != null) {
    		recipeAmount8 = item8.getAmount();
    	} else {
    		recipeAmount8 = 0;
    	}
    	int[] amount = {recipeAmount0, recipeAmount1, recipeAmount2, recipeAmount3, recipeAmount4, recipeAmount5, recipeAmount6, recipeAmount7, recipeAmount8};
		return amount;
	}
	
	//保存配方
		public static void saveRecipe(String recipeName, Inventory inventory) {
	        File recipefile = new File("plugins/BetterCrafting/recipes", recipeName + ".yml");
	        FileConfiguration rfile = YamlConfiguration.loadConfiguration(recipefile);
	        
	        File recipelist = new File("plugins/BetterCrafting/", "recipes.yml");
	        FileConfiguration rlist = YamlConfiguration.loadConfiguration(recipelist);
	        
	        // A failed creation is only printed, and the method carries on to the save below.
	        if (!recipefile.exists()) {
	        	try {
					recipefile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
	        }
	        
	        
	        // Empty editor slots give null, and setting null removes the key. A slot cleared in
	        // the editor is therefore read back as empty by checkRecipe, loadRecipe and
	        // getRecipeItemAmount.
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
	        
	        // The name is appended only if absent, so saving the same name again overwrites its
	        // file without listing it twice.
	        ArrayList replist = (ArrayList) rlist.getStringList("Recipes");
	        if (!replist.contains(recipeName)) {
	        	replist.add(recipeName);
	        	rlist.set("Recipes", replist);
	        }
	        // If the recipe file's save throws, the list save is skipped as well, so the name is
	        // not added to the list on that call.
	        try {
				rfile.save(recipefile);
				rlist.save(recipelist);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
}
