/*
 * Drives the plugin end to end: each test builds a fresh Server on its own plugins folder,
 * optionally seeded with config.yml, feeds it typed lines, then checks what each sender was told
 * and which wolves remain. start writes the config first because the Server constructor enables
 * the plugin at once. told reads the console's messages when name is null.
 */
package me.WelveVan.AttackDogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class DefaultTest {
	/**
	 * JUnit makes a new instance per test, so the nanoTime suffix keeps each test's generated
	 * config.yml apart.
	 */
	File plugins = new File("target/plugins" + System.nanoTime());
	Server server;

	// Starts on this config.yml, if any, and runs the typed lines.
	void start(String config, String... lines) throws Exception {
		if (config != null) {
			new File(plugins, "AttackDogs").mkdirs();
			Files.write(new File(plugins, "AttackDogs/config.yml").toPath(), config.getBytes());
		}
		server = new Server(plugins);
		for (String line : lines) {
			server.run(line);
		}
	}

	boolean told(String name, String message) {
		return (name == null ? server : server.players.get(name)).told.contains(message);
	}

	@Test
	public void enableWritesConfigThenReadsIt() throws Exception {
		start(null);
		assertTrue(told(null, "[Attack Dogs]\u00a7c Config generated; please edit to your likings."));
		start(null);
		assertEquals(7, (int) ((Default) server.plugin).killsRequired);
		// A config holding only DogRadius: 5 must give the radius error, after which killsRequired
		// is expected to be 20.
		start("DogRadius: 5");
		assertTrue(told(null, "[Attack Dogs]\u00a7c Config Error: DogRadius must be a higher value than 5."));
		assertEquals(20, (int) ((Default) server.plugin).killsRequired);
	}

	@Test
	public void statsTellsAPlayerNotTheConsole() throws Exception {
		start(null, "join s1 0 0 0", "s1 stats", "console stats");
		assertTrue(told("s1", "\u00a7aYour current streak is 0"));
		assertTrue(told(null, "[Attack Dogs]\u00a7c Error: This command can only be used via a player."));
	}

	@Test
	public void killsCountAndVictimLosesStreak() throws Exception {
		// k2 kills k1, then k1 kills k2 twice: k1 ends on 2, and k2, having died twice, on 0.
		start(null, "join k1 0 0 0", "join k2 0 0 0", "kill k2 k1", "kill k1 k2", "kill k1 k2", "k1 stats", "k2 stats");
		assertTrue(told("k1", "\u00a7aYour current streak is 2"));
		assertTrue(told("k2", "\u00a7aYour current streak is 0"));
	}

	@Test
	public void firstKillSendsDogsAtNearPlayersForMaxTime() throws Exception {
		// b1 at (6,7,0) lies about 9.2 from a1, inside DogRadius 10; n1 at x=50 is over 40 from
		// anyone; b1 lacks ad.summon.
		start(DOGS, "join a1 0 0 0 ad.summon", "join b1 6 7 0", "join f1 10 0 0", "join n1 50 0 0 ad.summon", "kill a1 f1", "kill a1 f1", "kill n1 f1", "kill b1 f1");
		assertEquals(server.players.get("b1"), server.world.wolves.get(0).getHandle().target);
		assertTrue(told("b1", "\u00a7ca1\u00a76 Has summoned the all mighty power of attack dogs!"));
		assertTrue(told("n1", "\u00a7cNo nearby players. Attack dogs have retreated!"));
		assertTrue(told("b1", "Uh oh, you don't have permission!"));
		// wait 5 advances 100 ticks and one wolf remains; the sixth second, matching MaxTime 6,
		// removes it.
		server.run("wait 5");
		assertEquals(1, server.world.wolves.size());
		server.run("wait 1");
		assertEquals(0, server.world.wolves.size());
	}

	@Test
	public void dogKillsItsPlayerAndLeaves() throws Exception {
		start(DOGS, "join d1 0 0 0 ad.summon", "join d2 1 0 0", "join d3 2 0 0", "join d4 0 0 0");
		// d4 stands at d1's coordinates but in a World object other than the server's.
		server.players.get("d4").location = new org.bukkit.Location(new org.bukkit.World(), 0, 0, 0);
		server.run("kill d1 d3");
		server.run("dog d2");
		assertTrue(told("d3", "\u00a7cd2\u00a76 Has been killed by an Attack Dog!"));
		assertTrue(told("d2", "\u00a7aYou have been killed by d1's Attack Dog!"));
		assertTrue(told("d1", "\u00a7e[AttackDogs] \u00a7aWoof! I killed d2! I must go now."));
		assertEquals(1, server.world.wolves.size());
		server.world.wolves.get(0).setCustomName(null);
		server.run("dog d3");
	}

	static final String DOGS = "DogRadius: 10\nMaxTime: 6\nKillsRequired: 1";
}
