/*
 * Runs each plug-in command through console lines and compares the exact text printed, for
 * /bclang, /crafting, /recipe and /bettercrafting. Every test starts a fresh server through the
 * inherited start or startWithOp. UNKNOWN is also used by other test classes as the reply to a
 * badly formed command.
 */
package net.RenriVan.BetterCrafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class CommandTest extends StandInTest {

	static final String UNKNOWN = "[Steve] §cUnknown command.\n";

	@Test
	void bclangStoresLanguageAndConfirmsInIt() throws Exception {
		start();
		run("join Steve");
		assertEquals("[Steve] §a你的语言已切换为简体中文。\n", run("Steve /bclang zh_cn"));
		// The rejection of fr is printed in Chinese, the language chosen on the line before, not
		// in English.
		assertEquals("[Steve] §c未知的指令。\n", run("Steve /bclang fr"));
		// Language names match ignoring case, so EN_US is accepted.
		assertEquals("[Steve] §aYour language is now English.\n", run("Steve /bclang EN_US"));
		assertEquals(UNKNOWN + UNKNOWN, run("Steve /bclang", "Steve /bclang en_us zh_cn"));
		assertEquals("Completions: [zh_cn, en_us]\nCompletions: [zh_cn]\n", run("Steve tab /bclang ", "Steve tab /bclang Z"));
	}

	@Test
	void consoleMustBeAPlayer() throws Exception {
		start();
		String mustPlayer = "§cYou must be a player to use this command.\n";
		// Each of the four commands checks for a player before anything else, so the console gets
		// the same line four times.
		assertEquals(mustPlayer.repeat(4), run("bclang en_us", "crafting", "recipe edit torch", "bettercrafting create t1"));
	}

	@Test
	void craftingOpensTheWindowAndTakesNoArgument() throws Exception {
		start();
		run("join Steve");
		assertEquals(UNKNOWN, run("Steve /crafting now"));
		assertTrue(run("Steve /crafting", "Steve show").startsWith("Window: §8Crafting Table\n"));
	}

	@Test
	void recipeNeedsPermissionAndTwoKnownArguments() throws Exception {
		start();
		run("join Steve");
		// Without op, Steve lacks the permission and the command prints nothing at all.
		assertEquals("", run("Steve /recipe edit torch"));
		run("op Steve");
		assertEquals(UNKNOWN.repeat(4), run("Steve /recipe", "Steve /recipe edit", "Steve /recipe copy torch", "Steve /recipe edit torch now"));
		assertEquals("[Steve] §aEditing recipe §etorch\n", run("Steve /recipe edit torch"));
		assertTrue(run("Steve show").startsWith("Window: §8Edit Recipe@torch\n"));
	}

	@Test
	void recipeRemoveDeletesFileAndEntryAndCompletes() throws Exception {
		startWithOp();
		run(SAVE_TORCH);
		// After the first word, completion offers the subcommands; after remove, it offers only
		// saved recipe names.
		assertEquals("Completions: [edit, remove]\nCompletions: [remove]\nCompletions: [torch]\n",
				run("Steve tab /recipe ", "Steve tab /recipe R", "Steve tab /recipe remove "));
		assertEquals("[Steve] §aRemoved recipe §etorch\n", run("Steve /recipe remove torch"));
		assertFalse(new File(DATA, "recipes/torch.yml").exists());
		assertEquals("Recipes: []\n", read("recipes.yml"));
		// Removing the recipe also takes the name out of what remove completes.
		assertEquals("Completions: []\n", run("Steve tab /recipe remove "));
	}
}
