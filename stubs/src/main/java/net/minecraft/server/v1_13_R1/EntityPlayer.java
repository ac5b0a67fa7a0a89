// Stand-in for the server internals of version v1_13_R1 (stubs/): only so that MinecraftAPI compiles.
package net.minecraft.server.v1_13_R1;

public class EntityPlayer {
	public int ping;
}
