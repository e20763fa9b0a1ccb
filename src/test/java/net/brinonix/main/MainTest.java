/*
 * Runs the plugin end to end inside StandInServer and checks both the console text it prints and
 * the config.yml it leaves on disk. Before each test the config file is deleted, the update base
 * URL is pointed at a local folder through the blockcmds.updates property, and System.out is
 * swapped for an in-memory buffer. Each server therefore starts from defaults, and its output can
 * be matched as one string.
 */
package net.brinonix.main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.junit.*;

import server.StandInServer;

public class MainTest {
	private static final Path CONFIG = Paths.get("plugins/BlockCmds/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void reset() throws IOException {
		Files.deleteIfExists(CONFIG);
		// This must be set before any server is built, because construction calls onEnable, and
		// updateCheck shows that the update check already runs there.
		System.setProperty("blockcmds.updates", "file:../../stubs/updates/");
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	/**
	 * Returns the whole buffer, so text from earlier runs in the same test stays in it unless out
	 * is reset first.
	 */
	private String run(String... lines) throws Exception {
		StandInServer server = new StandInServer(true);
		for (String line : lines) server.handle(line);
		return out.toString("UTF-8");
	}

	@Test
	public void startWritesTheBlacklistOnce() throws Exception {
		run();
		assertTrue(new String(Files.readAllBytes(CONFIG)).contains("version, about"));
		// A file that already holds the key must survive a restart unchanged, and /spawn then
		// becomes the blocked command instead of /pl.
		Files.write(CONFIG, "Commandos: [spawn]\n".getBytes());
		assertTrue(run("Steve /pl", "Steve /spawn").contains("passed: Steve /pl\n[Steve] playSound"));
		assertEquals("Commandos: [spawn]\n", new String(Files.readAllBytes(CONFIG)));
	}

	@Test
	public void blockedCommand() throws Exception {
		assertTrue(run("Steve /ver").matches("(?s).*✘ §7Lo siento §eSteve.*sendTitle \\[§c✘.*SLOW.*"));
		Files.write(CONFIG, "Titles:\n  Enable: false\nCommandos: [pl]\n".getBytes());
		out.reset();
		String text = run("Steve /pl");
		assertTrue(text.contains("BLINDNESS") && !text.contains("sendTitle"));
	}

	@Test
	public void reloadReadsTheConfigFromDisk() throws Exception {
		StandInServer server = new StandInServer(true);
		Files.write(CONFIG, "Commandos: [spawn]\n".getBytes());
		server.handle("op Alex");
		server.handle("Alex /cmd reload");
		server.handle("Steve /spawn");
		assertTrue(out.toString("UTF-8").contains("Correctamente\n[Alex] playSound [null, ORB_PICKUP, 10.0, 10.0]\n[Steve] play"));
	}

	@Test
	public void cmdAnswers() throws Exception {
		String text = run("op Alex", "Alex /cmd", "Alex /cmd help", "Alex /cmd x", "Steve /cmd");
		assertTrue(text.contains("Comandos\n[Alex]         §8"));
		assertTrue(text.endsWith("§r\n[Alex] /cmd <reload|help>\n[Alex] §8[§eBlock§6Cmds§8] §cUtiliza /cmd help Para Ver los Comandos\n[Alex] /cmd <reload|help>\n[Steve] §cNo Tienes Permisos\n"));
	}

	@Test
	public void antiTab() throws Exception {
		assertTrue(run("op Alex", "tab Steve", "tab Alex").endsWith("Steve dropped\ntab-complete to Alex delivered\n"));
		new StandInServer(false).handle("tab Steve");
		assertTrue(out.toString("UTF-8").endsWith("AntiTab\ntab-complete to Steve delivered\n"));
	}

	@Test
	public void updateCheck() throws Exception {
		assertTrue(run().contains("New Update"));
		// With the base set to file:, the checker reads the local file 72253, and the test expects
		// its 1.0 to count as no update.
		Files.write(Paths.get("72253"), "1.0".getBytes());
		System.setProperty("blockcmds.updates", "file:");
		assertTrue(run().contains("No Updates"));
		System.setProperty("blockcmds.updates", "file:missing/");
		assertFalse(run("Steve /pl").contains("passed"));
	}
}
