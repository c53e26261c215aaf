/*
 * Checks /bettercrafting create, which turns the crafting table the op looks at into a named super
 * table. Names are compared ignoring case. The table opens the plug-in's window even with the
 * vanilla GUI configured, and only the super table refuses to break.
 */
package net.RenriVan.BetterCrafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SuperCraftingTableTest extends StandInTest {

	@Test
	void createdTableOpensTheWindowAndCannotBeBroken() throws Exception {
		// The vanilla GUI is switched on, so an ordinary table would not open the plug-in's
		// window.
		write("config.yml", "Language: en_US\nVanilla-Crafting-GUI: true\n");
		startWithOp();
		run("setblock 1 64 2 CRAFTING_TABLE", "setblock 5 64 5 CRAFTING_TABLE", "Steve look 1 64 2");
		assertEquals("[Steve] §aSuper crafting table t1 created\n", run("Steve /bettercrafting create t1"));
		run("Steve look 5 64 5");
		// T1 clashes with t1, so the second table is not created and breaks normally below.
		assertEquals("[Steve] §cA super crafting table named T1 already exists\n", run("Steve /bettercrafting create T1"));
		assertEquals("TableList:\n- t1\n", read("craftingtables.yml"));
		run("Steve rightclick 1 64 2");
		assertTrue(run("Steve show").startsWith("Window: §8Crafting Table\n"));
		assertEquals("[Steve] §cYou cannot break this block because this is a super crafting table\n", run("Steve break 1 64 2"));
		assertEquals("Steve broke CRAFTING_TABLE at 5 64 5\n", run("Steve break 5 64 5"));
	}

	@Test
	void otherUsesAreUnknown() throws Exception {
		start();
		run("join Steve");
		// Without op, create prints nothing.
		assertEquals("", run("Steve /bettercrafting create t1"));
		run("op Steve");
		assertEquals(CommandTest.UNKNOWN.repeat(3), run("Steve /bettercrafting", "Steve /bettercrafting make t1", "Steve /bettercrafting create t1 now"));
	}
}
