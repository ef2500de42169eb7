// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.ArrayList;

public class CommandSender {
	public final ArrayList<String> told = new ArrayList<String>();
	public String name;

	public String getName() {
		return name;
	}

	/**
	 * Records into told, unlike Bukkit.
	 */
	public void sendMessage(String message) {
		told.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
