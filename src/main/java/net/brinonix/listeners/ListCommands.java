/*
 * Writes a default list of six command names under the "Commandos" key and saves the config to
 * plugin.rutaConfig, but only when the config reports no such key, so an existing list is kept.
 */
package net.brinonix.listeners;

import java.io.IOException;
import java.util.Arrays;

import net.brinonix.main.Main;

import org.bukkit.configuration.file.FileConfiguration;

public class ListCommands {

	private Main plugin;
	
	public ListCommands(Main plugin) {
		this.plugin = plugin;
	}
	
	public void generateCommandBlacklist() throws IOException {
		FileConfiguration cfg = this.plugin.getConfig();
		if(!cfg.contains("Commandos")) {
			cfg.set("Commandos", Arrays.asList("pl", "plugins", "ver", "version", "about", "?"));
			cfg.save(this.plugin.rutaConfig);
		}
	}
}
