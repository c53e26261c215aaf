/*
 * Supplies tab completions for a recipe command, re-reading the "Recipes" list from recipes.yml on
 * each request. The first argument offers edit or remove; the second offers a placeholder for edit
 * or the stored names for remove, filtered by the typed prefix.
 */
package net.RenriVan.BetterCrafting.TabComplete;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.util.StringUtil;

public class TabCompleteRecipe implements TabCompleter {


    public List<String> onTabComplete(CommandSender sender, Command command, String CommandLabel, String[] args) {
        List<String> completions = new ArrayList<>();
        File recipelist = new File("plugins/BetterCrafting/","recipes.yml");
        FileConfiguration rlist = YamlConfiguration.loadConfiguration(recipelist);
        // A missing file or key yields an empty list, so remove then suggests nothing.
        List<String> replist = rlist.getStringList("Recipes");
        if (args.length == 1) {
            completions.add("edit");
            completions.add("remove");
            // Prefix match ignores case, e.g. "RE" leaves only "remove".
            return StringUtil.copyPartialMatches(args[0],completions,new ArrayList<>());
        } else if(args.length == 2) {
            // Any other first word leaves completions empty, so nothing is suggested.
            switch (args[0].toLowerCase()) {
                case "edit":
                    completions.add("<recipe name>");
                    break;
                case "remove":
                    // suggest the recipe names stored in recipes.yml
                    completions = replist;
                    break;
            }
            return StringUtil.copyPartialMatches(args[1],completions,new ArrayList<>());
        }
        // Three or more arguments return null, which Bukkit treats as using its default
        // suggestions.
        return null;
    }
}
