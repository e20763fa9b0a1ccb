// ProtocolLib stand-in
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import org.bukkit.entity.Player;

public class PacketEvent {
	private final PacketType type;
	private final Player player;
	private boolean cancel;

	public PacketEvent(PacketType type, Player player) { this.type = type; this.player = player; }

	public PacketType getPacketType() { return type; }

	public Player getPlayer() { return player; }

	public boolean isCancelled() { return cancel; }

	public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
