/* Stand-in for the Bukkit API, written from what the plug-in calls; not the real API. */
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class Location {

	private final World world;
	private final double x;
	private final double y;
	private final double z;
	private final float yaw;
	private final float pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("world", world.getName());
		map.put("x", x);
		map.put("y", y);
		map.put("z", z);
		map.put("yaw", yaw);
		map.put("pitch", pitch);
		return map;
	}

	/**
	 * An unknown world name gives a null world here, where Bukkit throws IllegalArgumentException.
	 */
	public static Location deserialize(Map<?, ?> map) {
		return new Location(Bukkit.getWorld((String) map.get("world")), number(map, "x"), number(map, "y"),
				number(map, "z"), (float) number(map, "yaw"), (float) number(map, "pitch"));
	}

	private static double number(Map<?, ?> map, String key) {
		return ((Number) map.get(key)).doubleValue();
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Location)) {
			return false;
		}
		Location o = (Location) other;
		return world == o.world && x == o.x && y == o.y && z == o.z && yaw == o.yaw && pitch == o.pitch;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, x, y, z, yaw, pitch);
	}
}
