/*
 * Stand-in server, not a Minecraft server: it loads the plug-in jars in plugins/, enables them and
 * drives them from console lines, one action a line, doing the host's part and no more.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads plug-ins by their plugin.yml, then turns each console line into one action: a server step
 * (join, op, give, setblock, a console command) or, after a player's name, that player's command,
 * tab completion, window click, drag, block action or screen dump, firing the Bukkit event and,
 * for clicks, drags and block breaks, doing the default outcome only when no listener cancels.
 */
public class StandInServer extends Server {

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();

	public StandInServer() {
		Bukkit.setServer(this);
	}

	/** Run in the server's folder: loads plugins/*.jar, then reads console lines until stop. */
	public static void main(String[] args) throws IOException {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		StandInServer server = new StandInServer();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				try {
					server.load(jar);
				} catch (Exception e) {
					System.out.println("Cannot load " + jar + ": " + e);
				}
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.handle(line);
		}
		server.stop();
	}

	/** Loads a plug-in jar (or classes folder) by its plugin.yml and enables it; its data folder is plugins/NAME. */
	public JavaPlugin load(File jar) throws IOException, ReflectiveOperationException {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<?, ?> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, PluginCommand> own = new HashMap<>();
		if (description.get("commands") instanceof Map) {
			for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
				own.put(name.toString(), new PluginCommand(name.toString()));
			}
		}
		// Each plug-in is enabled as soon as it is loaded, in file name order, with no depend or
		// softdepend ordering as a Bukkit server gives.
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", (String) description.get("name")), own);
		// A command declared by two plug-ins goes to the one loaded later, with no plugin-prefixed
		// name kept for the other.
		commands.putAll(own);
		plugins.add(plugin);
		System.out.println("Enabling " + description.get("name") + " " + description.get("version"));
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		System.out.println("Server stopped");
	}

	/** Carries out one console line, then runs one tick. */
	public void handle(String line) {
		String[] words = line.trim().split(" +");
		try {
			Player player = players.get(words[0]);
			if (player != null && words.length > 1) {
				act(player, words, line.stripLeading().substring(words[0].length()).stripLeading());
			} else if (words[0].equals("join")) {
				player = new Player(words[1], UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[1]).getBytes(StandardCharsets.UTF_8)));
				players.put(words[1], player);
				// The login event's outcome is not checked and no join event follows, unlike a
				// Bukkit server.
				getPluginManager().callEvent(new PlayerLoginEvent(player));
				System.out.println(words[1] + " joined the game");
			} else if (words[0].equals("op")) {
				player(words[1]).setOp(true);
			} else if (words[0].equals("give")) {
				player(words[1]).getInventory().addItem(new ItemStack(material(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1));
			} else if (words[0].equals("setblock")) {
				block(words, 1).setType(material(words[4]));
			} else if (!words[0].isEmpty()) {
				command(getConsoleSender(), line.trim().replaceFirst("^/", ""), false);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			System.out.println("Cannot do that: " + e.getMessage());
		}
		// One tick passes per console line, not twenty a second as on a real server.
		tick();
	}

	private void act(Player player, String[] words, String rest) {
		switch (words[1].startsWith("/") ? "/" : words[1]) {
		case "/":
			command(player, rest.substring(1), false);
			break;
		case "tab":
			command(player, rest.substring(rest.indexOf('/') + 1), true);
			break;
		case "click":
			click(player, Integer.parseInt(words[2]));
			break;
		case "doubleclick":
			collect(player, Integer.parseInt(words[2]));
			break;
		case "drag":
			drag(player, Arrays.copyOfRange(words, 2, words.length));
			break;
		case "close":
			player.closeInventory();
			break;
		case "sneak":
			player.setSneaking(words[2].equals("on"));
			break;
		case "look":
			player.lookAt(block(words, 2));
			break;
		case "rightclick":
			getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(words, 2)));
			break;
		case "break":
			Block block = block(words, 2);
			if (!call(new BlockBreakEvent(block, player))) {
				System.out.println(player.getName() + " broke " + block.getType() + " at " + String.join(" ", Arrays.copyOfRange(words, 2, 5)));
				// The block just turns to air and drops no items, unlike a Bukkit server in
				// survival mode.
				block.setType(Material.AIR);
			}
			break;
		case "show":
			show(player);
			break;
		default:
			throw new IllegalArgumentException("no action " + words[1]);
		}
	}

	/** Runs a command line (without its slash), or prints what its tab completer offers. */
	private void command(CommandSender sender, String text, boolean tab) {
		String[] parts = tab ? text.split(" ", -1) : text.trim().split(" +");
		PluginCommand command = commands.get(parts[0].toLowerCase());
		String[] args = Arrays.copyOfRange(parts, 1, parts.length);
		if (command == null) {
			System.out.println("Unknown command: " + parts[0]);
		} else if (tab) {
			System.out.println("Completions: " + command.tabComplete(sender, parts[0], args));
		} else {
			command.execute(sender, parts[0], args);
		}
	}

	/** A left click: unless cancelled, merges the cursor into a similar stack, else swaps them. */
	private void click(Player player, int rawSlot) {
		InventoryView view = openView(player);
		ItemStack item = view.getItem(rawSlot);
		ItemStack cursor = player.getItemOnCursor();
		// Only left clicks with these three outcomes are modelled; a real server reports many more
		// actions, such as half pickups and shift clicks.
		InventoryAction action = cursor == null ? InventoryAction.PICKUP_ALL
				: item == null || cursor.isSimilar(item) ? InventoryAction.PLACE_ALL : InventoryAction.SWAP_WITH_CURSOR;
		if (call(new InventoryClickEvent(view, rawSlot, action))) {
			return;
		}
		if (cursor != null && cursor.isSimilar(item)) {
			int moved = Math.min(cursor.getAmount(), item.getType().getMaxStackSize() - item.getAmount());
			item.setAmount(item.getAmount() + moved);
			cursor.setAmount(cursor.getAmount() - moved);
			player.setItemOnCursor(cursor.getAmount() > 0 ? cursor : null);
		} else {
			view.setItem(rawSlot, cursor);
			player.setItemOnCursor(item);
		}
	}

	/** A double click with an item on the cursor: unless cancelled, fills it from the similar stacks of the window. */
	private void collect(Player player, int rawSlot) {
		InventoryView view = openView(player);
		ItemStack cursor = player.getItemOnCursor();
		if (cursor == null || call(new InventoryClickEvent(view, rawSlot, InventoryAction.COLLECT_TO_CURSOR))) {
			return;
		}
		int slots = view.getTopInventory().getSize() + view.getBottomInventory().getSize();
		for (int slot = 0; slot < slots && cursor.getAmount() < cursor.getType().getMaxStackSize(); slot++) {
			ItemStack item = view.getItem(slot);
			if (cursor.isSimilar(item)) {
				int moved = Math.min(item.getAmount(), cursor.getType().getMaxStackSize() - cursor.getAmount());
				cursor.setAmount(cursor.getAmount() + moved);
				item.setAmount(item.getAmount() - moved);
				view.setItem(slot, item);
			}
		}
	}

	/** Unless cancelled, spreads the cursor evenly over the slots that are empty or hold the same item. */
	private void drag(Player player, String[] slots) {
		InventoryView view = openView(player);
		ItemStack cursor = player.getItemOnCursor();
		if (call(new InventoryDragEvent(view)) || cursor == null) {
			return;
		}
		int each = cursor.getAmount() / slots.length;
		for (String slot : slots) {
			int rawSlot = Integer.parseInt(slot);
			ItemStack item = view.getItem(rawSlot);
			if (item == null || item.isSimilar(cursor)) {
				int have = item == null ? 0 : item.getAmount();
				int put = Math.max(0, Math.min(each, cursor.getType().getMaxStackSize() - have));
				ItemStack placed = cursor.clone();
				placed.setAmount(have + put);
				view.setItem(rawSlot, placed);
				cursor.setAmount(cursor.getAmount() - put);
			}
		}
		player.setItemOnCursor(cursor.getAmount() > 0 ? cursor : null);
	}

	/** What the player's screen shows: the window, the cursor and the inventory, by raw slot. */
	private void show(Player player) {
		InventoryView view = player.getOpenInventory();
		int offset = 0;
		if (view == null) {
			System.out.println("No window open");
		} else {
			System.out.println("Window: " + view.getTitle());
			list(view.getTopInventory(), 0);
			offset = view.getTopInventory().getSize();
		}
		System.out.println("Cursor: " + describe(player.getItemOnCursor()));
		System.out.println("Inventory:");
		list(player.getInventory(), offset);
	}

	private static void list(Inventory inventory, int offset) {
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				System.out.println("  " + (offset + slot) + ": " + describe(inventory.getItem(slot)));
			}
		}
	}

	private static String describe(ItemStack item) {
		if (item == null) {
			return "empty";
		}
		String name = item.getItemMeta().getDisplayName();
		return item.getType() + " x" + item.getAmount() + (name == null ? "" : " \"" + name + "\"");
	}

	/** Calls the event and tells whether a listener cancelled it. */
	private boolean call(Event event) {
		getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private InventoryView openView(Player player) {
		if (player.getOpenInventory() == null) {
			throw new IllegalArgumentException(player.getName() + " has no window open");
		}
		return player.getOpenInventory();
	}

	private Player player(String name) {
		if (!players.containsKey(name)) {
			throw new IllegalArgumentException("no player " + name);
		}
		return players.get(name);
	}

	private Block block(String[] words, int from) {
		return getWorld("world").getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	private static Material material(String name) {
		return Material.valueOf(name.toUpperCase());
	}
}
