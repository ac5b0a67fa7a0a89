/*
 * Checks the plugin's start. On the v1_16_R1 server it enables, writes its default config.yml and
 * data.yml, and its commands work. On a server whose class sits in the v1_10_R1 package it prints
 * its support banner and disables itself, so its commands are unknown.
 */
package com.telrodor.hud;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** The start on a supported and on an unsupported server. */
class StartTest {
	@Test
	void enablesOnASupportedServerWithItsDefaultConfigAndDataFile() throws Exception {
		HudServer hud = HudServer.start();
		// output() holds everything printed since the start, including the banner.
		assertTrue(hud.output().contains("HUD Support: &atrue"));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(HudServer.CONFIG);
		// assertAll reports every wrong default, not only the first one.
		assertAll(() -> assertTrue(config.getBoolean("defaultBar")),
				() -> assertFalse(config.getBoolean("showonoff")),
				() -> assertTrue(config.getBoolean("switchwithjump")),
				() -> assertFalse(config.getBoolean("switchwithclick")),
				() -> assertTrue(HudServer.DATA.exists()));
		assertTrue(hud.run("join Alex", "op Alex", "cmd Alex compass").contains("[Alex chat] &aGive Compass!!"));
	}

	@Test
	void disablesItselfOnAnUnsupportedServerVersion() throws Exception {
		// The subclass differs only by its package, and that package shows up as the version name
		// in the banner.
		HudServer hud = HudServer.start(org.bukkit.craftbukkit.v1_10_R1.CraftServer::new);
		String banner = hud.output();
		assertTrue(banner.contains("HUD Support: &cfalse"));
		assertTrue(banner.contains("Server vName: &fv1_10_R1"));
		assertTrue(banner.contains("[console] Disabling HUD"));
		// After the plugin disables itself, /compass is an unknown command.
		assertEquals("[Alex chat] Unknown command. Type \"/help\" for help.",
				hud.run("join Alex", "op Alex", "cmd Alex compass").trim());
	}
}
