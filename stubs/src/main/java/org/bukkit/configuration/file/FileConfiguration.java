// Bukkit stand-in
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> root;
	private final FileConfiguration defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfiguration(InputStream yaml, FileConfiguration defaults) {
		Map<String, Object> loaded = yaml == null ? null : new Yaml().load(yaml);
		this.root = loaded == null ? new LinkedHashMap<>() : loaded;
		this.defaults = defaults;
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public boolean contains(String path) { return get(path) != null; }

	public String getString(String path) { return Objects.toString(get(path), null); }

	public List<String> getStringList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<String>) value : new ArrayList<>();
	}

	/**
	 * Stores the whole path as one top-level key, unlike Bukkit, which splits dotted paths into
	 * nested sections.
	 */
	public void set(String path, Object value) { root.put(path, value); }

	public FileConfigurationOptions options() { return options; }

	public void save(String path) throws IOException {
		if (options.copyDefaults) defaults.root.forEach(root::putIfAbsent);
		new File(path).getParentFile().mkdirs();
		Files.write(new File(path).toPath(), new Yaml().dump(root).getBytes("UTF-8"));
	}
}
