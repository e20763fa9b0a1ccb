// Spigot server stand-in: runs the plugin on console lines from standard input.
package server;

import java.lang.reflect.*;
import java.util.*;

import com.comphenix.protocol.*;
import com.comphenix.protocol.events.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager, ProtocolManager {
	private final List<Object> listeners = new ArrayList<>();
	private final Set<String> ops = new HashSet<>(Arrays.asList("CONSOLE"));
	private final ConsoleCommandSender console = sender("CONSOLE", ConsoleCommandSender.class);
	private final boolean protocolLib;
	private final JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(args.length > 0);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.handle(in.nextLine());
	}

	public StandInServer(boolean protocolLib) throws Exception {
		this.protocolLib = protocolLib;
		Bukkit.setServer(this);
		plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml")).getMain()).newInstance();
		plugin.onEnable();
	}

	public void handle(String line) throws Exception {
		String name = line.split(" ")[0], rest = line.substring(name.length()).trim();
		if (name.equals("op")) {
			ops.add(rest);
		} else if (name.equals("tab")) {
			PacketEvent event = new PacketEvent(PacketType.Play.Server.TAB_COMPLETE, sender(rest, Player.class));
			for (Object listener : listeners) {
				if (listener instanceof PacketListener) ((PacketListener) listener).onPacketSending(event);
			}
			System.out.println("tab-complete to " + rest + (event.isCancelled() ? " dropped" : " delivered"));
		} else if (rest.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(sender(name, Player.class), rest);
			for (Object listener : listeners) {
				for (Method method : listener.getClass().getMethods()) {
					// Calls every @EventHandler method with this event, unlike Bukkit, which
					// matches each handler's parameter type.
					if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
				}
			}
			if (!event.isCancelled()) command(event.getPlayer(), rest.substring(1));
		} else {
			command(console, line);
		}
	}

	private void command(CommandSender sender, String text) {
		String[] args = text.split(" ");
		Map<String, Object> command = plugin.getDescription().getCommands().get(args[0]);
		if (command == null) {
			System.out.println("passed: " + sender.getName() + " /" + text);
		} else if (!plugin.onCommand(sender, new Command(args[0]) {}, args[0], Arrays.copyOfRange(args, 1, args.length))) {
			sender.sendMessage(((String) command.get("usage")).replace("<command>", args[0]));
		}
	}

	private <T> T sender(String name, Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			switch (method.getName()) {
				case "getName": return name;
				case "isOp": case "hasPermission": return ops.contains(name);
				case "getLocation": return null;
			}
			// Other methods only print their call and return true, unlike Bukkit, where they act
			// on the game.
			System.out.println("[" + name + "] " + (method.getName().equals("sendMessage") ? args[0] : method.getName() + " " + Arrays.toString(args)));
			return true;
		});
	}

	public PluginManager getPluginManager() { return this; }

	public ConsoleCommandSender getConsoleSender() { return console; }

	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	/**
	 * Only ProtocolLib is found, and only when the server is built with true; unlike Bukkit, every
	 * other name, the plugin's own included, gives null.
	 */
	public Plugin getPlugin(String name) { return name.equals("ProtocolLib") && protocolLib ? () -> name : null; }

	public void addPacketListener(PacketListener listener) { listeners.add(listener); }
}
