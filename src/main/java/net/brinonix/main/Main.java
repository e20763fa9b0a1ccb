/*
 * Plugin entry point that wires up command blocking and tab-completion hiding. onEnable runs its
 * steps in sequence: it registers the command listener, writes the default config on first start,
 * builds the command blacklist through ListCommands, checks for updates, warns if ProtocolLib is
 * absent, and installs the packet filter. The /cmd command lets holders of blockcmds.reload reload
 * the config or view help.
 */
package net.brinonix.main;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import java.io.File;
import java.io.IOException;

import net.brinonix.listeners.CommandListener;
import net.brinonix.listeners.ListCommands;
import net.brinonix.updater.UpdateChecker;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	/**
	 * Set only when ProtocolLib is installed; it stays null otherwise.
	 */
	private ProtocolManager protocolManager;
	
	
	/**
	 * Path of config.yml inside the plugin's data folder, filled in by registerConfig.
	 */
	public String rutaConfig;
	
    public void onEnable() {
    	registerEvents(); registerConfig(); registerCommandBlacklist(); UpdaterChecker(); ProtocolibChecker(); AntiTab(); 
    }
    
    
    public void registerEvents() {
    	PluginManager pm = this.getServer().getPluginManager();
    	pm.registerEvents(new CommandListener(this), this);
    }
    
    
    public void registerConfig() {
    	File config = new File(getDataFolder(), "config.yml");
    	this.rutaConfig = config.getPath();
    	// Defaults from the bundled config.yml are copied and saved only when no file exists yet,
    	// so an edited file is not overwritten at startup.
    	if (!config.exists()) {
		    getConfig().options().copyDefaults(true);
		    saveConfig();
    	}
    } 
    
    
    public void registerCommandBlacklist() {
    	ListCommands listCommands = new ListCommands(this);

		try {
			// An IOException is only printed to the console, so enabling continues without the
			// generated list.
			listCommands.generateCommandBlacklist();
		} catch (IOException e) {
			System.out.println("No se pudo guardar la lista de comandos: " + e);
		}
    }
    
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("cmd")) {
        	
        	// The permission check comes before argument parsing, so a sender without it gets the
        	// same denial for every subcommand.
        	if(!sender.hasPermission("blockcmds.reload")) {
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cNo Tienes Permisos"));
        		return true;
        	}
        	
        	if(args.length == 0) {
        		sender.sendMessage("§8[§eBlock§6Cmds§8] §cUtiliza /cmd help Para Ver los Comandos");
        		return true;
        	} else if(args[0].equalsIgnoreCase("reload")) {
        		sender.sendMessage("§8[§eBlock§6Cmds§8] §aPlugin Recargado Correctamente");
        		if (sender instanceof Player) {
        			Player p = (Player) sender;
           	    	p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 10);
        		}
           	     // Reloading before saving keeps edits made on disk; saving first would overwrite
           	     // them with the in-memory copy.
           	     reloadConfig();
           	     saveConfig();
        		return true;
        } else if(args[0].equalsIgnoreCase("help")) {
        	 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "        &8===[ &eBlock&6Cmds &8]===&r "));
        	 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', " &eInformacion&8:"));
        	 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8> &7/cmd reload &8| &7Recarga el Plugin"));
        	 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8> &7/cmd help &8| &7Informacion Sobre el Plugin"));
        	 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&r"));
        		} else {
        			sender.sendMessage("§8[§eBlock§6Cmds§8] §cUtiliza /cmd help Para Ver los Comandos");
        		}
        	}
		// The help branch, unknown arguments and any other command name end here; Bukkit treats
		// false as incorrect usage and sends the command's usage text.
		return false; 
        }
 
    public void UpdaterChecker(){
	    // Any exception from the update check is caught and reported, so a failure there does not
	    // abort onEnable.
	    try{
	        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "Checking for updates...");
	        UpdateChecker updater = new UpdateChecker(this, 72253);
	        if(updater.checkForUpdates()){
	        	 Bukkit.getConsoleSender().sendMessage("§8[§eBlockCmds§8] §aNew Update §7https://www.spigotmc.org/resources/blockcmds-v1-0-1-8.72253/");
	        }else{
	        	Bukkit.getConsoleSender().sendMessage("§8[§eBlockCmds§8] §cNo Updates thanks for Download");
	        }
	    }catch(Exception e){
	        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Could not proceed update-checking");
	
	    }
    }


	
	public void ProtocolibChecker(){
		if(Bukkit.getPluginManager().getPlugin("ProtocolLib") == null){
			 Bukkit.getConsoleSender().sendMessage("§8[§eBlockCmds§8] §cYou Need ProtocolLib for AntiTab");
		}
		
	}
	
	public void AntiTab() {
		 // ProtocolLib is looked up again here, since ProtocolibChecker only warns and sets
		 // nothing.
		 if(Bukkit.getPluginManager().getPlugin("ProtocolLib") != null) {
		        protocolManager = ProtocolLibrary.getProtocolManager();

		        protocolManager.addPacketListener(new PacketAdapter(this, ListenerPriority.NORMAL,
		                PacketType.Play.Server.TAB_COMPLETE) {

		            @Override
		            public void onPacketSending(PacketEvent event) {
		                // Operators still receive tab completions; for everyone else the server's
		                // completion packet is dropped before it is sent.
		                if (event.getPacketType() == PacketType.Play.Server.TAB_COMPLETE && !event.getPlayer().isOp()) {
		                    event.setCancelled(true);
		                }
		            }
		        });
		 }else {
			 Bukkit.getConsoleSender().sendMessage("§8[§eBlockCmds§8] §cYou Need ProtocolLib for AntiTab");
		     }
	}
}
