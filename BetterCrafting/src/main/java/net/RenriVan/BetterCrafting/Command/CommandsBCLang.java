/*
 * Lets a player choose their message language with /bclang. An argument of zh_cn or en_us, in any
 * case, is saved through PlayerDataFile as zh_CN or en_US. The saved value is then read back, and
 * the confirmation comes from that language's file, so it already appears in the new language. No
 * argument, more than one, or any other value gets the unknown-command message in the language in
 * effect before the command. No permission is checked. Non-players get the must-be-player message
 * in the config's default language.
 */
package net.RenriVan.BetterCrafting.Command;

import java.io.File;

import net.RenriVan.BetterCrafting.File.PlayerDataFile;
import net.RenriVan.BetterCrafting.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandsBCLang implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String Label, String[] args) {
        if(s instanceof Player) {
            Player p = (Player) s;
            
			String plang = PlayerDataFile.getPlayerLanguage(p);
			
			File langfile = new File("plugins/BetterCrafting/lang", plang + ".yml");
			FileConfiguration lfile = YamlConfiguration.loadConfiguration(langfile);
			
        	// Loaded before any change, so rejected input is answered in the player's current
        	// language.
        	String unknown = lfile.getString("Message.Unknown-Command").replace("&", "§");
        	
    		if(args.length==0) {
   	        	s.sendMessage(unknown);
   	        }else if(args.length==1) {
	    	        	if(args[0].equalsIgnoreCase("zh_cn")){
	    	        		 // The stored value is fixed as zh_CN whatever case was typed, for
	    	        		 // example "ZH_cn", so it always names the zh_CN.yml file.
	    	        		 PlayerDataFile.setPlayerLanguage(p, "zh_CN");
	    	        		 
	    	        		// The language is read back after saving, so the confirmation file
	    	        		// follows what PlayerDataFile actually holds.
	    	        		String replang = PlayerDataFile.getPlayerLanguage(p);
	    	        			
	    	        		File relangfile = new File("plugins/BetterCrafting/lang", replang + ".yml");
	    	        		FileConfiguration relfile = YamlConfiguration.loadConfiguration(relangfile);
	    	        			
	    	        		// getString returns null when the key is missing from the file, and
	    	        		// the replace call would then throw.
	    	        		String chanlang = relfile.getString("Message.Changed-Language").replace("&", "§");
	    	        		
	    	        		s.sendMessage(chanlang);
	    	        			
	    	        	}else if(args[0].equalsIgnoreCase("en_us")){
	    	        		// Stored as en_US whatever case was typed, so the lookup below opens
	    	        		// en_US.yml.
	    	        		PlayerDataFile.setPlayerLanguage(p, "en_US");
	    	        		 
	    	        		String replang = PlayerDataFile.getPlayerLanguage(p);
	    	        			
	    	        		File relangfile = new File("plugins/BetterCrafting/lang", replang + ".yml");
	    	        		FileConfiguration relfile = YamlConfiguration.loadConfiguration(relangfile);
	    	        			
	    	        		String chanlang = relfile.getString("Message.Changed-Language").replace("&", "§");
	    	        		
	    	        		s.sendMessage(chanlang);
	    	        	}else {
	    	        		s.sendMessage(unknown);
	    	        	}
   	        }else {
   	        	s.sendMessage(unknown);
   	        }
        }else {
			// Consoles cannot hold a personal language, so only the config's Language key applies
			// here.
			String lang = Main.plugin.getConfig().getString("Language");
			
			File langfile = new File("plugins/BetterCrafting/lang", lang + ".yml");
			FileConfiguration lfile = YamlConfiguration.loadConfiguration(langfile);
			
        	String mustplr = lfile.getString("Message.You-Must-Player").replace("&", "§");
        	
        	s.sendMessage(mustplr);
        
        }
        // Every use is answered above; true keeps Bukkit from sending the usage text.
        return true;
    }

}
