// ProtocolLib stand-in
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter implements PacketListener {
	/**
	 * Ignores all arguments; ProtocolLib keeps them and filters packets by the given types.
	 */
	public PacketAdapter(Plugin plugin, ListenerPriority priority, PacketType... types) {}
}
