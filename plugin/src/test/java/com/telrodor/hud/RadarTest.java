/*
 * Checks Find SpawnPoint and Radar. The compass points at the world spawn or at an anvil's place
 * stored by renaming a compass there. The action bar shows how far the player's facing is from the
 * target. Holding sneak for 61 ticks swaps between that view and a measure view of the block
 * distance.
 */
package com.telrodor.hud;

import static com.telrodor.hud.HudServer.assertHas;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/** Find SpawnPoint and the radar to anvil-named places. */
class RadarTest {
	@Test
	void findSpawnPointSteersToTheSpawnAndHoldingSneakTogglesTheMeasureView() throws Exception {
		HudServer hud = HudServer.start();
		// The spawn is set before the join, so the compass target is 100 70 -50.
		hud.run("spawn 100 70 -50");
		hud.coords("Alex");
		// Three jumps from Coords go through Nether Calculator and Measure to Find SpawnPoint.
		assertHas(hud.jumps("Alex", 3), "Find SpawnPoint has been activated!!", "[Alex compass] 100 70 -50", "[Alex bar] &aYou Arrived!!");
		String spawn = hud.data("Alex", "Color") + "Spawn";
		// Standing at x 90 and facing yaw 270 (east, +X), the spawn at x 100 is straight ahead, so
		// the name is centred between eight marks a side.
		assertEquals("[Alex bar] &d[ &a======== " + spawn + "&a ========&d ]", hud.run("move Alex 90 60 -50", "look Alex 270", "tick").trim());
		// The countdown runs from 3s down to 1s. The measure view then counts X 100-90 = 10 and Z
		// 0, and Block is their sum, 10.
		assertHas(hud.run("sneak Alex on", "tick 61"), "[Alex bar] &aSwitch to Measure Mode in &63s", "&61s",
				"[Alex chat] &aSelected Mode Measure!!", "[Alex bar] &6Spawn &8 | &6X: &f10&6 Z: &f0&6 Block: &f10");
		// RMode 2 is the measure view and 1 is the radar view.
		assertEquals(2, hud.data("Alex", "RMode"));
		assertHas(hud.run("tick 106"), "[Alex bar] &aSwitch to Radar Mode in &63s", "[Alex chat] &aSelected Mode Radar!!");
		assertEquals(1, hud.data("Alex", "RMode"));
	}

	@Test
	void aCompassRenamedInAnAnvilSteersToTheAnvilInRadarMode() throws Exception {
		HudServer hud = HudServer.start();
		// Renaming at an anvil puts the clicked anvil's place into the lore and saves it in
		// data.yml under the name.
		String named = hud.run("join Alex", "op Alex", "hold Alex COMPASS", "clickblock Alex ANVIL 100 64 100", "anvil Alex Home", "inv Alex");
		assertHas(named, "hand: COMPASS x1 name=Home lore=[&6X: &a100, &6Y: &a64, &6Z: &a100, &6World: &aDefault World]");
		assertEquals(100, hud.data("Alex", "Home.X"));
		hud.run(HudServer.sneaks("Alex", 10), "tick");
		// Four jumps reach Radar here because a named compass now exists; without one, that step
		// asks for an anvil rename.
		assertHas(hud.jumps("Alex", 4), "[Alex chat] &aRadar Mode has been activated!!", "[Alex compass] 100 64 100");
		assertEquals("Home", hud.data("Alex", "Use"));
		String home = hud.data("Alex", "Color") + "Home";
		// The target at 100, 100 lies south-east of the origin, and yaw 315 faces SE, so the name
		// is centred.
		assertEquals("[Alex bar] &d[ &a======== " + home + "&a ========&d ]", hud.run("look Alex 315", "tick").trim());
		// At x 100, z 100 the player has arrived, even though y is 60, not 64.
		assertEquals("[Alex bar] &aYou Arrived!!", hud.run("move Alex 100 60 100", "tick").trim());
		// A damaged anvil is an anvil too: the next rename is saved at its place, not at the last one.
		assertHas(hud.run("clickblock Alex DAMAGED_ANVIL 200 64 -40", "anvil Alex Mine", "inv Alex"),
				"name=Mine lore=[&6X: &a200, &6Y: &a64, &6Z: &a-40,");
		assertEquals(200, hud.data("Alex", "Mine.X"));
	}

	@Test
	void theRadarMeasureViewCountsTheBlocksToTheTargetNotToTheSpawn() throws Exception {
		HudServer hud = HudServer.start();
		hud.radarHome("Alex");
		String home = hud.data("Alex", "Color") + "Home";
		// The counts go to the anvil at 100, 100 from 90, 95: X 10 + Z 5 = Block 15.
		assertHas(hud.run("move Alex 90 60 95", "sneak Alex on", "tick 61"),
				"[Alex bar] " + home + "&8 | &6X: &f10&6 Z: &f5&6 Block: &f15");
	}

	@Test
	void anAnvilInAnotherWorldNamesNoTarget() throws Exception {
		HudServer hud = HudServer.start();
		// The anvil is clicked in the nether but the rename is done in the overworld, so no place
		// is stored and the lore stays empty.
		String out = hud.run("join Alex", "hold Alex COMPASS", "world Alex nether", "clickblock Alex ANVIL 1 2 3",
				"world Alex normal", "anvil Alex Base", "inv Alex");
		assertHas(out, "[Alex chat] &cUnknown World!!", "hand: COMPASS x1 name=Base |");
		assertNull(hud.data("Alex", "Base.X"));
	}
}
