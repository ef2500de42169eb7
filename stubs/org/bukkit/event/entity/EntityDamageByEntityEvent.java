// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

public class EntityDamageByEntityEvent {
	public Object damager;

	public Object getDamager() {
		return damager;
	}
}
