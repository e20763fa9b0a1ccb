// Bukkit stand-in
package org.bukkit.potion;

public class PotionEffectType {
	public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS"), SLOW = new PotionEffectType("SLOW");
	private final String name;

	private PotionEffectType(String name) { this.name = name; }

	/**
	 * Bare name; Bukkit's toString adds the id.
	 */
	public String toString() { return name; }
}
