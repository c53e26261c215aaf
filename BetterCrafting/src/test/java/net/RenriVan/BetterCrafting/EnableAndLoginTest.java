/*
 * Checks what enabling the plug-in and a player's first join leave on disk and in memory. The
 * first test writes a recipe list and a recipe file before start. It then checks the default files
 * and folders, that the list is unchanged, and that RecipeFile's static tables hold the parsed
 * recipe. The second test checks the per-player data file.
 */
package net.RenriVan.BetterCrafting;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.UUID;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

import net.RenriVan.BetterCrafting.File.RecipeFile;

class EnableAndLoginTest extends StandInTest {

	@Test
	void enableWritesDefaultsKeepsRecipesAndLoadsThem() throws Exception {
		String list = "Recipes:\n- torch\n";
		write("recipes.yml", list);
		// The grid keys come as the quoted string '1' and the bare integer 4, so loading must
		// accept both. They are grid positions: itemamount below has 2 at index 1 and 1 at index
		// 4.
		write("recipes/torch.yml", "Recipe:\n  Item:\n    '1': {type: COAL, amount: 2}\n    4: {type: STICK, amount: 1}\n"
				+ "  Result: {type: TORCH, amount: 16}\n");
		start();
		for (String file : new String[] { "config.yml", "craftingtables.yml", "lang/en_US.yml", "lang/zh_CN.yml" }) {
			assertTrue(new File(DATA, file).isFile(), file);
		}
		for (String folder : new String[] { "recipes", "playerdatas", "craftingtables" }) {
			assertTrue(new File(DATA, folder).isDirectory(), folder);
		}
		assertEquals(list, read("recipes.yml"));
		assertEquals("torch", RecipeFile.recipename.get(0));
		assertArrayEquals(new int[] { 0, 2, 0, 0, 1, 0, 0, 0, 0 }, RecipeFile.itemamount.get("torch"));
		// The coal here carries amount 1, while its count of 2 is kept in itemamount.
		assertEquals(1, RecipeFile.recipelist.get(0)[1].getAmount());
		assertEquals(Material.TORCH, RecipeFile.result.get("torch").getType());
	}

	@Test
	void firstLoginWritesDataFromConfigAndLaterLoginKeepsLanguage() throws Exception {
		write("config.yml", "Language: zh_CN\nVanilla-Crafting-GUI: false\n");
		start();
		run("join Steve");
		// The data file is named by the offline UUID built from "OfflinePlayer:" and the player
		// name.
		String file = "playerdatas/" + UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes()) + ".yml";
		assertEquals("Data:\n  Name: Steve\n  Language: zh_CN\n", read(file));
		run("Steve /bclang en_us", "join Steve");
		// A later join keeps the language set by /bclang, stored as en_US, instead of taking it
		// again from config.
		assertTrue(read(file).contains("Language: en_US"));
	}
}
