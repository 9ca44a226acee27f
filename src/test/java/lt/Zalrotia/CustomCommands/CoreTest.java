/*
 * Drives the plugin end to end through the Bukkit stub. run starts a server once per test instance
 * and feeds it lines such as 'Al /greet' or 'Al +greet.use'. It then returns the captured stdout
 * with colour codes and Al's '[to Al] ' prefix stripped.
 */
package lt.Zalrotia.CustomCommands;

import static org.junit.Assert.assertEquals;

import java.io.*;

import org.bukkit.Bukkit;
import org.junit.Test;

public class CoreTest {
	
	Bukkit server;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	File config = new File("plugins/CustomCommands/config.yml");
	
	String run(String... lines) throws Exception {
		if(server == null) {
			// Deleting the config makes saveDefaultConfig copy the bundled config.yml afresh, so
			// each test starts from it.
			config.delete();
			System.setOut(new PrintStream(out, true, "UTF-8"));
			server = Bukkit.start();
		}
		out.reset();
		for(String line : lines) server.input(line);
		// Removes each section sign with its following code character, and the '[to Al] ' prefix,
		// so Al's messages appear bare.
		return out.toString("UTF-8").replaceAll("\u00a7.|\\[to Al\\] ", "");
	}
	
	@Test
	public void joinCustomCommandArgumentsAndPermissions() throws Exception {
		assertEquals("[to Vextor] Hello Vextor! This server runs CustomCommands, version 1.0\n[to Vextor] It's running 1 custom commands\n"
				+ "No permission\nAl issued server command: /me waves\nHi Al\nNo permission\n"
				+ "VIP Al\nCONSOLE issued server command: /give Al diamond\n"
				+ "Hi vextor\n[to Vextor] Hello\nAl issued server command: /tell Vextor hi\nUnknown: x\n",
				run("Vextor", "Al /greet", "Al +greet.use", "Al /greet", "Al /greet vip", "Al +greet.vip", "Al /greet vip", "Al /greet vextor", "Al /greet x"));
	}
	
	@Test
	public void internalCommandShowsParsesReloadsAndLists() throws Exception {
		assertEquals("\n-- CustomCommands made by Vextor\nPlugin version: 1.0\nActive Custom Commands: 1\n\n"
				+ "Variable Parsed! Preview:\nAl\nWrong usage! /customcommands parsevar <variable)\n",
				run("Al /customcommands", "Al /customcommands list", "Al +customcommands.parsevar", "Al /customcommands parsevar &6%player%", "Al /customcommands parsevar"));
		// Appends a bye command, indented four spaces, so that the reload below should pick it up
		// and list /bye.
		try(FileWriter writer = new FileWriter(config, true)) {
			writer.write("    bye: {messages: Bye, permissions: {enabled: false}}\n");
		}
		assertEquals("[to CONSOLE] -- Configuration has been reloaded\nBye\n-- Active Commands\n- /greet\n- /bye\n",
				run("CONSOLE /customcommands reload", "Al /bye", "Al +customcommands.list", "Al /customcommands list"));
		// The fourth line of the info output holds the command count, which is 2 after the reload.
		assertEquals("Active Custom Commands: 2", run("Al /customcommands").split("\n")[3]);
		config.delete();
	}
}
