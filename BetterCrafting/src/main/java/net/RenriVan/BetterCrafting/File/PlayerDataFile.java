/*
 * Reads and writes a player's chosen language, stored under Data.Language in
 * plugins/BetterCrafting/playerdatas/<uuid>.yml. Both methods reload the file on each call.
 */
package net.RenriVan.BetterCrafting.File;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerDataFile {
//获取玩家语言
	public static String getPlayerLanguage(Player player) {
	    UUID playeruuid = player.getUniqueId();
	    File playerfile = new File("plugins/BetterCrafting/playerdatas/", playeruuid + ".yml");
	    FileConfiguration pfile = YamlConfiguration.loadConfiguration(playerfile);
	    // Returns null when the player's file or the Data.Language key is absent.
	    return pfile.getString("Data.Language");
	}
	
	public static void setPlayerLanguage(Player player, String lang) {
	    UUID playeruuid = player.getUniqueId();
	    File playerfile = new File("plugins/BetterCrafting/playerdatas/", playeruuid + ".yml");
	    FileConfiguration pfile = YamlConfiguration.loadConfiguration(playerfile);
	    // The file is loaded before the change, so other keys already in it are kept when it is
	    // saved. A failed save is only printed.
	    pfile.set("Data.Language", lang);
	    try {
			pfile.save(playerfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
