// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;

import org.bukkit.craftbukkit.v1_6_R3.entity.CraftWolf;
import org.bukkit.entity.EntityType;

public class World {
	public final ArrayList<CraftWolf> wolves = new ArrayList<CraftWolf>();

	/**
	 * Location and type ignored, unlike Bukkit.
	 */
	public CraftWolf spawnEntity(Location location, EntityType type) {
		CraftWolf wolf = new CraftWolf();
		wolves.add(wolf);
		return wolf;
	}
}
