// Bukkit stand-in
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

public class PluginDescriptionFile {
	private final Map<String, Object> map;

	/**
	 * Unlike Bukkit, this does not require name, version and main.
	 */
	public PluginDescriptionFile(InputStream stream) { map = new org.yaml.snakeyaml.Yaml().load(stream); }

	public String getName() { return (String) map.get("name"); }

	public String getVersion() { return (String) map.get("version"); }

	public String getMain() { return (String) map.get("main"); }

	public Map<String, Map<String, Object>> getCommands() { return (Map<String, Map<String, Object>>) map.get("commands"); }
}
