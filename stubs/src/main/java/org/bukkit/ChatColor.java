// Bukkit stand-in
package org.bukkit;

public enum ChatColor {
	/**
	 * Defines no colours, unlike Bukkit.
	 */
	;
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
	}
}
