package org.bukkit.craftbukkit.v1_10_R1;

import java.io.PrintStream;

/** For the tests only: the stand-in server under a version name the plugin does not support. */
public class CraftServer extends org.bukkit.craftbukkit.v1_16_R1.CraftServer {
	public CraftServer(PrintStream out) {
		super(out);
	}
}
