// Stand-in for the game server: a world, its players, the plug-in in plugin.yml, the console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftWolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server extends CommandSender {
	public final World world = new World();
	public final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final ArrayList<Listener> listeners = new ArrayList<Listener>();
	private final Map<?, ?> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	public final JavaPlugin plugin;
	public final ArrayList<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	public long tick;

	public Server(File plugins) throws Exception {
		name = "CONSOLE";
		Bukkit.server = this;
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.dataFolder = new File(plugins, (String) yml.get("name"));
		plugin.config = new FileConfiguration(new File(plugin.dataFolder, "config.yml"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			try {
				server.run(in.nextLine());
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}

	// Obeys one typed line.
	public void run(String line) throws Exception {
		String[] word = line.trim().split(" +");
		CraftPlayer player = players.get(word[1]);
		if (word[0].equals("join")) {
			player = new CraftPlayer();
			player.name = word[1];
			player.location = new Location(world, Double.valueOf(word[2]), Double.valueOf(word[3]), Double.valueOf(word[4]));
			player.permissions = Arrays.asList(word).subList(5, word.length);
			players.put(word[1], player);
		} else if (word[0].equals("kill")) {
			die(players.get(word[2]), player, player);
		} else if (word[0].equals("dog")) {
			for (CraftWolf wolf : world.wolves) {
				if (wolf.getHandle().target == player) {
					die(player, null, wolf);
					break;
				}
			}
		} else if (word[0].equals("wait")) {
			for (long end = tick + 20 * Long.valueOf(word[1]); tick < end;) {
				tick++;
				for (BukkitRunnable task : new ArrayList<BukkitRunnable>(tasks)) {
					if (task.due <= tick) {
						task.due = tick + task.period;
						task.run();
					}
				}
			}
		} else if (((Map<?, ?>) yml.get("commands")).containsKey(word[1])) {
			plugin.onCommand(word[0].equals("console") ? this : players.get(word[0]), new Command(word[1]), word[1], Arrays.copyOfRange(word, 2, word.length));
		}
	}

	// The listeners hear of the death, then all are told its message.
	private void die(CraftPlayer victim, CraftPlayer killer, Object damager) throws Exception {
		victim.killer = killer;
		victim.lastDamageCause = new EntityDamageByEntityEvent();
		victim.lastDamageCause.damager = damager;
		PlayerDeathEvent event = new PlayerDeathEvent(victim);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in whatever order getMethods returns, ignoring EventPriority,
				// whereas Bukkit calls them by priority.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		broadcastMessage(event.deathMessage);
	}

	/**
	 * Returns the server itself, where Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored, whereas Bukkit ties the listener to that plugin so it can
	 * later be unregistered.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public Server getConsoleSender() {
		return this;
	}

	public void broadcastMessage(String message) {
		for (CraftPlayer player : players.values()) {
			player.sendMessage(message);
		}
		sendMessage(message);
	}
}
