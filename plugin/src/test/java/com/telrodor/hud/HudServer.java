package com.telrodor.hud;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_16_R1.CraftServer;
import org.bukkit.craftbukkit.v1_16_R1.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Assertions;

/**
 * The stand-in server in the tests' working folder (target/server) with a fresh plugins/ folder and
 * the plugin loaded from target/classes in a class loader of its own, as the server loads a jar.
 */
final class HudServer {
	static final File CONFIG = new File("plugins/HUD/config.yml");
	static final File DATA = new File("plugins/HUD/data.yml");

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	final CraftServer server;
	final JavaPlugin plugin;

	private HudServer(Function<PrintStream, CraftServer> kind) throws Exception {
		delete(new File("plugins"));
		server = kind.apply(new PrintStream(output, true, "UTF-8"));
		plugin = server.getPluginManager().loadPlugin(new File(System.getProperty("hud.plugin")));
	}

	static HudServer start() throws Exception {
		return new HudServer(CraftServer::new);
	}

	static HudServer start(Function<PrintStream, CraftServer> kind) throws Exception {
		return new HudServer(kind);
	}

	/** What was printed since the last run, or since the start. */
	String output() {
		String text = new String(output.toByteArray(), StandardCharsets.UTF_8);
		output.reset();
		return text;
	}

	/** Does the console actions, each a line, and returns what was printed. */
	String run(String... actions) {
		output();
		for (String action : actions) {
			for (String line : action.split("\n")) {
				server.perform(line);
			}
		}
		return output();
	}

	/** Console lines for separate sneaks, a tick pressed and a tick released each. */
	static String sneaks(String name, int count) {
		StringBuilder lines = new StringBuilder();
		for (int i = 0; i < count; i++) {
			lines.append("sneak ").append(name).append(" on\ntick\nsneak ").append(name).append(" off\ntick\n");
		}
		return lines.toString();
	}

	/** Joins an op holding a compass and switches Coords on. */
	String coords(String name) {
		return run("join " + name, "op " + name, "hold " + name + " COMPASS", sneaks(name, 10), "tick");
	}

	/** Joins an op, names a compass Home at an anvil at 100 64 100 and switches Radar on with it. */
	String radarHome(String name) {
		run("join " + name, "op " + name, "hold " + name + " COMPASS", "clickblock " + name + " ANVIL 100 64 100",
				"anvil " + name + " Home", sneaks(name, 10), "tick");
		return jumps(name, 4);
	}

	/** Jumps in place, each jump after the 15-tick switch cooldown. */
	String jumps(String name, int count) {
		Location at = player(name).getLocation();
		String place = " " + at.getX() + " " + at.getY() + " " + at.getZ();
		String above = " " + at.getX() + " " + (at.getY() + 1) + " " + at.getZ();
		StringBuilder lines = new StringBuilder();
		for (int i = 0; i < count; i++) {
			lines.append("move ").append(name).append(above).append("\ntick 15\nmove ").append(name).append(place).append('\n');
		}
		return run(lines.toString());
	}

	/** Sets one key in config.yml. */
	void config(String key, boolean value) throws Exception {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
		config.set(key, value);
		config.save(CONFIG);
	}

	static void assertHas(String output, String... texts) {
		for (String text : texts) {
			Assertions.assertTrue(output.contains(text), () -> "no '" + text + "' in:\n" + output);
		}
	}

	CraftPlayer player(String name) {
		return server.getPlayer(name);
	}

	/** The player's value under data.yml's Player.<uuid>.key. */
	Object data(String name, String key) {
		return YamlConfiguration.loadConfiguration(DATA).get("Player." + player(name).getUniqueId() + "." + key);
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
