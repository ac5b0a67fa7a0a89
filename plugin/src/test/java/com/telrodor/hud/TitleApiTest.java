/*
 * Calls TitleAPI's static methods through reflection, on the class loaded by the plugin's own
 * class loader, for one player and for every online player, and checks the bar and title lines
 * printed.
 */
package com.telrodor.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** TitleAPI as the enabled plugin holds it. */
class TitleApiTest {
	@Test
	void sendsActionBarsAndTitlesToOnePlayerOrToAll() throws Exception {
		HudServer hud = HudServer.start();
		hud.run("join Alex", "join Bob");
		// Clears the join output so each later check sees only its own call.
		hud.output();
		// The plugin sits in its own class loader, so TitleAPI is loaded through it to get the
		// class the plugin actually uses.
		Class<?> api = hud.plugin.getClass().getClassLoader().loadClass("com.telrodor.hud.api.title.TitleAPI");
		Method bar = api.getMethod("sendActionBar", Player.class, String.class);
		Method barAll = api.getMethod("sendActionBarALL", String.class);
		Method title = api.getMethod("sendTitle", Player.class, String.class, String.class, int.class, int.class, int.class);
		Method titleAll = api.getMethod("sendTitleALL", String.class, String.class, int.class, int.class, int.class);

		// A null target works because the methods are static.
		bar.invoke(null, hud.player("Alex"), "\u00a7aHi");
		assertEquals("[Alex bar] &aHi", hud.output().trim());
		// Text sent to all players without a colour code comes out with white (&f) first.
		barAll.invoke(null, "All");
		assertEquals("[Alex bar] &fAll\n[Bob bar] &fAll", hud.output().trim());
		// Only the title and subtitle are printed; the three timing numbers do not appear.
		title.invoke(null, hud.player("Bob"), "Top", "Sub", 10, 40, 10);
		assertEquals("[Bob title] Top | Sub", hud.output().trim());
		titleAll.invoke(null, "T", "S", 10, 40, 10);
		assertEquals("[Alex title] T | S\n[Bob title] T | S", hud.output().trim());
	}
}
