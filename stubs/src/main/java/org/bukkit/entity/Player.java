// Bukkit stand-in
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.potion.PotionEffect;

public interface Player extends org.bukkit.command.CommandSender {
	Location getLocation();

	void playSound(Location location, Sound sound, float volume, float pitch);

	void sendTitle(String title, String subtitle);

	boolean addPotionEffect(PotionEffect effect);
}
