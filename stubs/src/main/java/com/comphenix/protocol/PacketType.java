// ProtocolLib stand-in
package com.comphenix.protocol;

public class PacketType {
	public static class Play {
		public static class Server {
			public static final PacketType TAB_COMPLETE = new PacketType();
		}
	}
}
