// Bukkit stand-in
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	/**
	 * Reads plugin.yml itself, unlike Bukkit, where the plugin loader supplies the description.
	 */
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	private final File configFile = new File(getDataFolder(), "config.yml");
	private FileConfiguration config;

	public Server getServer() { return Bukkit.getServer(); }

	public File getDataFolder() { return new File("plugins", getName()); }

	public PluginDescriptionFile getDescription() { return description; }

	public String getName() { return description.getName(); }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile.getPath());
		} catch (IOException e) {
			// Rethrows the error, unlike Bukkit, which logs the failure and carries on.
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig() {
		try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : null) {
			config = new FileConfiguration(in, new FileConfiguration(getClass().getResourceAsStream("/config.yml"), null));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
