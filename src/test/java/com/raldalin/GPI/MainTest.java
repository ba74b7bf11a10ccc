/*
 * Runs the plug-in end to end: each test feeds script lines to ConsoleServer.run, which loads the
 * compiled plug-in from target/classes, then checks the printed output or the written config.yml.
 * Script lines are either "join Name", with an optional trailing "op", or a sender name followed
 * by the command and its arguments. The temporary folder is the plugins directory for the whole
 * test, so a second run call sees the files the first one wrote, while online players are cleared
 * at the start of each run.
 */
package com.raldalin.GPI;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.ConsoleServer;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * Runs one whole server session over the script and returns everything it printed; no stop
	 * line is needed, because the end of input also ends the command loop.
	 */
	String run(String script) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ConsoleServer.run(new File("target/classes"), plugins.getRoot(), new ByteArrayInputStream(script.getBytes()), new PrintStream(out, true));
		return out.toString();
	}

	/**
	 * Expected information lines after the header. Custom name null, zero experience and fly speed
	 * 0.1 are the stub player's fixed values, and the port is 25565 for the first player to join
	 * and 25566 for the second.
	 */
	String values(String name, int port) {
		return "§3Name: §e" + name + "\n[Steve] §3DisplayName: §e" + name + "\n[Steve] §3CustomName: §enull\n[Steve] §3TotalEXP: §e0\n[Steve] §3FlySpeed: §e0.1\n[Steve] §3IP: §elocalhost/127.0.0.1:" + port + "\n";
	}

	@Test public void enableWritesDefaultsAndKeepsAnEditedMessage() throws Exception {
		run("");
		Path config = plugins.getRoot().toPath().resolve("GPI/config.yml");
		String yml = Files.readString(config);
		assertTrue(yml.contains("NotOnline: '&4This Player is not Online!'\n  NoPlayer: '&4You must be a Player!'"));
		// Edits the no-permission message in the file before a second run, so the expected output
		// shows that enabling keeps an existing value instead of rewriting it; Alex joins without
		// op, so the permission check fails.
		Files.writeString(config, yml.replace("'&4You dont have", "'&cNo,"));
		assertEquals("[Alex] §cNo, Permissions for this!\n", run("join Alex\nAlex gpi gi\n"));
	}

	@Test public void helpAndWrongSyntax() throws Exception {
		String out = run("join Steve op\nSteve gpi\nSteve gpi foo\n");
		assertTrue(out.startsWith("[Steve] §8- GPI Help -\n"));
		assertTrue(out.endsWith("other Players\n[Steve] §4Wrong Syntax </gpi>\n"));
	}

	@Test public void informations() throws Exception {
		String out = run("join Steve op\njoin Alex\nSteve gpi gi\nSteve gpi gi Alex\nSteve gpi gi Bob\nconsole gpi gi Alex\n");
		assertTrue(out.contains(values("Steve", 25565)));
		assertTrue(out.contains("§e§lInformations ofAlex§r§7-----\n"));
		// Bob never joined, so the op is told he is offline; the console request ends with the
		// player-only message, which has no prefix because the console's prefix is empty.
		assertTrue(out.endsWith(values("Alex", 25566) + "[Steve] §4This Player is not Online!\n§4You must be a Player!\n"));
	}

	@Test public void saveThenLoadAfterRestart() throws Exception {
		run("join Steve op\njoin Alex\nSteve gpi save Alex\n");
		// The new run starts with no players, so Steve rejoins; Alex's values come from what the
		// first run saved, even though Alex is no longer online, while Bob was never saved.
		String out = run("join Steve op\nSteve gpi load Alex\nSteve gpi load Bob\n");
		assertTrue(out.contains(values("Alex", 25566)));
		assertTrue(out.contains("§4We dont have saved the Informations of Bob use"));
	}
}
