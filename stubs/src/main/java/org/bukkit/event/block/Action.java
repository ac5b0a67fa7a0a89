// Stand-in for the Bukkit API (stubs/): the clicks the console can make.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
