// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;

public final class Bukkit {
	public static Server server;

	public static Server getConsoleSender() {
		return server;
	}

	/**
	 * Exact match only; Bukkit also matches prefixes.
	 */
	public static CraftPlayer getPlayer(String name) {
		return server.players.get(name);
	}

	public static Collection<CraftPlayer> getOnlinePlayers() {
		return server.players.values();
	}
}
