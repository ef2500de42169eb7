// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent {
	private final Player player;
	public String deathMessage;

	public PlayerDeathEvent(Player player) {
		this.player = player;
		// Fixed text; Bukkit uses the game's.
		deathMessage = player.getName() + " died";
	}

	public Player getEntity() {
		return player;
	}

	public void setDeathMessage(String message) {
		deathMessage = message;
	}
}
