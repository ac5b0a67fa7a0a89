/*
 * Checks the sneak switch: ten separate sneaks with a clock or compass in hand turn on the clock
 * or Coords bar. The progress is shown as ten marks, and it is lost after a four-second pause or
 * once the item leaves the hand.
 */
package com.telrodor.hud;

import static com.telrodor.hud.HudServer.assertHas;
import static com.telrodor.hud.HudServer.sneaks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** Ten sneaks switch the clock or the coordinates on. */
class SneakTest {
	/**
	 * One green mark out of ten, as shown after the first sneak.
	 */
	private static final String ONE_OF_TEN = "[&a❙&7❙❙❙❙❙❙❙❙❙&b&l]";

	@Test
	void tenSneaksWithTheClockShowTheClockInTheOverworldOnly() throws Exception {
		HudServer hud = HudServer.start();
		hud.run("join Alex", "op Alex", "cmd Alex clock");
		// The tenth sneak fills all ten marks, then the clock turns on.
		assertHas(hud.run(sneaks("Alex", 10), "tick"), "[Alex bar] &6Show Clock &b&l" + ONE_OF_TEN,
				"[Alex bar] &6Show Clock &b&l[&a❙❙❙❙❙❙❙❙❙❙&b&l]", "[Alex chat] &aClock has been activated!!");
		assertEquals(1, hud.data("Alex", "ID"));
		assertEquals("[Alex bar] &fDay: 1&8 | &612:00&f &b&l(☀)", hud.run("time 29999", "tick").trim());
		// In the nether the clock shows magic-text placeholders instead of the day and time.
		assertEquals("[Alex bar] &fDay: &f&k0&8 | &6&k00:00&c&k 000", hud.run("world Alex nether", "tick").trim());
	}

	@Test
	void tenSneaksWithTheCompassShowCoordinatesAndHeading() throws Exception {
		HudServer hud = HudServer.start();
		assertHas(hud.coords("Alex"), "[Alex bar] &6Show Coords &b&l" + ONE_OF_TEN, "[Alex chat] &aCoords has been activated!!",
				"[Alex bar] &6XYZ: &f0 64 0 &6S&8 | &6Z+");
		assertEquals(2, hud.data("Alex", "ID"));
		// -2.5 and 12.9 round down to -3 and 12; yaw 225 is NE, so X rises and Z falls.
		assertEquals("[Alex bar] &6XYZ: &f-3 60 12 &6NE&8 | &6X+ Z-", hud.run("look Alex 225", "move Alex -2.5 60 12.9", "tick").trim());
	}

	@Test
	void sneakProgressIsLostAfterFourSecondsOrWithNeitherItemInHand() throws Exception {
		HudServer hud = HudServer.start();
		hud.run("join Alex", "op Alex", "hold Alex COMPASS", sneaks("Alex", 9));
		// Eighty ticks after the ninth sneak the progress is dropped: all marks go red, and the
		// next sneak starts again at one.
		assertHas(hud.run("tick 80", sneaks("Alex", 1)), "[Alex bar] &6Show Coords &b&l[&c❙❙❙❙❙❙❙❙❙❙&b&l]\n[Alex bar] &6Show Coords &b&l" + ONE_OF_TEN);
		// Eight sneaks, then the compass goes to the chest for a tick. Back in hand, two sneaks
		// show only two marks and turn nothing on.
		hud.run(sneaks("Alex", 8), "chest Alex", "tick", "hold Alex COMPASS");
		String out = hud.run(sneaks("Alex", 2));
		assertHas(out, "[Alex bar] &6Show Coords &b&l[&a❙❙&7❙❙❙❙❙❙❙❙&b&l]");
		assertFalse(out.contains("activated"));
	}
}
