/*
 * Tracks each player's kill streak in a shared static map keyed by player name, raising the
 * killer's count on every player-caused death and clearing the victim's. When a count reaches
 * killsRequired, summonDogs spawns one tamed, angry wolf for every other player within DogRadius
 * in the same world, aims it at that player and removes it after MaxTime seconds. onEnable
 * registers the listener and loads the three limits from config.yml, writing defaults on first
 * run. A death dealt by a wolf gets a custom message, the dog's owner is told, and the wolf is
 * removed; /stats reports the sender's streak.
 */
package me.WelveVan.AttackDogs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_6_R3.EntityWolf;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftWolf;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Default extends JavaPlugin implements Listener {

	/**
	 * Entries are dropped only when their player is killed by another player, so deaths from
	 * wolves or other causes leave a streak intact.
	 */
	private static final Map<String, Integer> killStreak = new HashMap<String, Integer>();
	/**
	 * These field values stay in force until onEnable overrides them from the config.
	 */
	Integer killsRequired = 20;
	Integer MaxTime = 20;
	Integer DogRadius = 20;

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);

		// v--- Loading Config ---v
		File file = new File(getDataFolder() + File.separator + "config.yml");
		// On first run the defaults are written but only killsRequired is updated, to 7; MaxTime
		// and DogRadius keep their field values of 20, matching what was written.
		// StopSameKillTwice is written but never read here.
		if (!file.exists()) {
			try {
				Bukkit.getConsoleSender().sendMessage(
						"[Attack Dogs]" + ChatColor.RED + " Generating Config.yml...");
				this.getConfig().addDefault("DogRadius", 20);
				this.getConfig().addDefault("MaxTime", 20);
				this.getConfig().addDefault("KillsRequired", 7);
				this.getConfig().addDefault("StopSameKillTwice", true);
				this.getConfig().options().copyDefaults(true);
				saveConfig();
				killsRequired = 7;
			} finally {
				Bukkit.getConsoleSender().sendMessage(
						"[Attack Dogs]" + ChatColor.RED + " Config generated; please edit to your likings.");
			}
		} else {
			// Each later key is read only if the earlier one passes, so one bad value leaves all
			// three at their field defaults; for example DogRadius 3 keeps 20, 20, 20. A missing
			// or non-numeric value makes Integer.valueOf throw a NumberFormatException.
			if (Integer.valueOf(this.getConfig().getString("DogRadius")) > 5) {
				if (Integer.valueOf(this.getConfig().getString("MaxTime")) > 5) {
					if (Integer.valueOf(this.getConfig().getString("KillsRequired")) > 0) {
						killsRequired = this.getConfig().getInt("KillsRequired");
						MaxTime = this.getConfig().getInt("MaxTime");
						DogRadius = this.getConfig().getInt("DogRadius");
					} else {
						this.getServer().getConsoleSender().sendMessage("[Attack Dogs]" + ChatColor.RED + " Config Error: KillsRequired must be a higher value than 0.");
						killsRequired = 20;
					}
				} else {
					this.getServer().getConsoleSender().sendMessage("[Attack Dogs]" + ChatColor.RED + " Config Error: MaxTime must be a higher value than 5.");
					MaxTime = 20;
				}
			} else {
				this.getServer().getConsoleSender().sendMessage("[Attack Dogs]" + ChatColor.RED + " Config Error: DogRadius must be a higher value than 5.");
				DogRadius = 20;
			}
		}
		// ^--- Loading Config ---^
	}

	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		// Returning false makes Bukkit show the command's usage text.
		if (!(sender instanceof Player)) {
			this.getServer()
					.getConsoleSender()
					.sendMessage(
							"[Attack Dogs]" + ChatColor.RED
									+ " Error: This command can only be used via a player.");
			return false;
		} else {
			if (command.getName().equalsIgnoreCase("stats")) {
				Player player = (Player) sender;
				// The first query creates a zero entry so the message never prints null.
				if (killStreak.containsKey(sender.getName()) == false) {
					killStreak.put(player.getName(), 0);
				}
				player.sendMessage(ChatColor.GREEN + "Your current streak is "
						+ killStreak.get(player.getName()));
				return true;
			}

		}

		return false;
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent ev) {
		// When a player kills another player.
		if (ev.getEntity().getKiller() instanceof Player) {
			// Handling the kill streak dogs!
			if (!killStreak.containsKey(ev.getEntity().getKiller().getName())) {
				killStreak.put(ev.getEntity().getKiller().getName(), 0);
			}
			// Always true after the insert above; the pre-increment stores the new count, and the
			// equality test fires only at the exact threshold, so with killsRequired 7 the 7th
			// kill summons dogs and the 8th does not.
			if (killStreak.containsKey(ev.getEntity().getKiller().getName())) {
				int kills = killStreak.get(ev.getEntity().getKiller().getName());
				killStreak.put(ev.getEntity().getKiller().getName(), ++kills);
				if (kills == killsRequired) {
					summonDogs(ev.getEntity().getKiller());
				}
			}

			if (killStreak.containsKey(ev.getEntity().getName())) {
				killStreak.remove(ev.getEntity().getName());
			}
		} else if (ev.getEntity().getLastDamageCause() instanceof EntityDamageByEntityEvent && ((EntityDamageByEntityEvent) ev.getEntity().getLastDamageCause()).getDamager() instanceof Wolf) {
			// Reached only when no player is the killer; any wolf, summoned or not, triggers this
			// message and is removed below.
			ev.setDeathMessage(ChatColor.RED + ev.getEntity().getName() + ChatColor.GOLD + " Has been killed by an Attack Dog!");
			Wolf dog = (Wolf) ((EntityDamageByEntityEvent) ev.getEntity().getLastDamageCause()).getDamager();
			ev.getEntity().sendMessage(ChatColor.GREEN + "You have been killed by " + dog.getCustomName() + "!");
			// The killer is found by parsing the dog's custom name, which summonDogs sets to
			// "<name>'s Attack Dog"; the first word minus "'s" is the owner's name.
			if (dog.getCustomName() != null) {
				String[] KillerName = dog.getCustomName().split("\\s+");
				Player killer = Bukkit.getPlayer(KillerName[0].replace("'s", ""));
				if (killer != null) {
					killer.sendMessage(ChatColor.YELLOW + "[AttackDogs] " + ChatColor.GREEN + "Woof! I killed " + ev.getEntity().getName() + "! I must go now.");
				}
			}
			dog.remove();
		}
	}

	private void summonDogs(final Player player) {
		// Without ad.summon the streak still grows, but the threshold kill only sends a refusal.
		if (player.hasPermission("ad.summon")) {
			// A fixed copy of the summoner's position, so every dog spawns at the same point.
			final Location loc = new Location(player.getWorld(), player
					.getLocation().getX(), player.getLocation().getY(), player
					.getLocation().getZ());

			List<Player> list = new ArrayList<Player>();
			for (Player p : Bukkit.getOnlinePlayers()) {
				// The summoner is left out so the dogs never target their owner.
				if (p.getWorld() == loc.getWorld() && p.getLocation().distance(loc) < DogRadius && p != player) {
					list.add(p);
				}
			}
			if (!list.isEmpty()) {
				for (Player pl : list) {
					if (pl instanceof Player) {
						// Spawning the attack dog
						final Wolf dog = (Wolf) player.getLocation().getWorld().spawnEntity(loc, EntityType.WOLF);
						dog.setTamed(true);
						dog.setOwner(player);
						dog.setCollarColor(DyeColor.GREEN);
						dog.setCustomName(player.getName() + "'s Attack Dog");
						// A zero velocity and zero fall distance stop the dog from drifting or
						// taking fall damage as it spawns.
						dog.setVelocity(new Vector());
						dog.setFallDistance(0);
						dog.setHealth(20);
						dog.setBreed(false);
						dog.setAngry(true);

						// Set the target of the wolf
						final EntityWolf nmsWolf = ((CraftWolf) dog).getHandle();
						nmsWolf.setTarget(((CraftPlayer) pl).getHandle());
						nmsWolf.setGoalTarget(((CraftPlayer) pl).getHandle());
						
						// Adding some EFFECTS.
						dog.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 4));
						dog.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 4));
						dog.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 4));
						// Making sure the Attack Dogs don't stay forever
						new BukkitRunnable() {
							public void run() {
								dog.remove();
								cancel();
							}
						}.runTaskTimer(Default.this, MaxTime*20, 0);
					}
				}
				// The broadcast goes out only when at least one dog was spawned.
				getServer().broadcastMessage(ChatColor.RED+player.getName()+ChatColor.GOLD+" Has summoned the all mighty power of attack dogs!");
			} else {
				player.sendMessage(ChatColor.RED+"No nearby players. Attack dogs have retreated!");
			}
		} else {
			player.sendMessage("Uh oh, you don't have permission!");
		}
	}
}
