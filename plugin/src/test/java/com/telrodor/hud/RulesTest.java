/*
 * Calls the plugin's calculation classes directly on the one player P of a server built here, with
 * no plugin loaded. Console actions move P or change the time and weather before each call. The
 * checks cover block counts, nether conversion, time and day text, the weather sign, headings, the
 * radar bar and the rule for the two switch options.
 */
package com.telrodor.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telrodor.hud.cal.Coords;
import com.telrodor.hud.cal.Measure;
import com.telrodor.hud.cal.Nether;
import com.telrodor.hud.cal.Radar;
import com.telrodor.hud.cal.TimeUtils;
import com.telrodor.hud.utils.FileManager;
import com.telrodor.hud.utils.HUDSystem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_16_R1.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** The rules the HUD rests on, called directly on a stand-in player. */
class RulesTest {
	/**
	 * Its output is thrown away. JUnit makes a new test instance, and so a new server, for each
	 * test method.
	 */
	private final CraftServer server = new CraftServer(new PrintStream(new ByteArrayOutputStream()));

	/** A player at x y z (decimals allowed) facing yaw. */
	private Player at(String x, String y, String z, String yaw) {
		// P joins only on the first call; later calls just move it and turn its head.
		if (server.getPlayer("P") == null) {
			server.perform("join P");
		}
		server.perform("move P " + x + " " + y + " " + z);
		server.perform("look P " + yaw);
		return server.getPlayer("P");
	}

	/**
	 * Time and weather are set first, then P is placed at the origin facing yaw 0.
	 */
	private Player atTime(long fullTime, String weather) {
		server.perform("time " + fullTime);
		server.perform("weather " + weather);
		return at("0", "64", "0", "0");
	}

	@Test
	void measureCountsBlocksInclusivelyAndMultipliesOrAddsThem() {
		Player p = at("7", "64", "-3", "0");
		// X, Y and Z count both end blocks: |10-7|+1 = 4, |4-7|+1 = 4, the same Y gives 1, and
		// |-1-(-3)|+1 = 3.
		assertEquals(4, Measure.X(p, 10));
		assertEquals(4, Measure.X(p, 4));
		assertEquals(1, Measure.Y(p, 64));
		assertEquals(3, Measure.Z(p, -1));
		// The three-argument Block multiplies those counts: 4*1*3 = 12.
		assertEquals(12, Measure.Block(p, 10, 64, -1));
		// CalX counts without the end block: |10-7| = 3 in either direction.
		assertEquals(3, Measure.CalX(p, 10));
		assertEquals(3, Measure.CalX(p, 4));
		// The two-argument Block adds CalX and the matching Z count: 3 + |4-(-3)| = 10.
		assertEquals(3 + 7, Measure.Block(p, 10, 4));
	}

	@Test
	void netherDividesRoundingDownAndMultipliesByEight() {
		Player p = at("-15", "64", "17", "0");
		// Division by 8 rounds down: -15/8 = -1.875 gives -2, and 17/8 = 2.125 gives 2. The
		// overworld values are the coordinates times 8: -120 and 136.
		assertEquals(-2, Nether.CalX(p));
		assertEquals(2, Nether.CalZ(p));
		assertEquals(-120, Nether.CaltoOVX(p));
		assertEquals(136, Nether.CaltoOVZ(p));
		// -0.3 rounds down to -1 rather than toward 0.
		assertEquals(-1, Coords.X(at("-0.3", "64", "0", "0")));
	}

	@Test
	void timeGivesHourMinuteAndDayInPlainThousandsAndMillionsForms() {
		// The asserted values fit each 1000 ticks being one hour after 06: 17999 gives 23, and
		// 18000 wraps to 00.
		assertEquals("06", TimeUtils.CalHour(atTime(0, "clear")));
		assertEquals("23", TimeUtils.CalHour(atTime(17999, "clear")));
		assertEquals("00", TimeUtils.CalHour(atTime(18000, "clear")));
		// Minutes are the leftover ticks times 60/1000: 750 gives 45, and 90 gives 5.4, shown as
		// 05.
		assertEquals("45", TimeUtils.CalMinute(atTime(750, "clear")));
		assertEquals("05", TimeUtils.CalMinute(atTime(90, "clear")));
		// Each 24000 ticks is a day. From a thousand days on, the count is shown in k or m with
		// its trailing digits kept, as 1.005k shows.
		assertEquals("2", TimeUtils.CalDay(atTime(48000, "clear")));
		assertEquals("1.234k", TimeUtils.CalDay(atTime(1234L * 24000, "clear")));
		assertEquals("1.005k", TimeUtils.CalDay(atTime(1005L * 24000, "clear")));
		assertEquals("1.234567m", TimeUtils.CalDay(atTime(1234567L * 24000, "clear")));
	}

	@Test
	void weatherSignShowsSunByDayMoonByNightCloudInStormsAndBoltInThunder() {
		// The sun shows through tick 12999 and the moon from 13000 to 23999. A storm shows a cloud
		// and thunder a bolt, even at noon (6000).
		assertEquals("\u00a7b\u00a7l(☀)", TimeUtils.Emoji(atTime(0, "clear")));
		assertEquals("\u00a7b\u00a7l(☀)", TimeUtils.Emoji(atTime(12999, "clear")));
		assertEquals("\u00a77\u00a7l(☽)", TimeUtils.Emoji(atTime(13000, "clear")));
		assertEquals("\u00a77\u00a7l(☽)", TimeUtils.Emoji(atTime(23999, "clear")));
		assertEquals("\u00a73\u00a7l(☁)", TimeUtils.Emoji(atTime(6000, "storm")));
		assertEquals("\u00a76\u00a7l(⚡)", TimeUtils.Emoji(atTime(6000, "thunder")));
	}

	@Test
	void headingsFollowTheYawWithTheLaterCheckWinningAtSectorEdges() {
		// Each heading covers 45 degrees. Edges go to the later check: 22.5 stays S, -112.5 stays
		// E. Negative yaws map like their positive twins, and 361 matches no heading and gives "".
		String[][] cases = { { "0", "S" }, { "22.5", "S" }, { "22.6", "SW" }, { "90", "W" }, { "180", "N" }, { "270", "E" },
				{ "337.5", "SE" }, { "-90", "E" }, { "-112.5", "E" }, { "-112.6", "NE" }, { "-337.6", "S" }, { "361", "" } };
		for (String[] c : cases) {
			assertEquals(c[1], Coords.Dire(at("0", "64", "0", c[0])), "yaw " + c[0]);
		}
		Player northWest = at("0", "64", "0", "135");
		// Yaw 135 faces NW, where both coordinates decrease; the pieces join as "X- Z-".
		assertEquals("X- Z-", Coords.DireX(northWest) + Coords.DireXBoolean(northWest) + Coords.DireBooleanSpace(northWest)
				+ Coords.DireZ(northWest) + Coords.DireZBoolean(northWest));
	}

	@Test
	void radarBarShowsHowManyStepsTheFacingIsFromTheTarget() {
		String name = "\u00a7f\u00a7eHome";
		// The target at 0, -50 is north of the origin. Facing north centres it, and each 45
		// degrees off shifts it four marks. At 90 degrees off it goes to an edge in gold, and
		// facing away turns the marks red.
		String[][] north = { { "180", "\u00a7a======== " + name + "\u00a7a ========" }, { "225", "\u00a7a==== " + name + "\u00a7a ============" },
				{ "135", "\u00a7a============ " + name + "\u00a7a ====" }, { "270", name + "\u00a76  ================" },
				{ "90", "\u00a76================  " + name }, { "315", "\u00a7c================  " + name },
				{ "45", name + "\u00a7c  ================" }, { "0", "\u00a7c======== " + name + "\u00a7c ========" } };
		for (String[] c : north) {
			assertEquals("\u00a7d[ " + c[1] + "\u00a7d ]", Radar.show(at("0", "64", "0", c[0]), 0, -50, "Home", "&e"), "yaw " + c[0]);
		}
		// The target at 10, 10 is south-east, and yaw 315 faces SE, so it is centred.
		assertEquals("\u00a7d[ \u00a7a======== " + name + "\u00a7a ========\u00a7d ]", Radar.show(at("0", "64", "0", "315"), 10, 10, "Home", "&e"));
		// A target to the south, one step clockwise of a player facing SE, sits right of centre as it does to the north.
		assertEquals("\u00a7d[ \u00a7a============ " + name + "\u00a7a ====\u00a7d ]", Radar.show(at("0", "64", "0", "315"), 0, 50, "Home", "&e"));
		// Player 3.5, -4.5 stands in block 3, -5, the target, so it has arrived.
		assertEquals("\u00a7aYou Arrived!!", Radar.show(at("3.5", "64", "-4.5", "0"), 3, -5, "Home", "&e"));
		// Yaw 400 is outside every sector and gives the wait message.
		assertEquals("\u00a7cWait for Server!!", Radar.show(at("0", "64", "0", "400"), 0, -50, "Home", "&e"));
	}

	@Test
	void switchingNeedsExactlyOneOfJumpAndClick() throws Exception {
		// isOneSwitchOn is checked against this file, which each case rewrites.
		File config = new File(FileManager.path, "config.yml");
		config.getParentFile().mkdirs();
		// Each row is jump, click and the expected answer: true only when exactly one of the two
		// is on.
		boolean[][] cases = { { true, false, true }, { false, true, true }, { true, true, false }, { false, false, false } };
		for (boolean[] c : cases) {
			YamlConfiguration yaml = new YamlConfiguration();
			yaml.set("switchwithjump", c[0]);
			yaml.set("switchwithclick", c[1]);
			yaml.save(config);
			assertEquals(c[2], HUDSystem.isOneSwitchOn(), "jump " + c[0] + ", click " + c[1]);
		}
	}
}
