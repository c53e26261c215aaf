/*
 * Checks the recipe editor opened by /recipe edit. Saving writes the recipe list and recipe file,
 * gives the placed items back, and makes the recipe visible to CheckRecipe. SAVE_TORCH puts 2 coal
 * in slot 11, a stick in slot 20 and 16 torches in result slot 23, then clicks 25 to save.
 */
package net.RenriVan.BetterCrafting;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import net.RenriVan.BetterCrafting.API.CheckRecipe;

class RecipeEditorTest extends StandInTest {

	@Test
	void savingNeedsAResultThenWritesListsAndGivesItemsBack() throws Exception {
		startWithOp();
		// Clicking save while slot 23 is empty is refused and writes no recipe file.
		assertTrue(run("Steve /recipe edit torch", "Steve click 25").endsWith("[Steve] §cPut the result item in the result slot first.\n"));
		assertEquals(0, new File(DATA, "recipes").list().length);
		assertTrue(run(SAVE_TORCH).endsWith("[Steve] §aRecipe saved.\n"));
		assertEquals("Recipes:\n- torch\n", read("recipes.yml"));
		assertTrue(read("recipes/torch.yml").contains("type: COAL"));
		// Saving closes the window and returns the grid and result items to the inventory.
		assertEquals("No window open\nCursor: empty\nInventory:\n  0: COAL x2\n  1: STICK x1\n  2: TORCH x16\n", run("Steve show"));
	}

	@Test
	void savingWithAFullInventoryDropsWhatDoesNotFit() throws Exception {
		startWithOp();
		// All steps but the final save click run, so the items are still in the editor when the
		// inventory is filled.
		run(Arrays.copyOf(SAVE_TORCH, SAVE_TORCH.length - 1));
		run("give Steve STONE 2304");
		assertEquals("[Steve] §aRecipe saved.\nDropped COAL x2\nDropped STICK x1\nDropped TORCH x16\n", run("Steve click 25"));
	}

	@Test
	void editOpensTheSavedRecipe() throws Exception {
		startWithOp();
		run(SAVE_TORCH);
		String show = run("Steve /recipe edit torch", "Steve show");
		assertTrue(show.contains("  11: COAL x2\n") && show.contains("  20: STICK x1\n") && show.contains("  23: TORCH x16\n"));
	}

	@Test
	void checkRecipeFindsTheSavedRecipe() throws Exception {
		startWithOp();
		run(SAVE_TORCH);
		ItemStack coal = new ItemStack(Material.COAL, 3);
		ItemStack stick = new ItemStack(Material.STICK);
		// The arguments are the nine grid cells in order. Three coal matches because at least 2
		// are needed, while coal and stick swapped match nothing and give null.
		assertEquals("torch", CheckRecipe.check(null, coal, null, null, stick, null, null, null, null));
		assertNull(CheckRecipe.check(null, stick, null, null, coal, null, null, null, null));
		assertEquals(new ItemStack(Material.TORCH, 16), CheckRecipe.getResult("torch"));
		assertArrayEquals(new int[] { 0, 2, 0, 0, 1, 0, 0, 0, 0 }, CheckRecipe.getAmount("torch"));
	}

	@Test
	void savedTwiceThenRemovedLeavesNothingListed() throws Exception {
		startWithOp();
		run(SAVE_TORCH);
		// Saving the same name a second time must not add a second list entry, because after one
		// removal the list has to be empty.
		run("Steve /recipe edit torch", "Steve click 25", "Steve /recipe remove torch");
		assertEquals("Recipes: []\n", read("recipes.yml"));
		assertEquals("Completions: []\n", run("Steve tab /recipe remove "));
		// With the recipe gone, a grid of nine empty cells matches nothing.
		assertNull(CheckRecipe.check(null, null, null, null, null, null, null, null, null));
	}
}
