/*
 * Runs the plugin end to end through the stub console. Each test may write groups.yml, then feeds
 * perm and chat lines as standard input. It then checks the captured output, the Minecraft
 * logger's messages or the groups file on disk.
 */
package net.dortatra.ichat;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class iChatTest
{
	/**
	 * Gives the player named op the admin permission and has op run /ichat reload.
	 */
	static final String RELOAD = "perm op ichat.admin\nchat op /ichat reload\n";
	Path file = Path.of("target/plugins/iChat/groups.yml");
	List<String> log = new ArrayList<String>();

	String run(String groups, String lines) throws Exception
	{
		Files.createDirectories(file.getParent());
		Files.deleteIfExists(file);
		if(groups != null)
			Files.writeString(file, groups);
		// add returns true, so records still get published, and messages pile up across runs
		// within one test.
		Logger.getLogger("Minecraft").setFilter(r -> log.add(r.getMessage()));
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Server.main(new String[]{"target/plugins"});
		return out.toString();
	}

	@Test
	public void enable() throws Exception
	{
		run(null, "");
		assertTrue(Files.readString(file).contains("[VIP]"));
		assertEquals("iChat Version 3.0 has been enabled!", log.get(0));
		// An existing groups file is kept as written.
		run("x: {}", "");
		assertEquals("x: {}", Files.readString(file));
	}
	@Test
	public void chat() throws Exception
	{
		assertEquals("\u00a76[VIP] bob\u00a7f: &ahi\nann: \u00a7ahi\n",
				run(null, RELOAD + "perm bob ichat.vip\nchat bob &ahi\nperm ann ichat.format.colors\nchat ann &ahi\n"));
	}
	@Test
	public void chatByEditedGroups() throws Exception
	{
		assertEquals("hi ~bob\n\u00a76[VIP] ann\u00a7f: hi\n", run("vip: {rank: 5}\ng: {format: '{MESSAGE} ~{NAME}', default: true}",
				RELOAD + "chat bob hi\nperm ann ichat.vip\nchat ann hi\n"));
		// bob holds groups a, b and c and gets a's format. ann holds none and no listed group is
		// default, so the stub event's '<%1$s> %2$s' applies.
		assertEquals("A\n<ann> hi\n", run("b: {rank: 2}\na: {rank: 1, format: A}\nc: {rank: 1}",
				RELOAD + "perm bob ichat.a\nperm bob ichat.b\nperm bob ichat.c\nchat bob hi\nchat ann hi\n"));
	}
	@Test
	public void help() throws Exception
	{
		assertEquals("\u00a76iChat 3.0 - Developed by SampleAuthor\n\u00a76/ichat reload - Reload iChat\n\u00a76/ichat for help\n",
				run(null, "chat bob /ichat\nchat bob /ichat x\n"));
	}
	@Test
	public void reload() throws Exception
	{
		run(null, RELOAD);
		// bob lacks ichat.admin, so the edited '{NAME}' format shows only after op reloads.
		assertEquals("\u00a7cYou don't have permission to do this!\nbob: hi\nbob\n",
				run("g: {format: '{NAME}', default: true}", "chat bob /ichat reload\nchat bob hi\n" + RELOAD + "chat bob hi\n"));
	}
	@Test
	public void disable() throws Exception
	{
		run(null, "");
		assertEquals("iChat has been disabled!", log.get(1));
	}
	@Test
	public void saveGroups() throws Exception
	{
		run(null, RELOAD);
		// With the file deleted, the assertion passes only if saveGroups writes it anew.
		Files.delete(file);
		new FileManager().saveGroups();
		assertEquals("{NAME}: {MESSAGE}", YamlConfiguration.loadConfiguration(file.toFile()).getString("member.format"));
	}
}
