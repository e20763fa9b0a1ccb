// Bukkit stand-in
package org.bukkit.potion;

public interface PotionBrewer {
	PotionEffect createEffect(PotionEffectType potion, int duration, int amplifier);
}
