/*
 * Checks the three commands end to end: /clock and /compass hand an op the item, refuse the
 * console and a player who is not an op, and /debugping switches a ping action bar on and off.
 * Each test builds a new server with HudServer.start, which first deletes the plugins folder, so
 * config.yml and data.yml start empty. The test then feeds it console actions and checks the
 * printed lines and the player's values read back from data.yml.
 */
package com.telrodor.hud;

import static com.telrodor.hud.HudServer.assertHas;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

/** /clock, /compass and /debugping with its ping bar. */
class CommandsTest {
	@Test
	void clockAndCompassGiveTheirItems() throws Exception {
		HudServer hud = HudServer.start();
		// Alex is made an op first; without that, Bob's case below gets the permission refusal
		// instead of the item.
		assertHas(hud.run("join Alex", "op Alex", "cmd Alex clock", "cmd Alex compass"),
				"[Alex chat] &aGive Clock!!", "[Alex chat] &aGive Compass!!");
		assertTrue(hud.player("Alex").getInventory().contains(Material.CLOCK));
		assertTrue(hud.player("Alex").getInventory().contains(Material.COMPASS));
	}

	@Test
	void theConsoleAndAPlayerWithoutPermissionGetNoItem() throws Exception {
		HudServer hud = HudServer.start();
		// assertEquals on the whole trimmed output shows the console gets only the refusal, with
		// no item message.
		assertEquals("[console] &cYou aren't Player!!", hud.run("console clock").trim());
		// Both lines sit in one string, so the check also proves the bare /clock line comes right
		// after the refusal.
		assertHas(hud.run("join Bob", "cmd Bob clock"), "[Bob chat] &cYou not have Permission!!\n[Bob chat] /clock");
		assertFalse(hud.player("Bob").getInventory().contains(Material.CLOCK));
	}

	@Test
	void debugPingTogglesThePingBar() throws Exception {
		HudServer hud = HudServer.start();
		// The ping is set before the bar is switched on, so the first tick already shows 45.
		hud.run("join Alex", "op Alex", "ping Alex 45");
		// The delay is the ping in seconds with three decimals: 45 ms gives 0.045.
		assertHas(hud.run("cmd Alex debugping", "tick"), "[Alex chat] &aDebugPing has been activated!!",
				"[Alex bar] &7Ping: &a45&7 Delay: &a0.045 &a&l|||");
		// ID 140 is the stored debugping mode; switching it off puts 0 back.
		assertEquals(140, hud.data("Alex", "ID"));
		// The ping changes and a tick runs, so a bar that was still on would print; the next check
		// finds none.
		String off = hud.run("cmd Alex debugping", "ping Alex 50", "tick");
		assertHas(off, "[Alex chat] &cDebugPing has been deactivated!!");
		assertFalse(off.contains("bar]"));
		assertEquals(0, hud.data("Alex", "ID"));
	}

	@Test
	void thePingBarsColourAndBarsFollowThePingAndZeroShowsNoDelay() throws Exception {
		HudServer hud = HudServer.start();
		hud.run("join Alex", "op Alex", "cmd Alex debugping");
		// A ping of 0 shows "no" in place of a delay.
		assertEquals("[Alex bar] &7Ping: &a0&7 Delay: &ano &a&l|||", hud.run("tick").trim());
		assertEquals("[Alex bar] &7Ping: &a160&7 Delay: &a0.160 &a&l|||", hud.run("ping Alex 160", "tick").trim());
		// 160 is the last green value with three bars; 161 turns gold with two bars and one grey.
		assertEquals("[Alex bar] &7Ping: &6161&7 Delay: &60.161 &6&l||&7&l|", hud.run("ping Alex 161", "tick").trim());
		assertEquals("[Alex bar] &7Ping: &6324&7 Delay: &60.324 &6&l||&7&l|", hud.run("ping Alex 324", "tick").trim());
		// 324 is the last gold value; from 325 it is red with one bar. 1009 ms still shows three
		// decimals: 1.009.
		assertEquals("[Alex bar] &7Ping: &c325&7 Delay: &c0.325 &c&l|&7&l||", hud.run("ping Alex 325", "tick").trim());
		assertEquals("[Alex bar] &7Ping: &c1009&7 Delay: &c1.009 &c&l|&7&l||", hud.run("ping Alex 1009", "tick").trim());
	}
}
