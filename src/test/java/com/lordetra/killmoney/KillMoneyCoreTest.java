package com.lordetra.killmoney;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.standin.StandinServer;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class KillMoneyCoreTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	//Start, append to config.yml, run the lines, check the output.
	private void run(boolean vault, String config, String lines, String... printed) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		StandinServer server = new StandinServer(plugins.getRoot(), vault);
		// APPEND without CREATE makes Files.write fail if config.yml is missing, so this step
		// relies on the plugin having written that file while it was enabled.
		write("KillMoney/config.yml", config, StandardOpenOption.APPEND);
		for (String line : lines.split("\n")) {
			server.console(line);
		}
		for (String line : printed) {
			assertTrue(line, out.toString("UTF-8").contains(line));
		}
	}

	private void write(String name, String text, OpenOption... options) throws IOException {
		Files.write(plugins.getRoot().toPath().resolve(name), text.getBytes(), options);
	}

	@Test
	public void enableWritesConfigAndWarnsWithoutVault() throws Exception {
		// economy is static and outlives a single test, so a value linked by an earlier test in
		// the same JVM would otherwise still be set.
		KillMoneyCore.economy = null;
		run(false, "", "Steve kills Zombie\nSteve kills Alex", "[KillMoney] Could not link with vault!");
	}

	@Test
	public void mobKillPaysThatMobsAmount() throws Exception {
		// Each deposit prints the new balance, so "Steve has 6.0" is the total 3 + 2 + 1 after all
		// three kills.
		run(true, "", "Steve kills Zombie\nSteve kills MushroomCow\nSteve kills Cow",
				"Steve is told: \u00a7aYou killed a Zombie and earned 3.0!", "Steve hears ANVIL_LAND", "Steve has 6.0",
				"a Mooshroom and earned 2.0", "a Cow and earned 1.0", "Dropped [1 BONE] and 5");
	}

	@Test
	public void transferOptionsHandDropsAndExperienceToKiller() throws Exception {
		run(true, "\nAutomatically-transfer-drops-to-killer: true\nAutomatically-transfer-experience-to-killer: true", String.join("\n", Collections.nCopies(37, "Steve kills Skeleton")),
				"Steve gets 1 BONE", "Steve gets 5 experience", "Dropped [] and 0", "Dropped [1 BONE] and 0");
	}

	@Test
	public void playerKillPaysKillerAndChargesVictim() throws Exception {
		run(true, "\nMoney-To-Give: 25\nMoney-To-Lose: 12", "Steve kills Alex",
				"Steve is told: \u00a7aYou killed Alex and earned 25.0", "Steve has 25.0",
				"Alex is told: \u00a7cSteve killed you and took 12.0", "Alex hears VILLAGER_DEATH", "Alex has -12.0");
	}

	@Test
	public void killupdateSavesNewestFile() throws Exception {
		String site = "file:" + plugins.newFolder("servermods").getParent();
		write("new.jar", "new");
		// Updater takes the last entry, and old.jar never exists, so downloading the first entry
		// would fail.
		write("servermods/files", "[{\"downloadUrl\":\"" + site + "/old.jar\"},{\"downloadUrl\":\"" + site + "/new.jar\"}]");
		System.setProperty("killmoney.updater.host", site);
		run(true, "", "killupdate");
		assertEquals("new", new String(Files.readAllBytes(plugins.getRoot().toPath().resolve("update/KillMoney.jar"))));
		write("servermods/files", "[]");
		// An empty listing makes Updater print this and download nothing.
		run(true, "", "killupdate", "[KillMoney] No files found");
	}
}
