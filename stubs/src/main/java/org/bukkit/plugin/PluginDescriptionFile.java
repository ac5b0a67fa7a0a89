// Stand-in for the Bukkit API (stubs/): what a plugin's plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	/**
	 * No checks here: Bukkit throws InvalidDescriptionException when name, version or main is
	 * missing, while these getters return the text "null".
	 */
	public PluginDescriptionFile(InputStream in) {
		yaml = new Yaml().load(in);
	}

	public String getName() {
		return String.valueOf(yaml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	@SuppressWarnings("unchecked")
	public List<String> getAuthors() {
		Object authors = yaml.containsKey("authors") ? yaml.get("authors") : yaml.get("author");
		return authors instanceof List ? new ArrayList<>((List<String>) authors)
				: authors == null ? new ArrayList<>() : Collections.singletonList(authors.toString());
	}

	/** Each command's name and usage text. */
	@SuppressWarnings("unchecked")
	public Map<String, String> getCommands() {
		Map<String, String> usages = new LinkedHashMap<>();
		Object commands = yaml.get("commands");
		if (commands instanceof Map) {
			for (Map.Entry<String, Object> command : ((Map<String, Object>) commands).entrySet()) {
				Object usage = command.getValue() instanceof Map ? ((Map<String, Object>) command.getValue()).get("usage") : null;
				usages.put(command.getKey(), usage == null ? null : usage.toString());
			}
		}
		return usages;
	}
}
