// Stand-in for the Bukkit API (stubs/): loads one plugin, keeps its listeners and commands.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Server server;
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private File file;
	private JavaPlugin plugin;
	private boolean enabled;

	public PluginManager(Server server) {
		this.server = server;
	}

	/**
	 * Loads the plugin from its jar or class folder in a class loader of its own, which looks in
	 * the plugin first, so each load starts with fresh static fields; then enables it.
	 */
	public JavaPlugin loadPlugin(File pluginFile) throws IOException, ReflectiveOperationException {
		file = pluginFile;
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, PluginManager.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					if (loaded != null) {
						return loaded;
					}
					try {
						return findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		URL yml = loader.findResource("plugin.yml");
		if (yml == null) {
			throw new IOException("no plugin.yml in " + file);
		}
		PluginDescriptionFile description;
		try (InputStream in = yml.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(server, description);
		for (Map.Entry<String, String> command : description.getCommands().entrySet()) {
			commands.put(command.getKey(), new PluginCommand(command.getKey(), command.getValue()));
		}
		server.getConsoleSender().sendMessage("Enabling " + description.getName() + " v" + description.getVersion());
		// Unlike Bukkit, whose loadPlugin only loads and leaves onEnable to a separate
		// enablePlugin call, this method also enables the plugin.
		enabled = true;
		plugin.onEnable();
		return plugin;
	}

	/** Disables the plugin and loads it again from the same file. */
	public void reload() throws IOException, ReflectiveOperationException {
		disablePlugin(plugin);
		loadPlugin(file);
	}

	public void disablePlugin(Plugin target) {
		if (target != plugin || !enabled) {
			return;
		}
		enabled = false;
		server.getConsoleSender().sendMessage("Disabling " + plugin.getDescription().getName());
		plugin.onDisable();
		handlers.clear();
		commands.clear();
		server.getScheduler().cancelTasks();
	}

	/**
	 * The owner is ignored and only public methods are scanned; Bukkit also registers declared
	 * non-public handlers and keeps each handler's priority and ignoreCancelled setting.
	 */
	public void registerEvents(Listener listener, Plugin owner) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	/** Hands the event to every handler that takes it; a handler's exception is reported and skipped. */
	public void callEvent(Event event) {
		// Handlers run in registration order with no priority sorting or cancellation check,
		// unlike Bukkit.
		for (Map.Entry<Listener, Method> handler : new ArrayList<>(handlers)) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
					server.getConsoleSender().sendMessage("Could not pass event " + event.getClass().getSimpleName() + ": " + cause);
					cause.printStackTrace();
				}
			}
		}
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
}
