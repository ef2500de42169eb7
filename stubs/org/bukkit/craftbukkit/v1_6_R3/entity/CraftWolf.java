// Stand-in for the game server.
package org.bukkit.craftbukkit.v1_6_R3.entity;

import net.minecraft.server.v1_6_R3.EntityWolf;

import org.bukkit.entity.Wolf;

public class CraftWolf extends Wolf {
	private final EntityWolf handle = new EntityWolf();

	public EntityWolf getHandle() {
		return handle;
	}
}
