/*
 * Starts the plug-in in-process through the example server with two online players, Alice and Bob,
 * and captures standard output. Each test drives /vp through console lines and checks either the
 * printed messages or the countdown read back from plugins/BowVoteParty/data.yml. Before each
 * test, config.yml and data.yml are deleted so that enabling rewrites them and the countdown
 * begins at 50. After each test, the plug-in is disabled and System.out is restored, so the next
 * start begins clean.
 */
package me.longbow122.BowVoteParty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import example.ExampleServer;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each /vp job, with Main loaded by the example server as the README's start loads it.
 */
public class MainTest {
	private static final File FOLDER = new File("plugins/BowVoteParty");
	/**
	 * The exact line printed, with a trailing newline, each time the console gives an input that
	 * the /vp handler does not accept.
	 */
	private static final String REFUSED = "[console] §c§lSorry! §cBowVoteParty didn't recognise the command you put in. Try /vp help!\n";
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Main main;

	@Before
	public void start() throws Exception {
		new File(FOLDER, "config.yml").delete();
		new File(FOLDER, "data.yml").delete();
		// Autoflush pushes each println into the buffer straight away, so run sees everything
		// printed by the commands it dispatched.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		main = (Main) ExampleServer.start("Alice", "Bob");
	}

	@After
	public void stop() {
		main.onDisable();
		System.setOut(stdout);
	}

	private String run(String... lines) {
		// Clearing the buffer first makes run return only what these lines printed, not what
		// enabling printed.
		out.reset();
		for (String line : lines) {
			ExampleServer.console(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private int countdown() {
		// Reads the file on disk rather than the plug-in's loaded copy, so each check proves the
		// value was saved.
		return YamlConfiguration.loadConfiguration(new File(FOLDER, "data.yml")).getInt("current-votes");
	}

	@Test
	public void enableWritesFilesAndKeepsTheCountdown() throws Exception {
		assertTrue(new File(FOLDER, "config.yml").exists());
		assertEquals(50, countdown());
		run("vp add 3");
		// Disables and starts the plug-in again so the assertion below must come from data.yml: 50
		// minus 3 leaves 47.
		main.onDisable();
		main = (Main) ExampleServer.start("Alice", "Bob");
		assertEquals(47, main.getDataConfig().getInt("current-votes"));
	}

	@Test
	public void helpListsTheCommands() {
		String help = run("vp");
		assertTrue(help.contains("[console] §f/vp reload - Reloads the main configuration file\n"));
		assertEquals(help, run("vp help"));
	}

	@Test
	public void addLowersTheCountdown() {
		run("vp add");
		assertEquals(49, countdown());
		run("vp add 4");
		assertEquals(45, countdown());
	}

	@Test
	public void removeRaisesTheCountdown() {
		run("vp remove");
		assertEquals(51, countdown());
		run("vp remove 4");
		assertEquals(55, countdown());
	}

	@Test
	public void partyStartsAtZeroOrBelowAndResets() {
		assertEquals("[console] §b49 has been added to the counter!\n", run("vp add 49"));
		// After adding 49 the countdown is 1, and adding 3 takes it to -2. That reaches zero or
		// below, so each online player gets the party message and a give command. The stub knows
		// only registered commands, so it prints Unknown command for each give.
		assertEquals("[console] §b3 has been added to the counter!\n"
				+ "[Alice] §b§lVOTE PARTY! §fThanks for voting!\n[console] Unknown command: give Alice diamond 1\n"
				+ "[Bob] §b§lVOTE PARTY! §fThanks for voting!\n[console] Unknown command: give Bob diamond 1\n", run("vp add 3"));
		assertEquals(50, countdown());
	}

	@Test
	public void reloadReadsEditsAndRestoresDeletedKeys() throws Exception {
		Path config = new File(FOLDER, "config.yml").toPath();
		// Lowers votes to 5 and deletes the vote-party-message line. After the reload, that key
		// must be written back into the file.
		Files.writeString(config, Files.readString(config).replace("votes: 50", "votes: 5").replaceAll("vote-party-message.*\n", ""));
		run("vp reload");
		assertEquals(5, main.getConfig().getInt("votes"));
		assertTrue(YamlConfiguration.loadConfiguration(config.toFile()).contains("vote-party-message"));
	}

	@Test
	public void refusesUnknownInputAndSendersWithoutPermission() {
		assertEquals(REFUSED + REFUSED + REFUSED, run("vp foo", "vp add x", "vp add 1 2"));
		out.reset();
		// Alice is the first online player, and the example server grants its players no
		// permissions.
		Bukkit.dispatchCommand(Bukkit.getOnlinePlayers().iterator().next(), "vp add");
		assertTrue(out.toString(StandardCharsets.UTF_8).startsWith("[Alice] §c§lSorry! §cIt seems like you don't have the needed permissions"));
		assertEquals(50, countdown());
	}

	@Test
	public void placeholderShowsTheCountdown() {
		run("vp add 3");
		// The unknown name stays as typed because the expansion answers null for it.
		assertEquals("[console] 47 %bowvoteparty_nope%\n", run("papi parse %bowvoteparty_current_votes% %bowvoteparty_nope%"));
	}
}
