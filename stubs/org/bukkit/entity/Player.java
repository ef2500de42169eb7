// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Player extends CommandSender {
	public Location location;
	public List<String> permissions;
	public Player killer;
	public EntityDamageByEntityEvent lastDamageCause;

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Only listed names count; Bukkit also grants ops and permission defaults.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public Player getKiller() {
		return killer;
	}

	public EntityDamageByEntityEvent getLastDamageCause() {
		return lastDamageCause;
	}
}
