/*
 * Checks switching between compass modes by jump or by click, the 15-tick cooldown, and the
 * warning when both switches are on. It also checks the Nether Calculator text and the blocks
 * Measure counts from where it was switched on.
 */
package com.telrodor.hud;

import static com.telrodor.hud.HudServer.assertHas;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Switching the compass modes, the Nether Calculator and Measure. */
class SwitchTest {
	@Test
	void jumpingStepsThroughTheCompassModesBackToCoordsWithoutANamedCompass() throws Exception {
		HudServer hud = HudServer.start();
		hud.coords("Alex");
		String out = hud.jumps("Alex", 5);
		// Five jumps give six steps: the fourth jump finds no named compass, so it shows the setup
		// message and falls back to Coords.
		String[] steps = { "Nether Calculator has been activated!!", "Measure Mode has been activated!!",
				"Find SpawnPoint has been activated!!", "Please Setup Compass in Anvil (Rename)!!", "Coords has been activated!!",
				"Nether Calculator has been activated!!" };
		// Each search starts where the last one matched, so the steps must come in this order.
		int at = 0;
		for (String step : steps) {
			at = out.indexOf(step, at);
			assertTrue(at >= 0, () -> "no '" + step + "' in order in:\n" + out);
		}
		// The last jump ends on Nether Calculator, stored as ID 3.
		assertEquals(3, hud.data("Alex", "ID"));
	}

	@Test
	void aSecondJumpWithinFifteenTicksDoesNotSwitch() throws Exception {
		HudServer hud = HudServer.start();
		hud.coords("Alex");
		// The second jump comes 14 ticks after the first, inside the cooldown.
		String out = hud.run("move Alex 0 65 0", "tick 14", "move Alex 0 64 0", "move Alex 0 65 0");
		assertHas(out, "Nether Calculator has been activated!!");
		assertFalse(out.contains("Measure Mode"));
		// One more tick makes 15, so the next jump switches.
		assertHas(hud.run("tick", "move Alex 0 64 0", "move Alex 0 65 0"), "Measure Mode has been activated!!");
	}

	@Test
	void clickingSwitchesWhenOnlyClickSwitchingIsOn() throws Exception {
		HudServer hud = HudServer.start();
		hud.coords("Alex");
		// With only click switching on, the jump below is ignored.
		hud.config("switchwithjump", false);
		hud.config("switchwithclick", true);
		assertFalse(hud.run("move Alex 0 65 0", "tick").contains("activated"));
		assertHas(hud.run("click Alex"), "[Alex chat] &aNether Calculator has been activated!!");
	}

	@Test
	void withBothSwitchesOnNothingSwitchesAndTheConsoleIsWarnedEveryTenSeconds() throws Exception {
		HudServer hud = HudServer.start();
		hud.coords("Alex");
		hud.config("switchwithclick", true);
		// 400 ticks is twenty seconds, which gives two warnings.
		String out = hud.run("click Alex", "move Alex 0 65 0", "tick 400");
		assertFalse(out.contains("activated"));
		// split with -1 keeps a trailing empty piece, so the number of pieces minus one is the
		// number of matches.
		assertEquals(2, out.split("Please choose one jump or click to switch function!!", -1).length - 1);
	}

	@Test
	void netherCalculatorShowsTheOtherWorldsCoordinates() throws Exception {
		HudServer hud = HudServer.start();
		hud.coords("Alex");
		hud.jumps("Alex", 1);
		// Overworld -20, 17 divides by 8 rounding down: -2.5 gives -3 and 2.125 gives 2. From the
		// nether the same numbers are multiplied by 8: -160 and 136.
		assertEquals("[Alex bar] &a&l[Overworld]&a X: -20 Z: 17&f ➣ &6&l[Nether]&6 X: -3 Z: 2",
				hud.run("move Alex -20 60 17", "tick").trim());
		assertEquals("[Alex bar] &6&l[Nether]&6 X: -20 Z: 17&f ➣ &a&l[Overworld]&a X: -160 Z: 136",
				hud.run("world Alex nether", "tick").trim());
		assertEquals("[Alex bar] &cCan not use in The End World!!", hud.run("world Alex the_end", "tick").trim());
	}

	@Test
	void measureCountsTheBlocksFromWhereItWasSwitchedOn() throws Exception {
		HudServer hud = HudServer.start();
		hud.coords("Alex");
		hud.run("move Alex 10 60 -5");
		hud.jumps("Alex", 2);
		// The start is stored as MX, MY and MZ at the place where Measure was switched on.
		assertEquals(10, hud.data("Alex", "MX"));
		assertEquals(60, hud.data("Alex", "MY"));
		assertEquals(-5, hud.data("Alex", "MZ"));
		// Counts include both end blocks: |13-10|+1 = 4, |58-60|+1 = 3 and |-9-(-5)|+1 = 5. Block
		// multiplies them: 4*3*5 = 60.
		assertEquals("[Alex bar] &6X: &f4&6 Y: &f3&6 Z: &f5&6 Block: &f60", hud.run("move Alex 13 58 -9", "tick").trim());
	}
}
