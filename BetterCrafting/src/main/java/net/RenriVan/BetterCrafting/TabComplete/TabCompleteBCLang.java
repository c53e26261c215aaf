/*
 * Offers tab completions for /bclang: for the first argument only, it returns whichever of zh_cn
 * and en_us start with the typed text, ignoring case (so "Z" gives [zh_cn]). Any other argument
 * count gets an empty list.
 */
package net.RenriVan.BetterCrafting.TabComplete;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.util.StringUtil;

public class TabCompleteBCLang implements TabCompleter {


    public List<String> onTabComplete(CommandSender sender, Command command, String CommandLabel, String[] args) {
        List<String> completions = new ArrayList<>();
        // /bclang takes one argument, the language
        if (args.length == 1) {
            completions.add("zh_cn");
            completions.add("en_us");
            return StringUtil.copyPartialMatches(args[0],completions,new ArrayList<>());
        }
        return completions;
    }
}
