/*
 * Copies the bundled zh_CN and en_US language files into plugins/BetterCrafting/lang only when
 * each is absent, leaving existing files untouched.
 */
package net.RenriVan.BetterCrafting.File;

import java.io.File;

import net.RenriVan.BetterCrafting.Main;

public class LanguageFile {
//创建默认语言文件
	public static void createDefaultLanguageFile() {
		File zh_cn = new File("plugins/BetterCrafting/lang/", "zh_CN.yml");
	    File en_us = new File("plugins/BetterCrafting/lang/", "en_US.yml");
	    if (!zh_cn.exists())
	    {
	      Main.plugin.saveResource("lang/zh_CN.yml", false);
	    }
	    if (!en_us.exists()) {
	      Main.plugin.saveResource("lang/en_US.yml", false);
	    }
	}
}
