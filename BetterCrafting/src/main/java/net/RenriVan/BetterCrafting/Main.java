/*
 * Plugin entry point. On enable it logs a banner, creates config.yml, the data folders and the
 * default YAML files, and writes the default language file. It then binds the command executors
 * and tab completers, registers the event listeners, and finally loads saved recipes through
 * RecipeFile. On disable it only logs; the file helpers save each change as it happens, so there
 * is nothing to flush.
 */
package net.RenriVan.BetterCrafting;

import java.io.File;

import net.RenriVan.BetterCrafting.Command.CommandBetterCrafting;
import net.RenriVan.BetterCrafting.Command.CommandCrafting;
import net.RenriVan.BetterCrafting.Command.CommandRecipe;
import net.RenriVan.BetterCrafting.Command.CommandsBCLang;
import net.RenriVan.BetterCrafting.Event.CraftingCloseBackItem;
import net.RenriVan.BetterCrafting.Event.CraftingEvent;
import net.RenriVan.BetterCrafting.Event.CraftingTable;
import net.RenriVan.BetterCrafting.Event.EditRecipeGUI;
import net.RenriVan.BetterCrafting.Event.PlayerJoinCreateData;
import net.RenriVan.BetterCrafting.Event.SuperCraftingTable;
import net.RenriVan.BetterCrafting.Event.TimeReflushCraftingGUI;
import net.RenriVan.BetterCrafting.File.LanguageFile;
import net.RenriVan.BetterCrafting.File.RecipeFile;
import net.RenriVan.BetterCrafting.TabComplete.TabCompleteBCLang;
import net.RenriVan.BetterCrafting.TabComplete.TabCompleteRecipe;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Set at the start of onEnable and read statically by commands for config access; it stays
	 * null until the plugin is enabled.
	 */
	public static Plugin plugin;
	
	@Override
	public void onEnable() {

		//Define the class
		plugin = this;
		PluginManager pm = Bukkit.getPluginManager();
		
		//Print to console message
		getServer().getConsoleSender().sendMessage("\u00A7c-----------------------------");
		getServer().getConsoleSender().sendMessage("\u00A7cBetterCrafting is enabled!");
		getServer().getConsoleSender().sendMessage("\u00A7cThanks for using!");
		getServer().getConsoleSender().sendMessage("\u00A7c-----------------------------");
		
		//Create a config
		saveDefaultConfig();
		
		//Create a file
		File recipefolder = new File("plugins/BetterCrafting/recipes/", "");
		File playerdatafolder = new File("plugins/BetterCrafting/playerdatas/", "");
		File craftingtabledatafolder = new File("plugins/BetterCrafting/craftingtables/", "");
		File recipes = new File("plugins/BetterCrafting/", "recipes.yml");
		File craftingtables = new File("plugins/BetterCrafting/", "craftingtables.yml");
		
		//Make the dir
		recipefolder.mkdir();
		playerdatafolder.mkdir();
		craftingtabledatafolder.mkdir();
		
		//Existing
		if(!recipes.exists()) {
		saveResource("recipes.yml", false);
		}
		if(!craftingtables.exists()) {
		saveResource("craftingtables.yml", false);
		}
		
		//Create Default language file
		LanguageFile.createDefaultLanguageFile();
		
		//Registor Command
		getCommand("bettercrafting").setExecutor(new CommandBetterCrafting());
		getCommand("crafting").setExecutor(new CommandCrafting(this));
		getCommand("recipe").setExecutor(new CommandRecipe());
		getCommand("recipe").setTabCompleter(new TabCompleteRecipe());
		getCommand("bclang").setExecutor(new CommandsBCLang());
		getCommand("bclang").setTabCompleter(new TabCompleteBCLang());
		
		//Registor Event
		pm.registerEvents(new CraftingEvent(), this);
		pm.registerEvents(new TimeReflushCraftingGUI(), this);
		pm.registerEvents(new CraftingCloseBackItem(), this);
		// The setting is read only at enable, so changing Vanilla-Crafting-GUI takes effect after
		// a restart or reload.
		if(!(getConfig().getBoolean("Vanilla-Crafting-GUI"))) {
		pm.registerEvents(new CraftingTable(), this);
		}
		pm.registerEvents(new EditRecipeGUI(), this);
		pm.registerEvents(new PlayerJoinCreateData(), this);
		pm.registerEvents(new SuperCraftingTable(), this);
		
		//Load recipe file
		getServer().getConsoleSender().sendMessage("§cLoading Recipes");
		// Recipes load after every listener is registered, as the last step of startup.
		RecipeFile.loadRecipeFromFile();
		getServer().getConsoleSender().sendMessage("§cFinished Loading Recipes");

	}
	
	@Override
	public void onDisable() {
		
		//Print to console message
		getServer().getConsoleSender().sendMessage("§c-----------------------------");
		getServer().getConsoleSender().sendMessage("§cBetterCrafting is disabled!");
		getServer().getConsoleSender().sendMessage("§cThanks for using!");
		getServer().getConsoleSender().sendMessage("§c-----------------------------");
	}

}
