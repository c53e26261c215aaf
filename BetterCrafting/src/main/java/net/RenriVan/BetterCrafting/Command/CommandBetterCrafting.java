/*
 * Answers /bettercrafting by loading the sender's language YAML for its reply texts, then acting
 * only for players who hold the permission and give exactly two arguments starting with "create".
 * That form checks the name with CraftingTableFile.exists and, if it is free, stores the looked-at
 * block through CraftingTableFile.createNewTable. Players without the permission get no reply at
 * all, and console senders get the You-Must-Player text in the server-wide language.
 */
package net.RenriVan.BetterCrafting.Command;

import java.io.File;

import net.RenriVan.BetterCrafting.File.CraftingTableFile;
import net.RenriVan.BetterCrafting.File.PlayerDataFile;
import net.RenriVan.BetterCrafting.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles /bettercrafting create <name>, which registers the block the player looks at as a super
 * crafting table. Every other use replies with the Unknown-Command message.
 */
public class CommandBetterCrafting implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String Label, String[] args) {
		if(s instanceof Player) {
			Player p = (Player) s;
			String plang = PlayerDataFile.getPlayerLanguage(p);
			File langfile = new File("plugins/BetterCrafting/lang", plang + ".yml");
			FileConfiguration lfile = YamlConfiguration.loadConfiguration(langfile);
			
			// Language files store colour codes with '&'; they become '§' so the client renders
			// them.
			String unknown = lfile.getString("Message.Unknown-Command").replace("&","§");
			
			if(p.hasPermission("bettercrafting.command.bettercrafting")) {
				
				if(args.length==0) {
					
					p.sendMessage(unknown);
					
				}else if(args.length==1) {
					
					p.sendMessage(unknown);
				
				}else if(args.length==2) {
					
					// The subcommand matches in any case, but args[1] is passed on unchanged and
					// later becomes a file name.
					if(args[0].equalsIgnoreCase("create")) {
						
						// A name already taken changes nothing.
						if(CraftingTableFile.exists(args[1])) {
							p.sendMessage("§cA super crafting table named " + args[1] + " already exists");
						}else {
							// getTargetBlock with a null set treats only air as see-through and
							// returns the first other block within 5 blocks, so looking at the sky
							// yields an air block's location.
							CraftingTableFile.createNewTable(args[1], p.getTargetBlock(null, 5).getLocation());
							p.sendMessage("§aSuper crafting table " + args[1] + " created");
						}
						
					}else {
						
						p.sendMessage(unknown);
						
					}
					
					
				}else{
					
					p.sendMessage(unknown);
					
				}
				
			}
			
		}else {
			
			// A console has no player data, so the language comes from the Language key in
			// config.yml.
			String lang = Main.plugin.getConfig().getString("Language");
			File langfile = new File("plugins/BetterCrafting/lang", lang + ".yml");
			FileConfiguration lfile = YamlConfiguration.loadConfiguration(langfile);
			String mustplr = lfile.getString("Message.You-Must-Player").replace("&", "§");
			s.sendMessage(mustplr);
		}
		// Returning true keeps Bukkit from also showing the command's usage text.
		return true;
	}

}
