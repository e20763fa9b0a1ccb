// Bukkit stand-in
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }

	/**
	 * Replaces any earlier server, unlike Bukkit, which throws if one is already set.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }

	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
}
