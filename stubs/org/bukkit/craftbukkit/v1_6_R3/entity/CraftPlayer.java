// Stand-in for the game server.
package org.bukkit.craftbukkit.v1_6_R3.entity;

import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	/**
	 * Returns itself, where CraftBukkit gives the server's EntityPlayer.
	 */
	public CraftPlayer getHandle() {
		return this;
	}
}
