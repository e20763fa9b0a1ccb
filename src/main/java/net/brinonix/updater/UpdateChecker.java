/*
 * Fetches the first line from an update URL built from a base and a resource id, and reports
 * whether it differs from the running plugin's version.
 */
package net.brinonix.updater;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

	private JavaPlugin plugin;
	private int resourceId;
	
	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}
	
	public boolean checkForUpdates() throws IOException {
		String url = System.getProperty("blockcmds.updates", "https://api.spigotmc.org/legacy/update.php?resource=") + this.resourceId;
		try (Scanner scanner = new Scanner(new URL(url).openStream())) {
			// Only an exact string match counts as current, so any difference, older or newer,
			// reports an update; an empty reply throws NoSuchElementException.
			return !scanner.nextLine().equals(this.plugin.getDescription().getVersion());
		}
	}
}
