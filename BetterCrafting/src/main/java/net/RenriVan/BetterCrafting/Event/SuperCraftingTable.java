/*
 * Guards the blocks registered as super crafting tables. Both handlers re-read craftingtables.yml
 * and then each table's own YAML file on every event, so tables added by
 * CraftingTableFile.createNewTable take effect without a restart. A right click on a registered
 * block, unless the player is sneaking, opens the GUI from Crafting.loadInventory instead of the
 * normal block action. Breaking a registered block is cancelled with a message.
 */
package net.RenriVan.BetterCrafting.Event;

import java.io.File;
import java.util.List;

import net.RenriVan.BetterCrafting.GUI.Crafting;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class SuperCraftingTable implements Listener {

	@EventHandler
	public void onClickCraftingTable(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		
		// The GUI is built once per event, before any table is checked, and is opened only if a
		// registered location matches.
		Inventory craft = Crafting.loadInventory(p);
		
		File craftingtable = new File("plugins/BetterCrafting/", "craftingtables.yml");
		FileConfiguration ctable = YamlConfiguration.loadConfiguration(craftingtable);
		List<String> tables = ctable.getStringList("TableList");
		
		int size = tables.size();
		
		//Loop
		for(int i = 0; i < size; i++) {
			
			String table = tables.get(i);
			
			File locationfile = new File("plugins/BetterCrafting/craftingtables", (table + ".yml"));
			FileConfiguration lfile = YamlConfiguration.loadConfiguration(locationfile);
			
			Location setlocation = lfile.getLocation("SuperCraftingTableLocation");
			
			// && stops at the action test, so getClickedBlock is only read on RIGHT_CLICK_BLOCK,
			// where it has a block; sneaking falls through to the normal interaction.
			if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && e.getClickedBlock().getLocation().equals(setlocation) && !p.isSneaking()) {
				
				// Cancelling stops the block's own interaction, such as a vanilla crafting window,
				// from opening as well.
				e.setCancelled(true);
				p.openInventory(craft);
				
			}
		}
	}
	
	@EventHandler
	public void onBreakSuperCraftingTable(BlockBreakEvent e) {
		
		Player p = e.getPlayer();
		Block block = e.getBlock();
		Location location = block.getLocation();
		File craftingtable = new File("plugins/BetterCrafting/", "craftingtables.yml");
		FileConfiguration ctable = YamlConfiguration.loadConfiguration(craftingtable);
		List<String> tables = ctable.getStringList("TableList");
		
		int size = tables.size();
		
		// The loop does not stop at a match, so two names registered at one block would send the
		// message twice.
		for(int i = 0; i < size; i++) {
			
			String table = tables.get(i);
			
			File locationfile = new File("plugins/BetterCrafting/craftingtables", (table + ".yml"));
			FileConfiguration lfile = YamlConfiguration.loadConfiguration(locationfile);
			
			Location setlocation = lfile.getLocation("SuperCraftingTableLocation");
			
			// Location.equals also compares world, yaw and pitch; stored locations come from
			// Block.getLocation, like this one, so a block at 10,64,-3 in the same world matches.
			if(setlocation.equals(location)) {
				
				e.setCancelled(true);
				p.sendMessage("§cYou cannot break this block because this is a super crafting table");
				
			}
		}
	}
}
