// Stand-in for the Bukkit API: the wolf keeps its name; the rest only the game would act on.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Wolf {
	private String customName;

	public void setTamed(boolean tamed) {
	}

	public void setOwner(Player owner) {
	}

	public void setCollarColor(DyeColor color) {
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public String getCustomName() {
		return customName;
	}

	public void setVelocity(Vector velocity) {
	}

	public void setFallDistance(float distance) {
	}

	/**
	 * No range check here; Bukkit throws outside zero to max health.
	 */
	public void setHealth(double health) {
	}

	public void setBreed(boolean breed) {
	}

	public void setAngry(boolean angry) {
	}

	public void addPotionEffect(PotionEffect effect) {
	}

	public void remove() {
		Bukkit.server.world.wolves.remove(this);
	}
}
