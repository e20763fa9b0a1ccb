/*
 * Blocks player commands that match a configured blacklist. onCommand reads the config fresh on
 * every typed command, so a reload takes effect at once. On a match it plays a sound, sends the
 * "NoPermission" lines and cancels the command. When enabled in config, it also shows a title and
 * applies blindness and slowness.
 */
package net.brinonix.listeners;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import net.brinonix.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffectType;

public class CommandListener implements Listener {

	/**
	 * Owning plugin, used only to fetch its current configuration.
	 */
	private Main plugin;
	
	public CommandListener(Main plugin) {
        this.plugin = plugin;
    } 
	
	@SuppressWarnings("static-access")
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
    
    	FileConfiguration cfg = this.plugin.getConfig();

    	// Each entry is matched case-insensitively as a substring of the message with a leading
    	// slash, so an entry "pl" also catches "/plugins". The loop does not stop at a match, so
    	// every matching entry repeats the sound, messages and effects.
    	for(int i = 0; i < cfg.getStringList("Commandos").size(); i++){

    		String blockedCommand = cfg.getStringList("Commandos").get(i);
    		
    		String command = e.getMessage();

    	     if(command.toUpperCase().contains("/" + blockedCommand.toUpperCase())){
    	    	 
    	              e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ANVIL_BREAK, 10, 10);

    	    	  		List<String> msg = cfg.getStringList("NoPermission");
						for(int f = 0; f < msg.size(); f++ ){
							String texto = msg.get(f);
							// Placeholders are filled in first, then '&' codes become colors, then
							// tokens are swapped, so "&c<x> Blocked" becomes "§c✘ Blocked".
							String mensaje = PlaceholderAPI.setPlaceholders(p, texto);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', mensaje)
										.replaceAll("<x>", "✘").replaceAll("<a>", "⬑")
										);
    	    	  			}
						
						
						// Cancelling here keeps the server from running the command, whatever the
						// title and potion settings are.
						e.setCancelled(true);
						
						//Comprovar si los Titulos estan Activados
				        // "Titles.Enable" must exist and equal exactly "true"; any other text
				        // disables titles.
				        if(cfg.getString("Titles.Enable").equals("true")) {
				        		
	        	    	  		 String title = PlaceholderAPI.setPlaceholders(p, cfg.getString("Titles.Title"));

	        	    	  		String subtitle = cfg.getString("Titles.Subtitle");
	        	    	  		 subtitle = PlaceholderAPI.setPlaceholders(p, subtitle);
	        	    	  		
	        	    	  		 // Only the subtitle also maps <1> and <2> to » and «; the title
	        	    	  		 // maps only <x>.
	        	    	  		 p.sendTitle(ChatColor.translateAlternateColorCodes('&', title
	        	    	  				 .replaceAll("<x>", "✘")
	        	    	  				 ), 
	        	    	  				ChatColor.translateAlternateColorCodes('&', 
        	    	  				subtitle
	        	    	  				 .replaceAll("<x>", "✘")
	        	    	  				 .replaceAll("<a>", "⬑")
	        	    	  				 .replaceAll("<1>", "»") 
	        	    	  				 .replaceAll("<2>", "«")
	        	    	  				 )
								);


	        	    	  		e.setCancelled(true);
				        }
	        	    	  		
	        	    	  		
	        	    	  		//Comprovar si los efectos de pociones estan activados
	        	    	  		if(cfg.getString("PotionEffects.Enable").equals("true")) {
	        	    	  			
	        	    	  			// Durations are in ticks, so at 20 ticks per second blindness
	        	    	  			// lasts 500 ticks (25 s) and slowness 200 ticks (10 s); the
	        	    	  			// third argument is the amplifier.
	        	    	  			e.getPlayer().addPotionEffect(Potion.getBrewer().createEffect(PotionEffectType.BLINDNESS, 500, 500));
	        	    	  			e.getPlayer().addPotionEffect(Potion.getBrewer().createEffect(PotionEffectType.SLOW, 200, 200));
	        	    	  			
	        	    	  			e.setCancelled(true);
	        	    	  		}
						
	    	  	  
    	          }
              }
}
}
