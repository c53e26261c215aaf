/*
 * Handles the recipe command for editing a saved recipe. A player with the
 * bettercrafting.command.recipe permission who types "edit <name>" gets a notice, and then the
 * inventory that RecipeFile.loadRecipe builds for that name is opened. Any other argument shape
 * gets the unknown-command message. Messages come from the player's language file, with & turned
 * into the § colour prefix. Non-players get the must-be-player text in the config's default
 * language.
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

public class CommandRecipe implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String Label, String[] args) {
        if(s instanceof Player) {
            Player p = (Player) s;
            
			String plang = PlayerDataFile.getPlayerLanguage(p);
			
			File langfile = new File("plugins/BetterCrafting/lang", plang + ".yml");
			FileConfiguration lfile = YamlConfiguration.loadConfiguration(langfile);
			
        	String unknown = lfile.getString("Message.Unknown-Command").replace("&", "§");
        	String editing = lfile.getString("Message.Editing").replace("&", "§");
        	
			// Without the permission nothing is sent at all, and the method still returns true.
			if(p.hasPermission("bettercrafting.command.recipe")) {
	    		if(args.length==0) {
	    	        	p.sendMessage(unknown);
	    	    }else if(args.length==1) {
	    	        	p.sendMessage(unknown);
	    	    }else if(args.length==2) {
	    	        	if(args[0].equalsIgnoreCase("edit")){
	    	        		String recipename = args[1];
	    	        		Inventory recipe = RecipeFile.loadRecipe(p, recipename);
	    	        		// %recipe_name% is replaced by the typed name as given, so "/recipe
	    	        		// edit Sword" shows "Sword" even though "edit" itself matches in any
	    	        		// case.
	    	        		p.sendMessage(editing.replace("%recipe_name%", recipename));
	    	        		p.openInventory(recipe);
	    	        	}else {
	    	        		p.sendMessage(unknown);
	    	        	}
	    	        }else {
	    	        	p.sendMessage(unknown);
	    	        }
			}
        }else {

			// A console has no player data, so the server-wide Language key chooses the file.
			String lang = Main.plugin.getConfig().getString("Language");
			
			File langfile = new File("plugins/BetterCrafting/lang", lang + ".yml");
			FileConfiguration lfile = YamlConfiguration.loadConfiguration(langfile);
			
        	String mustplr = lfile.getString("Message.You-Must-Player").replace("&", "§");
        	
        	s.sendMessage(mustplr);
        
        }
        return true;
    }
	
	

}
