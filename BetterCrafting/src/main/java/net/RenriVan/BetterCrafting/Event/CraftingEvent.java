/*
 * Drives the custom crafting GUI, recognised by a title equal, ignoring case, to the player's
 * language entry "Crafting-Table-Name". Top slots 10-12, 19-21 and 28-30 form the editable grid,
 * 25 shows the result, and 14, 23 and 32 are indicator panes (lime when the grid matches a recipe,
 * red otherwise). Every other slot from 0 to 44 is locked. A grid click schedules a check for the
 * next tick, once the moved item has landed, and CheckRecipe.check names the matching recipe; slot
 * 25 then gets its result or a barrier. Clicking slot 25 subtracts the recipe's per-slot amounts
 * from the grid, puts the result on the cursor and rechecks what is left.
 */
package net.RenriVan.BetterCrafting.Event;

import java.io.File;

import net.RenriVan.BetterCrafting.API.CheckRecipe;
import net.RenriVan.BetterCrafting.File.PlayerDataFile;
import net.RenriVan.BetterCrafting.Main;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class CraftingEvent implements Listener {

	@EventHandler
	public void onClickCraftingGUI(final InventoryClickEvent e) {
		// Clicks from entities that are not players are ignored entirely.
		if (e.getWhoClicked() instanceof Player) {
			Player p = (Player) e.getWhoClicked();
			String plang = PlayerDataFile.getPlayerLanguage(p);
			/* 讀取玩家語言 */
			File langfile = new File("plugins/BetterCrafting/lang", plang + ".yml");
			FileConfiguration lfile;
			lfile = YamlConfiguration.loadConfiguration(langfile);
			// The language file is read from disk on every click, so an edit to it applies from
			// the next click.
			String guiname = lfile.getString("Crafting-Table-Name").replace("&", "§");
			if (e.getView().getTitle().equalsIgnoreCase(guiname)) {
				// A double click that would collect the previewed result from slot 25 is cancelled.
				if (e.getAction() == InventoryAction.COLLECT_TO_CURSOR
						&& p.getItemOnCursor().isSimilar(e.getView().getTopInventory().getItem(25))) {
					e.setCancelled(true);
					// Resends the inventory so the client does not keep showing the collected
					// stack after the cancel.
					p.updateInventory();
				} else if (e.getRawSlot() == 0 || e.getRawSlot() == 1 || e.getRawSlot() == 2 || e.getRawSlot() == 3
						|| e.getRawSlot() == 4 || e.getRawSlot() == 5 || e.getRawSlot() == 6 || e.getRawSlot() == 7
						|| e.getRawSlot() == 8 || e.getRawSlot() == 9 || e.getRawSlot() == 13 || e.getRawSlot() == 15
						|| e.getRawSlot() == 16 || e.getRawSlot() == 17 || e.getRawSlot() == 18 || e.getRawSlot() == 22
						|| e.getRawSlot() == 24 || e.getRawSlot() == 26 || e.getRawSlot() == 27 || e.getRawSlot() == 31
						|| e.getRawSlot() == 33 || e.getRawSlot() == 34 || e.getRawSlot() == 35 || e.getRawSlot() == 36
						|| e.getRawSlot() == 37 || e.getRawSlot() == 38 || e.getRawSlot() == 39 || e.getRawSlot() == 40
						|| e.getRawSlot() == 41 || e.getRawSlot() == 42 || e.getRawSlot() == 43 || e.getRawSlot() == 44
						|| e.getRawSlot() == 14 || e.getRawSlot() == 23 || e.getRawSlot() == 32) {
					// Border, spacer and indicator slots can't be clicked. Raw slots that match
					// none of these branches keep their normal behaviour.
					e.setCancelled(true);
					p.updateInventory();
				} else if (e.getRawSlot() == 25) {
					// Always cancelled, so the server never moves the preview stack itself; the
					// code below hands out the result.
					e.setCancelled(true);
					Inventory back = e.getView().getTopInventory();
					ItemStack item1 = back.getItem(10);
					ItemStack item2 = back.getItem(11);
					ItemStack item3 = back.getItem(12);
					ItemStack item4 = back.getItem(19);
					ItemStack item5 = back.getItem(20);
					ItemStack item6 = back.getItem(21);
					ItemStack item7 = back.getItem(28);
					ItemStack item8 = back.getItem(29);
					ItemStack item9 = back.getItem(30);
					ItemStack craftitem = back.getItem(25);
					ItemStack onCursor = p.getItemOnCursor();
					/* 合成/重新合成 */
					if (craftitem.getType() == Material.BARRIER) {
						p.updateInventory();
					} else {
						// A barrier and a red pane with a blank name, ready to mark the GUI empty
						// if this craft uses up the recipe.
						ItemStack barrier = new ItemStack(Material.BARRIER);
						ItemMeta barrierMeta = barrier.getItemMeta();
						barrierMeta.setDisplayName(" ");
						barrier.setItemMeta(barrierMeta);
						ItemStack redglass = new ItemStack(Material.RED_STAINED_GLASS_PANE);
						ItemMeta redglassMeta = redglass.getItemMeta();
						redglassMeta.setDisplayName(" ");
						redglass.setItemMeta(redglassMeta);
						// Empty cursor: the result is placed on it directly.
						if (onCursor == null || onCursor.getType() == Material.AIR) {
							// The recipe is looked up again from the current grid instead of
							// trusting what slot 25 shows.
							String recipename = CheckRecipe.check(item1, item2, item3, item4, item5, item6, item7, item8,
									item9);
							ItemStack result = CheckRecipe.getResult(recipename);
							// amount[i] is how many items to take from the i-th grid slot, in the
							// order 10, 11, 12, 19, 20, 21, 28, 29, 30. With amount[0] = 2 and 5
							// items in slot 10, slot 10 is left with 3.
							int[] amount = CheckRecipe.getAmount(recipename);
							if (item1 != null) {
								item1.setAmount(item1.getAmount() - amount[0]);
								// Writing the lowered stack back with setItem makes the inventory
								// show the new count.
								e.getView().getTopInventory().setItem(10, item1);
							}
							if (item2 != null) {
								item2.setAmount(item2.getAmount() - amount[1]);
								e.getView().getTopInventory().setItem(11, item2);
							}
							if (item3 != null) {
								item3.setAmount(item3.getAmount() - amount[2]);
								e.getView().getTopInventory().setItem(12, item3);
							}
							if (item4 != null) {
								item4.setAmount(item4.getAmount() - amount[3]);
								e.getView().getTopInventory().setItem(19, item4);
							}
							if (item5 != null) {
								item5.setAmount(item5.getAmount() - amount[4]);
								e.getView().getTopInventory().setItem(20, item5);
							}
							if (item6 != null) {
								item6.setAmount(item6.getAmount() - amount[5]);
								e.getView().getTopInventory().setItem(21, item6);
							}
							if (item7 != null) {
								item7.setAmount(item7.getAmount() - amount[6]);
								e.getView().getTopInventory().setItem(28, item7);
							}
							if (item8 != null) {
								item8.setAmount(item8.getAmount() - amount[7]);
								e.getView().getTopInventory().setItem(29, item8);
							}
							if (item9 != null) {
								item9.setAmount(item9.getAmount() - amount[8]);
								e.getView().getTopInventory().setItem(30, item9);
							}
							// A clone goes on the cursor, so later changes to the cursor stack
							// leave the ItemStack from getResult untouched.
							p.setItemOnCursor(result.clone());
							// Passes the same ItemStack objects whose amounts were just lowered,
							// so this check sees the grid after the craft.
							String recheck = CheckRecipe.check(item1, item2, item3, item4, item5, item6, item7, item8,
									item9);
							// null means the leftovers no longer form a recipe, so the indicators
							// turn red and the preview becomes a barrier. Otherwise the preview
							// and lime panes stay for another craft.
							if (recheck == null) {
								back.setItem(14, redglass);
								back.setItem(23, redglass);
								back.setItem(32, redglass);
								back.setItem(25, barrier);
								p.updateInventory();
							} else {
								p.updateInventory();
							}
							p.updateInventory();
						} else {
							// The cursor already holds something.
							String recipename = CheckRecipe.check(item1, item2, item3, item4, item5, item6, item7, item8,
									item9);
							ItemStack result = CheckRecipe.getResult(recipename);
							int[] amount = CheckRecipe.getAmount(recipename);
							// only stack onto the cursor when it holds the same item
							if (onCursor.isSimilar(result)
									&& onCursor.getAmount() + result.getAmount() <= result.getType().getMaxStackSize()) {
								// Reached only when the cursor stack is similar to the result and
								// the two together fit in one stack. With a 64 maximum, a 4-item
								// result onto 60 gives 64, but onto 62 it would be 66 and is
								// refused.
								if (item1 != null) {
									item1.setAmount(item1.getAmount() - amount[0]);
									e.getView().getTopInventory().setItem(10, item1);
								}
								if (item2 != null) {
									item2.setAmount(item2.getAmount() - amount[1]);
									e.getView().getTopInventory().setItem(11, item2);
								}
								if (item3 != null) {
									item3.setAmount(item3.getAmount() - amount[2]);
									e.getView().getTopInventory().setItem(12, item3);
								}
								if (item4 != null) {
									item4.setAmount(item4.getAmount() - amount[3]);
									e.getView().getTopInventory().setItem(19, item4);
								}
								if (item5 != null) {
									item5.setAmount(item5.getAmount() - amount[4]);
									e.getView().getTopInventory().setItem(20, item5);
								}
								if (item6 != null) {
									item6.setAmount(item6.getAmount() - amount[5]);
									e.getView().getTopInventory().setItem(21, item6);
								}
								if (item7 != null) {
									item7.setAmount(item7.getAmount() - amount[6]);
									e.getView().getTopInventory().setItem(28, item7);
								}
								if (item8 != null) {
									item8.setAmount(item8.getAmount() - amount[7]);
									e.getView().getTopInventory().setItem(29, item8);
								}
								if (item9 != null) {
									item9.setAmount(item9.getAmount() - amount[8]);
									e.getView().getTopInventory().setItem(30, item9);
								}
								ItemStack newItem = result.clone();
								// The cursor amount becomes the old cursor amount plus one result,
								// e.g. 60 + 4 = 64.
								newItem.setAmount(onCursor.getAmount() + result.getAmount());
								p.setItemOnCursor(newItem);
								String recheck = CheckRecipe.check(item1, item2, item3, item4, item5, item6, item7, item8,
										item9);
								if (recheck == null) {
									back.setItem(14, redglass);
									back.setItem(23, redglass);
									back.setItem(32, redglass);
									back.setItem(25, barrier);
									p.updateInventory();
								} else {
									p.updateInventory();
								}
							} else {
								// A different item is on the cursor, or the stack would overflow:
								// nothing is consumed and only a resync happens.
								p.updateInventory();
							}
						} // 合成/重新合成
					} // 合成/重新合成
				} else if (e.getRawSlot() == 10 || e.getRawSlot() == 11 || e.getRawSlot() == 12 || e.getRawSlot() == 19
						|| e.getRawSlot() == 20 || e.getRawSlot() == 21 || e.getRawSlot() == 28 || e.getRawSlot() == 29
						|| e.getRawSlot() == 30) {
					// runTask runs this on the main thread on the next tick, after the click has
					// moved the item, so the grid read below includes it; reading the grid now
					// would see the contents from before the click.
					new BukkitRunnable() {
						public void run() {
							/* 檢查表單內的物品(合成配方) */
							Inventory back = e.getView().getTopInventory();
							ItemStack barrier = new ItemStack(Material.BARRIER);
							ItemMeta barrierMeta = barrier.getItemMeta();
							barrierMeta.setDisplayName(" ");
							barrier.setItemMeta(barrierMeta);
							ItemStack redglass = new ItemStack(Material.RED_STAINED_GLASS_PANE);
							ItemMeta redglassMeta = redglass.getItemMeta();
							redglassMeta.setDisplayName(" ");
							redglass.setItemMeta(redglassMeta);
							ItemStack limeglass = new ItemStack(Material.LIME_STAINED_GLASS_PANE);
							ItemMeta limeglassMeta = limeglass.getItemMeta();
							limeglassMeta.setDisplayName(" ");
							limeglass.setItemMeta(limeglassMeta);
							ItemStack item1 = back.getItem(10);
							ItemStack item2 = back.getItem(11);
							ItemStack item3 = back.getItem(12);
							ItemStack item4 = back.getItem(19);
							ItemStack item5 = back.getItem(20);
							ItemStack item6 = back.getItem(21);
							ItemStack item7 = back.getItem(28);
							ItemStack item8 = back.getItem(29);
							ItemStack item9 = back.getItem(30);
							/* 檢查配方+結果 */
							String recipename = CheckRecipe.check(item1, item2, item3, item4, item5, item6, item7, item8,
									item9);
							// A recipe name means a match: the panes turn lime and the result is
							// shown in 25.
							if (recipename != null) {
								ItemStack result = CheckRecipe.getResult(recipename);
								back.setItem(14, limeglass);
								back.setItem(23, limeglass);
								back.setItem(32, limeglass);
								// The preview holds the stack from getResult itself; taking it at
								// slot 25 gives out a clone instead.
								back.setItem(25, result);
								p.updateInventory();
							} else {
								// No match: red panes and a barrier, which also makes a later
								// click on 25 do nothing.
								back.setItem(14, redglass);
								back.setItem(23, redglass);
								back.setItem(32, redglass);
								back.setItem(25, barrier);
							}
							/* 檢查表單內的物品(合成配方) */
						}
					}.runTask(Main.plugin);
				}
			}
		}
	}
}
