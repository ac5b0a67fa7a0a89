// Stand-in for the server internals (stubs/): a player's ping, which the console's ping action sets.
package net.minecraft.server.v1_16_R1;

public class EntityPlayer {
	public int ping;
}
