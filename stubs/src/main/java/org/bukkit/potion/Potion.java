// Bukkit stand-in
package org.bukkit.potion;

public class Potion {
	public static PotionBrewer getBrewer() {
		// Builds effects directly; Bukkit returns the server-installed brewer.
		return PotionEffect::new;
	}
}
