/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/**
 * Values under dotted paths of string keys. Item stacks and locations are kept as the maps they
 * save as, and read back from them.
 */
public abstract class FileConfiguration {

	protected Map<String, Object> root = new LinkedHashMap<>();

	/**
	 * Nested sections come back as plain Map objects, where Bukkit gives a ConfigurationSection.
	 */
	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = node.get(keys[i]);
			if (!(child instanceof Map)) {
				if (value == null) {
					return;
				}
				child = new LinkedHashMap<String, Object>();
				node.put(keys[i], child);
			}
			node = (Map<String, Object>) child;
		}
		String key = keys[keys.length - 1];
		if (value == null) {
			node.remove(key);
		} else if (value instanceof ItemStack) {
			node.put(key, ((ItemStack) value).serialize());
		} else if (value instanceof Location) {
			node.put(key, ((Location) value).serialize());
		} else if (value instanceof List) {
			node.put(key, new ArrayList<>((List<?>) value));
		} else {
			node.put(key, value);
		}
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/**
	 * Every element becomes String.valueOf of it, null included, whereas Bukkit keeps only strings
	 * and primitive wrappers.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object values = get(path);
		if (values instanceof List) {
			for (Object value : (List<?>) values) {
				list.add(String.valueOf(value));
			}
		}
		return list;
	}

	public ItemStack getItemStack(String path) {
		Object value = get(path);
		return value instanceof Map ? ItemStack.deserialize((Map<?, ?>) value) : null;
	}

	public Location getLocation(String path) {
		Object value = get(path);
		return value instanceof Map ? Location.deserialize((Map<?, ?>) value) : null;
	}

	public abstract void save(File file) throws IOException;
}
