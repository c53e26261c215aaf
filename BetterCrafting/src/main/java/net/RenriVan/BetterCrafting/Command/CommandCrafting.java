/*
 * Opens a crafting inventory for the player who runs /crafting with no arguments. The player's
 * current inventory view is closed first, then the one built by Crafting.loadInventory is opened.
 * Extra arguments get the unknown-command message from the player's language file. A non-player
 * sender gets the must-be-player message in the language the config names.
 */
package net.RenriVan.BetterCrafting.Command;

import java.io.File;

import net.RenriVan.BetterCrafting.File.PlayerDataFile;
import net.RenriVan.BetterCrafting.GUI.Crafting;
import net.RenriVan.BetterCrafting.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CommandCrafting implements CommandExecutor{
	
	/**
	 * Takes the plugin instance but keeps nothing from it; the config is read through Main.plugin
	 * instead.
	 */
	public CommandCrafting(Main main) {
	}

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String CommandLabel, String[] args) {
        if(s instanceof Player) {
			Player p = (Player) s;
			
			String plang = PlayerDataFile.getPlayerLanguage(p);
			
			File langfile = new File("plugins/BetterCrafting/lang", plang + ".yml");
			FileConfiguration lfile = YamlConfiguration.loadConfiguration(langfile);
			
        	String unknown = lfile.getString("Message.Unknown-Command").replace("&", "§");
        	
			// Built before the arguments are checked, so it is loaded even when the command is
			// then rejected.
			Inventory craft = Crafting.loadInventory(p);
    	
	    	// Main binds this executor only to "crafting", so this check passes for every call
	    	// made through that binding.
	    	if(cmd.getName().equalsIgnoreCase("crafting")) {
	    		if(args.length==0) {
	    			p.closeInventory();
	    			p.openInventory(craft);
	    		}else {
	    			s.sendMessage(unknown);
	    		}
	    	}
        }else {
			String lang = Main.plugin.getConfig().getString("Language");
			
			File langfile = new File("plugins/BetterCrafting/lang", lang + ".yml");
			FileConfiguration lfile = YamlConfiguration.loadConfiguration(langfile);
			
        	String mustplr = lfile.getString("Message.You-Must-Player").replace("&", "§");
        	
        	s.sendMessage(mustplr);
        }
        // Every use is answered above, so true keeps Bukkit from adding the usage text.
        return true;
	}
}
