/*
 * Checks how an active mode ends and comes back: the item is dropped or lost, the player quits and
 * rejoins, or the server reloads. It also checks the console notices turned on by showonoff. The
 * mode, target and colour are kept per player in data.yml, so a rejoin or a reload brings them
 * back without new sneaks.
 */
package com.telrodor.hud;

import static com.telrodor.hud.HudServer.assertHas;
import static com.telrodor.hud.HudServer.sneaks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** Losing the item, quit, rejoin and reload, and the console notices. */
class LifecycleTest {
	@Test
	void droppingTheLastClockEndsTheClock() throws Exception {
		HudServer hud = HudServer.start();
		// The clock is given, and ten sneaks plus a tick switch it on (ID 1).
		hud.run("join Alex", "op Alex", "cmd Alex clock", sneaks("Alex", 10), "tick");
		// Dropping the only clock gives the sound and then the chat line, and nothing else.
		assertEquals("[Alex sound] ENTITY_ENDERMAN_TELEPORT\n[Alex chat] &cClock has been deactivate!!", hud.run("drop Alex").trim());
		assertEquals(0, hud.data("Alex", "ID"));
	}

	@Test
	void aCompassModeEndsWithinASecondOnceTheCompassIsInNeitherInventoryNorEnderChest() throws Exception {
		HudServer hud = HudServer.start();
		hud.coords("Alex");
		hud.coords("Bob");
		// Alex's compass goes to his ender chest and Bob's inventory is emptied; twenty ticks is
		// one second. Only Bob loses Coords, and Alex keeps ID 2.
		String out = hud.run("chest Alex", "clear Bob", "tick 20");
		assertHas(out, "[Bob sound] ENTITY_ENDERMAN_TELEPORT\n[Bob chat] &cCoords has been deactivated!!");
		assertFalse(out.contains("[Alex chat]"));
		assertEquals(2, hud.data("Alex", "ID"));
	}

	@Test
	void quitStopsThePlayersLoop() throws Exception {
		HudServer hud = HudServer.start();
		hud.run("join Alex", "op Alex", "cmd Alex clock", sneaks("Alex", 10), "tick");
		// After the quit, forty ticks print nothing at all for the player who has left.
		assertEquals("", hud.run("quit Alex", "tick 40"));
		// On rejoin the clock bar comes back at day 0 and 06 o'clock with no new sneaks.
		assertHas(hud.run("join Alex", "tick"), "[Alex bar] &fDay: 0&8 | &606:");
	}

	@Test
	void rejoinAndReloadBringBackModeViewColourAndTarget() throws Exception {
		HudServer hud = HudServer.start();
		hud.radarHome("Alex");
		// Holding sneak for 61 ticks swaps Radar to its measure view.
		hud.run("sneak Alex on", "tick 61", "sneak Alex off");
		// The stored Color is read back, so the check holds for whatever colour was chosen.
		String view = "[Alex bar] " + hud.data("Alex", "Color") + "Home&8 | &6X: &f";
		// From x 0, z 0 the anvil at 100, 100 is 100 blocks on each axis.
		assertHas(hud.run("quit Alex", "join Alex", "tick"), "[Alex compass] 100 64 100", view + "100&6 Z: &f100");
		// After the reload, moving to x 1 gives 99 on X, so the target and view were reloaded.
		assertHas(hud.run("reload", "move Alex 1 60 0", "tick"), view + "99&6 Z: &f100");
	}

	@Test
	void findSpawnPointComesBackAfterAReload() throws Exception {
		HudServer hud = HudServer.start();
		hud.coords("Alex");
		hud.jumps("Alex", 3);
		// Three jumps from Coords reach Find SpawnPoint, and the reload keeps that mode.
		assertHas(hud.run("reload", "move Alex 5 60 5", "tick 2"), "Spawn");
		assertHas(hud.run("sneak Alex on", "tick 61"), "[Alex chat] &aSelected Mode Measure!!");
	}

	@Test
	void eachPlayersLoopIsStoppedByItsOwnQuit() throws Exception {
		HudServer hud = HudServer.start();
		// A quits while B is online; B's Coords still switch on, so only A's loop was stopped.
		hud.run("join A", "join B", "tick", "quit A");
		assertHas(hud.coords("B"), "[B chat] &aCoords has been activated!!");
	}

	@Test
	void showOnOffTellsTheConsoleOfEachActivationAndDeactivation() throws Exception {
		HudServer hud = HudServer.start();
		// The key is written after start, and the activation below already follows it.
		hud.config("showonoff", true);
		assertHas(hud.coords("Alex"), "[console] &6Alex&a is Activated Coords!!");
		// Dropping the compass ends Coords, and the console is told.
		assertHas(hud.run("drop Alex"), "[console] &6Alex&c is Deactivated Coords!!");
	}
}
