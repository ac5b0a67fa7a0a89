// Stand-in for the Bukkit API (stubs/): a world's name, kind, time, weather and spawn.
package org.bukkit;

public class World {
	public enum Environment {
		NORMAL, NETHER, THE_END
	}

	private final String name;
	private final Environment environment;
	private long fullTime;
	private boolean storm;
	private boolean thundering;
	private Location spawn;

	public World(String name, Environment environment) {
		this.name = name;
		this.environment = environment;
		// A new world's spawn is fixed at 0, 64, 0 here, unlike a Bukkit world's generated spawn.
		this.spawn = new Location(this, 0, 64, 0);
	}

	public String getName() {
		return name;
	}

	public Environment getEnvironment() {
		return environment;
	}

	/** The time of day, 0 to 23999. */
	public long getTime() {
		return fullTime % 24000;
	}

	public long getFullTime() {
		return fullTime;
	}

	public void setFullTime(long time) {
		fullTime = time;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean hasStorm) {
		storm = hasStorm;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public Location getSpawnLocation() {
		return spawn;
	}

	public void setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z);
	}
}
