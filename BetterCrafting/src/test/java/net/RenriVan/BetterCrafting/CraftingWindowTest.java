/*
 * Checks the plug-in's crafting window: how a crafting table or /crafting opens it, how its grid
 * is matched against the saved torch recipe, and how taking the result and closing the window move
 * items. Tests click window slots by number. Slot 45 holds the first inventory slot, and 46 and 47
 * the next two. Grid cells include 11, 12, 20 and 29, slot 14 is the status pane and 25 the
 * result. Many tests compare show output before and after an action to prove the action changed
 * nothing.
 */
package net.RenriVan.BetterCrafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CraftingWindowTest extends StandInTest {

	/**
	 * Slot 14 turns lime while the grid matches a recipe.
	 */
	static final String LIME = "  14: LIME_STAINED_GLASS_PANE x1 \" \"\n";
	static final String RED = "  14: RED_STAINED_GLASS_PANE x1 \" \"\n";
	/**
	 * While nothing matches, slot 25 shows a barrier instead of a result.
	 */
	static final String BARRIER = "  25: BARRIER x1 \" \"\n";

	/** Saves the torch recipe and opens the crafting window, Steve holding 10 coal and 5 sticks. */
	void openWithTorchRecipe() throws Exception {
		startWithOp();
		run(SAVE_TORCH);
		// The save gave 2 coal and a stick back into inventory slots 0 and 1, and these gives
		// stack onto them, so slot 45 holds 10 coal and 46 holds 5 sticks.
		run("give Steve COAL 8", "give Steve STICK 4", "Steve /crafting");
	}

	@Test
	void rightClickingACraftingTableOpensTheWindow() throws Exception {
		start();
		// A right-click while sneaking leaves the table alone; only a plain right-click opens the
		// window.
		run("join Steve", "setblock 1 64 2 CRAFTING_TABLE", "Steve sneak on", "Steve rightclick 1 64 2");
		assertTrue(run("Steve show").startsWith("No window open"));
		run("Steve sneak off", "Steve rightclick 1 64 2");
		assertTrue(run("Steve show").startsWith("Window: §8Crafting Table\n"));
	}

	@Test
	void vanillaCraftingGuiLeavesTheTableAlone() throws Exception {
		write("config.yml", "Language: en_US\nVanilla-Crafting-GUI: true\n");
		start();
		run("join Steve", "setblock 1 64 2 CRAFTING_TABLE", "Steve rightclick 1 64 2");
		assertTrue(run("Steve show").startsWith("No window open"));
	}

	@Test
	void gridMatchingAtLeastTheAmountsShowsTheResult() throws Exception {
		openWithTorchRecipe();
		// Coal alone in slot 11 falls short, because the recipe also needs a stick in slot 20.
		run("Steve click 45", "Steve click 11");
		String show = run("Steve show");
		assertTrue(show.contains(RED) && show.contains(BARRIER));
		run("Steve click 46", "Steve click 20");
		show = run("Steve show");
		// All 10 coal sit in the grid against the 2 the recipe needs, and the recipe still
		// matches.
		assertTrue(show.contains(LIME) && show.contains("  25: TORCH x16\n"));
	}

	@Test
	void dragRefreshesTheGridToo() throws Exception {
		openWithTorchRecipe();
		run("Steve click 46", "Steve click 20", "Steve click 45", "Steve drag 11");
		assertTrue(run("Steve show").contains("  25: TORCH x16\n"));
		// The extra coal in grid slot 12 is not part of the recipe, so the match fails even though
		// slots 11 and 20 still qualify.
		run("give Steve COAL 2", "Steve click 45", "Steve drag 12");
		String show = run("Steve show");
		assertTrue(show.contains("  12: COAL x2\n") && show.contains(RED) && show.contains(BARRIER));
	}

	@Test
	void tooFewItemsMatchNothingAndFrameSlotsStay() throws Exception {
		startWithOp();
		run(SAVE_TORCH);
		// Only 2 coal exist here. The drag over 11 and 29 spreads them, the coal in 29 is picked
		// up and put away at 50, and slot 11 keeps one coal, fewer than the 2 needed.
		run("Steve /crafting", "Steve click 45", "Steve drag 11 29", "Steve click 29", "Steve click 50", "Steve click 46", "Steve click 20");
		String show = run("Steve show");
		assertTrue(show.contains("  11: COAL x1\n") && show.contains(RED) && show.contains(BARRIER));
		// Clicks on slots 0 and 14 of the frame leave the window unchanged.
		run("Steve click 0", "Steve click 14");
		assertEquals(show, run("Steve show"));
	}

	@Test
	void takingTheResultUsesTheAmountsAndStacksOnTheCursor() throws Exception {
		openWithTorchRecipe();
		// One take costs 2 coal and 1 stick: 10 becomes 8 and 5 becomes 4, and 16 torches go onto
		// the cursor.
		run("Steve click 45", "Steve click 11", "Steve click 46", "Steve click 20", "Steve click 25");
		String show = run("Steve show");
		assertTrue(show.contains("  11: COAL x8\n") && show.contains("  20: STICK x4\n") && show.contains("Cursor: TORCH x16\n"));
		assertTrue(show.contains(LIME));
		run("Steve click 25", "Steve click 25", "Steve click 25");
		show = run("Steve show");
		assertTrue(show.contains("  11: COAL x2\n") && show.contains("  20: STICK x1\n") && show.contains("Cursor: TORCH x64\n"));
		// Three more takes leave 2 coal and 1 stick with 64 torches on the cursor. Another 16
		// would pass 64, so this click changes nothing even though the grid still matches.
		run("Steve click 25");
		assertEquals(show, run("Steve show"));
	}

	@Test
	void takingTheLastResultTurnsThePanesRed() throws Exception {
		startWithOp();
		run(SAVE_TORCH);
		run("Steve /crafting", "Steve click 45", "Steve click 11", "Steve click 46", "Steve click 20", "Steve click 25");
		String show = run("Steve show");
		// With exactly 2 coal and 1 stick, a single take empties both grid cells.
		assertFalse(show.contains("  11:") || show.contains("  20:"));
		assertTrue(show.contains(RED) && show.contains(BARRIER) && show.contains("Cursor: TORCH x16\n"));
	}

	@Test
	void anotherItemOnTheCursorTakesNothing() throws Exception {
		openWithTorchRecipe();
		// The stone lands in the now empty first inventory slot, so the click on 45 puts it on the
		// cursor. With a different item held, clicking the result must change nothing.
		run("Steve click 45", "Steve click 11", "Steve click 46", "Steve click 20", "give Steve STONE", "Steve click 45");
		String show = run("Steve show");
		run("Steve click 25");
		assertEquals(show, run("Steve show"));
	}

	@Test
	void doubleClickCollectsNoCopyOfTheResult() throws Exception {
		openWithTorchRecipe();
		run("Steve click 45", "Steve click 11", "Steve click 46", "Steve click 20", "Steve click 47");
		String show = run("Steve show");
		// The cursor holds the torches from slot 47 and the result slot shows torches too, so a
		// double click must not gather the displayed result.
		run("Steve doubleclick 47");
		assertEquals(show, run("Steve show"));
	}

	@Test
	void closingGivesTheGridBackAndDropsWhatDoesNotFit() throws Exception {
		openWithTorchRecipe();
		run("Steve click 45", "Steve click 11", "Steve click 46", "Steve click 20", "Steve close");
		assertEquals("No window open\nCursor: empty\nInventory:\n  0: COAL x10\n  1: STICK x5\n  2: TORCH x16\n", run("Steve show"));
		// 2304 stone is 36 stacks of 64, and the 10 coal in the grid then finds no room when the
		// window closes.
		run("Steve /crafting", "Steve click 45", "Steve click 11", "give Steve STONE 2304");
		assertEquals("Dropped COAL x10\n", run("Steve close"));
	}
}
