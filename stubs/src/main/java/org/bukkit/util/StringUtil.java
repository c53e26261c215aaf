/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.util;

import java.util.Collection;

public final class StringUtil {

	private StringUtil() {
	}

	/** Adds to collection each of originals that starts with token, in any case, and returns it. */
	public static <T extends Collection<? super String>> T copyPartialMatches(String token, Iterable<String> originals, T collection) {
		for (String original : originals) {
			if (original.regionMatches(true, 0, token, 0, token.length())) {
				collection.add(original);
			}
		}
		return collection;
	}
}
