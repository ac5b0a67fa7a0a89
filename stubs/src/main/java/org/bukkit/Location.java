// Stand-in for the Bukkit API (stubs/): only the members the HUD plugin and the console use.
package org.bukkit;

public class Location {
	private final World world;
	private final double x;
	private final double y;
	private final double z;
	private final float yaw;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0);
	}

	public Location(World world, double x, double y, double z, float yaw) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public float getYaw() {
		return yaw;
	}

	/**
	 * Always 0 in this stub, whereas Bukkit returns the pitch stored in the location.
	 */
	public float getPitch() {
		return 0;
	}
}
