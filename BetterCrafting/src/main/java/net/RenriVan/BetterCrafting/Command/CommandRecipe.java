/*
 * Answers /recipe for permitted players with two forms: "edit <name>" opens the inventory built by
 * RecipeFile.loadRecipe after announcing it, and "remove <name>" announces the removal and then
 * calls RecipeFile.removeRecipe. All reply texts come from the player's language file, with
 * %recipe_name% filled from args[1]. Every other argument count or subcommand gets
 * Unknown-Command, and console senders get You-Must-Player.
 */
package net.RenriVan.BetterCrafting.Command;

import java.io.File;

import net.RenriVan.BetterCrafting.File.PlayerDataFile;
import net.RenriVan.BetterCrafting.File.RecipeFile;
import net.RenriVan.BetterCrafting.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CommandRecipe implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String Label, String[] args) {
		if(s instanceof Player) {
			Player p = (Player) s;
			
			String plang = PlayerDataFile.getPlayerLanguage(p);

			File langfile = new File("plugins/BetterCrafting/lang", (plang + ".yml"));
			FileConfiguration lfile = YamlConfiguration.loadConfiguration(langfile);
			
			String unknown = lfile.getString("Message.Unknown-Command").replace("&","§");
			// Editing and Remove carry a %recipe_name% placeholder that is filled in only when one
			// of those branches runs.
			String editing = lfile.getString("Message.Editing").replace("&","§");
			String remove = lfile.getString("Message.Remove").replace("&","§");
			
			if(p.hasPermission("bettercrafting.command.recipe")) {
				
				if(args.length==0) {
					
					p.sendMessage(unknown);
					
				}else if(args.length==1) {
					
					p.sendMessage(unknown);
				
				}else if(args.length==2) {
					
					if(args[0].equalsIgnoreCase("edit")) {
						
						String recipename = args[1];
						
						Inventory recipe = RecipeFile.loadRecipe(p, recipename);
						
						p.sendMessage(editing.replace("%recipe_name%", recipename));
						// The message is sent first so it is already in chat when the inventory
						// view replaces the player's screen.
						p.openInventory(recipe);
						
					}else if(args[0].equalsIgnoreCase("remove")) {
						
						String recipename = args[1];
						
						// This reply does not depend on what removeRecipe finds, so a name that
						// was never saved gets the same message.
						p.sendMessage(remove.replace("%recipe_name%", recipename));
						
						RecipeFile.removeRecipe(recipename);
						
					}else {
						p.sendMessage(unknown);
					}
				}else {
					p.sendMessage(unknown);
				}
			}	
		}else {
			
			String lang = Main.plugin.getConfig().getString("Language");
			File langfile = new File("plugins/BetterCrafting/lang", lang + ".yml");
			FileConfiguration lfile = YamlConfiguration.loadConfiguration(langfile);
			String mustplr = lfile.getString("Message.You-Must-Player").replace("&", "§");
			s.sendMessage(mustplr);
		}
		// true keeps Bukkit's usage message back; every call is answered above.
		return true;
	}

}
