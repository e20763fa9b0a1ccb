// ProtocolLib stand-in
package com.comphenix.protocol;

import org.bukkit.Bukkit;

public class ProtocolLibrary {
	/**
	 * Returns the Bukkit server as a cast, unlike ProtocolLib, which supplies its own manager.
	 */
	public static ProtocolManager getProtocolManager() {
		return (ProtocolManager) Bukkit.getServer();
	}
}
