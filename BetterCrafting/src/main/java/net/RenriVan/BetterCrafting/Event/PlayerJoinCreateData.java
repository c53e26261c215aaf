/*
 * On each login, creates a data file named after the player's UUID under
 * plugins/BetterCrafting/playerdatas when none exists, storing the current name and the default
 * "Language" from the config. Existing files are left as they are, so later name changes are not
 * written here.
 */
package net.RenriVan.BetterCrafting.Event;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import net.RenriVan.BetterCrafting.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerJoinCreateData implements Listener {
	@EventHandler
	public void PlayerJoinCreateCFG(PlayerLoginEvent event) {
		Player p = event.getPlayer();
		UUID playeruuid = p.getUniqueId();
		String playername = p.getName();
		//讀取PlayerDatas 中的玩家資料
		File playerfile = new File("plugins/BetterCrafting/playerdatas",playeruuid+".yml");
		FileConfiguration pfile;
		// Loaded before the existence check; for a new player it is empty and gets filled below.
		pfile = YamlConfiguration.loadConfiguration(playerfile);
		if(!playerfile.exists()){
			try {
				//創建資料檔
				playerfile.createNewFile();
				pfile.set("Data.Name", playername);
				pfile.set("Data.Language", Main.plugin.getConfig().getString("Language"));
				pfile.save(playerfile);
			} catch (IOException e) {
				// A failed write is only printed; the login still goes ahead.
				e.printStackTrace();
			}
		}
    }
}
