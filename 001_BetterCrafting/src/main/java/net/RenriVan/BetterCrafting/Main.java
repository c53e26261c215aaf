/*
 * Starts and stops the plugin. onEnable stores the instance in the static plugin field that the
 * commands use to read the config. It then prints a banner, writes the default config and creates
 * the recipe and player-data folders. It copies recipes.yml only when that file is absent and
 * writes the default language files. It binds the crafting, recipe and bclang commands, with tab
 * completers for the last two, and registers the event listeners. onDisable only prints a closing
 * banner.
 */
package net.RenriVan.BetterCrafting;

import java.io.File;

import net.RenriVan.BetterCrafting.Command.CommandCrafting;
import net.RenriVan.BetterCrafting.Command.CommandRecipe;
import net.RenriVan.BetterCrafting.Command.CommandsBCLang;
import net.RenriVan.BetterCrafting.Event.CraftingCloseBackItem;
import net.RenriVan.BetterCrafting.Event.CraftingEvent;
import net.RenriVan.BetterCrafting.Event.CraftingTable;
import net.RenriVan.BetterCrafting.Event.EditRecipeGUI;
import net.RenriVan.BetterCrafting.Event.PlayerJoinCreateData;
import net.RenriVan.BetterCrafting.Event.TimeReflushCraftingGUI;
import net.RenriVan.BetterCrafting.File.LanguageFile;
import net.RenriVan.BetterCrafting.TabComplete.TabCompleteBCLang;
import net.RenriVan.BetterCrafting.TabComplete.TabCompleteRecipe;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	/**
	 * Null until onEnable runs, so config lookups through it only work once the plugin is enabled.
	 */
	public static Plugin plugin;
	
	@Override
	public void onEnable() {
        plugin = this;
        PluginManager pm = Bukkit.getPluginManager();
		this.getServer().getConsoleSender().sendMessage("§c-----------------------------");
		this.getServer().getConsoleSender().sendMessage("§cBetterCrafting is enable!");
		this.getServer().getConsoleSender().sendMessage("§cAuthor: §6ExampleDev");
		this.getServer().getConsoleSender().sendMessage("§cVersion: §60.0.6");
		this.getServer().getConsoleSender().sendMessage("§cThanks for using!");
		this.getServer().getConsoleSender().sendMessage("§c-----------------------------");
		// This must run before getConfig is read below, so that Vanilla-Crafting-GUI has a value
		// on first start.
		this.saveDefaultConfig();
			File recipefolder = new File("plugins/BetterCrafting/recipes/", "");
			File playerdatafolder = new File("plugins/BetterCrafting/playerdatas/", "");
			File recipes = new File("plugins/BetterCrafting/", "recipes.yml");
			// mkdir makes only the last folder, and its result is ignored, so a folder left from
			// an earlier run is fine.
			recipefolder.mkdir();
			playerdatafolder.mkdir();
			// The exists check plus the false overwrite flag keep a server's edited recipes.yml
			// from being replaced on restart.
			if(!recipes.exists()) {
				this.saveResource("recipes.yml", false);
			}
			LanguageFile.createDefaultLanguageFile();
			// getCommand returns null for a command the plugin descriptor does not declare, which
			// would make these lines throw.
			getCommand("crafting").setExecutor(new CommandCrafting(this));
			getCommand("recipe").setExecutor(new CommandRecipe());
			getCommand("recipe").setTabCompleter(new TabCompleteRecipe());
			getCommand("bclang").setExecutor(new CommandsBCLang());
			getCommand("bclang").setTabCompleter(new TabCompleteBCLang());
			pm.registerEvents(new CraftingEvent(), this);
			pm.registerEvents(new TimeReflushCraftingGUI(), this);
			pm.registerEvents(new CraftingCloseBackItem(), this);
			// The setting is read once here, so changing it only takes effect when the plugin is
			// enabled again.
			if(!(this.getConfig().getBoolean("Vanilla-Crafting-GUI"))) {
			pm.registerEvents(new CraftingTable(), this);
			}
			pm.registerEvents(new EditRecipeGUI(), this);
			pm.registerEvents(new PlayerJoinCreateData(), this);
	}
	
	@Override
	public void onDisable() {
		this.getServer().getConsoleSender().sendMessage("§c-----------------------------");
		this.getServer().getConsoleSender().sendMessage("§cBetterCrafting is disable!");
		this.getServer().getConsoleSender().sendMessage("§cThanks for using!");
		this.getServer().getConsoleSender().sendMessage("§c-----------------------------");
	}

}
