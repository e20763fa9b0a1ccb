// Bukkit stand-in
package org.bukkit.potion;

public class PotionEffect {
	private final String text;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) { text = type + " " + duration + " " + amplifier; }

	/**
	 * Format differs from Bukkit's toString.
	 */
	public String toString() { return text; }
}
