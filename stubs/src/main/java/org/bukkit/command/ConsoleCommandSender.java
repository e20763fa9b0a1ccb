// Bukkit stand-in
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
