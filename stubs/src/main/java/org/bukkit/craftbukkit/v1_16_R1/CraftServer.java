// Stand-in for the CraftBukkit server (stubs/), not a rebuilt one: three worlds, players, one
// plugin, its events, commands and tick scheduler, driven by a console that reads one action a
// line. Its package names the server version, v1_16_R1, which the plugin reads.
package org.bukkit.craftbukkit.v1_16_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_16_R1.entity.CraftPlayer;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer implements Server {
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager(this);
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Map<String, CraftPlayer> offline = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public void sendMessage(String message) {
			print("console", message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	/** A server whose players and console print to out; the plugin writes under ./plugins. */
	public CraftServer(PrintStream out) {
		this.out = out;
		worlds.put("normal", new World("world", World.Environment.NORMAL));
		worlds.put("nether", new World("world_nether", World.Environment.NETHER));
		worlds.put("the_end", new World("world_the_end", World.Environment.THE_END));
		new File("plugins").mkdirs();
		Bukkit.setServer(this);
	}

	/** Start: java -jar server.jar PLUGIN_JAR, then one action a line on standard input. */
	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		if (args.length != 1) {
			System.err.println("usage: java -jar server.jar <plugin jar>");
			System.exit(2);
		}
		CraftServer server = new CraftServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.getPluginManager().loadPlugin(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.perform(line);
		}
	}

	@Override
	public String getVersion() {
		return "stand-in (MC: 1.16.1)";
	}

	@Override
	public CommandSender getConsoleSender() {
		return console;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	/**
	 * An exact, case-sensitive lookup here, whereas CraftBukkit's getPlayer also matches a
	 * case-insensitive name prefix.
	 */
	public CraftPlayer getPlayer(String name) {
		return players.get(name);
	}

	public boolean isOp(String name) {
		return ops.contains(name);
	}

	/** Prints what the tagged receiver gets, a line at a time, colour codes written as &x. */
	public void print(String tag, String text) {
		for (String line : text.replace('\u00a7', '&').split("\n")) {
			if (!line.isEmpty()) {
				out.println("[" + tag + "] " + line);
			}
		}
	}

	/** Does one console action; a '#' starts a comment. */
	public void perform(String line) {
		String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
		if (words[0].isEmpty()) {
			return;
		}
		try {
			if (!act(words)) {
				print("console", "Unknown action: " + line.trim());
			}
		} catch (IOException | ReflectiveOperationException | RuntimeException e) {
			print("console", "Could not do '" + line.trim() + "': " + e);
		}
	}

	private boolean act(String[] words) throws IOException, ReflectiveOperationException {
		switch (words[0]) {
		case "time":
			for (World world : worlds.values()) {
				world.setFullTime(Long.parseLong(words[1]));
			}
			return true;
		case "weather":
			for (World world : worlds.values()) {
				world.setStorm(!words[1].equals("clear"));
				world.setThundering(words[1].equals("thunder"));
			}
			return true;
		case "spawn":
			worlds.get("normal").setSpawnLocation(number(words[1]), number(words[2]), number(words[3]));
			return true;
		case "tick":
			for (int i = words.length > 1 ? number(words[1]) : 1; i > 0; i--) {
				for (World world : worlds.values()) {
					world.setFullTime(world.getFullTime() + 1);
				}
				scheduler.tick();
			}
			return true;
		case "reload":
			pluginManager.reload();
			return true;
		case "console":
			dispatch(console, rest(words, 1));
			return true;
		case "op":
			ops.add(words[1]);
			return true;
		case "join":
			if (players.containsKey(words[1])) {
				throw new IllegalArgumentException(words[1] + " is online already");
			}
			CraftPlayer joined = offline.containsKey(words[1]) ? offline.remove(words[1]).rejoin()
					: new CraftPlayer(this, words[1], worlds.get("normal").getSpawnLocation());
			players.put(words[1], joined);
			pluginManager.callEvent(new PlayerJoinEvent(joined));
			return true;
		default:
			return words.length > 1 && act(player(words[1]), words);
		}
	}

	private boolean act(CraftPlayer p, String[] words) {
		Location at = p.getLocation();
		switch (words[0]) {
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(p));
			offline.put(p.getName(), players.remove(p.getName()));
			return true;
		case "cmd":
			dispatch(p, rest(words, 2));
			return true;
		case "give":
			p.getInventory().addItem(item(words));
			return true;
		case "hold":
			p.getInventory().setItemInMainHand(item(words));
			return true;
		case "drop":
			ItemStack dropped = p.getInventory().takeItemInMainHand();
			if (dropped != null) {
				pluginManager.callEvent(new PlayerDropItemEvent(p, new Item(dropped)));
			}
			return true;
		case "chest":
			ItemStack stored = p.getInventory().takeItemInMainHand();
			if (stored != null) {
				p.getEnderChest().addItem(stored);
			}
			return true;
		case "clear":
			p.getInventory().clear();
			return true;
		case "sneak":
			p.setSneaking(words[2].equals("on"));
			return true;
		case "fly":
			p.setFlying(words[2].equals("on"));
			return true;
		case "move":
			Location to = new Location(p.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4]), at.getYaw());
			pluginManager.callEvent(new PlayerMoveEvent(p, at, to));
			p.teleport(to);
			return true;
		case "look":
			p.teleport(new Location(at.getWorld(), at.getX(), at.getY(), at.getZ(), Float.parseFloat(words[2])));
			return true;
		case "world":
			World world = worlds.get(words[2]);
			if (world == null) {
				throw new IllegalArgumentException("no world " + words[2]);
			}
			p.teleport(new Location(world, at.getX(), at.getY(), at.getZ(), at.getYaw()));
			return true;
		case "click":
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, null));
			return true;
		case "clickblock":
			Block block = new Block(material(words[2]), p.getWorld(), number(words[3]), number(words[4]), number(words[5]));
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block));
			return true;
		case "anvil":
			anvil(p, rest(words, 2));
			return true;
		case "ping":
			p.getHandle().ping = number(words[2]);
			return true;
		case "inv":
			print(p.getName() + " inv", "hand: " + p.getItemInHand() + " | inventory: " + p.getInventory().getStacks()
					+ " | ender chest: " + p.getEnderChest().getStacks());
			return true;
		default:
			return false;
		}
	}

	/** Runs a command line as the sender would type it. */
	private void dispatch(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		PluginCommand command = pluginManager.getCommand(words[0].toLowerCase(Locale.ROOT));
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Puts the held stack into an anvil and takes it back renamed from the result slot. */
	private void anvil(CraftPlayer p, String name) {
		ItemStack input = p.getInventory().takeItemInMainHand();
		if (input == null) {
			throw new IllegalArgumentException(p.getName() + " holds nothing");
		}
		ItemStack result = new ItemStack(input.getType(), input.getAmount());
		ItemMeta meta = input.getItemMeta();
		meta.setDisplayName(name);
		result.setItemMeta(meta);
		InventoryClickEvent click = new InventoryClickEvent(p, new Inventory(InventoryType.ANVIL, 3), InventoryType.SlotType.RESULT, result);
		pluginManager.callEvent(click);
		p.getInventory().setItemInMainHand(click.getCurrentItem());
	}

	private CraftPlayer player(String name) {
		CraftPlayer p = players.get(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	/** MATERIAL [NAME...] from the third word on. */
	private static ItemStack item(String[] words) {
		ItemStack item = new ItemStack(material(words[2]));
		if (words.length > 3) {
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(rest(words, 3));
			item.setItemMeta(meta);
		}
		return item;
	}

	private static Material material(String name) {
		Material material = Material.matchMaterial(name);
		if (material == null) {
			throw new IllegalArgumentException("no material " + name);
		}
		return material;
	}

	private static int number(String word) {
		return Integer.parseInt(word);
	}

	private static String rest(String[] words, int from) {
		return String.join(" ", Arrays.copyOfRange(words, from, words.length));
	}
}
