// Stand-in for the game server.
package net.minecraft.server.v1_6_R3;

public class EntityWolf {
	public Object target;

	public void setTarget(Object target) {
		this.target = target;
	}

	/**
	 * Ignored here; the game's wolf would take this as its goal target.
	 */
	public void setGoalTarget(Object target) {
	}
}
