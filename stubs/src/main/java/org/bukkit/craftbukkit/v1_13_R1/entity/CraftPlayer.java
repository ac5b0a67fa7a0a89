// Stand-in for CraftBukkit's player of version v1_13_R1 (stubs/): only so that MinecraftAPI compiles.
package org.bukkit.craftbukkit.v1_13_R1.entity;

import net.minecraft.server.v1_13_R1.EntityPlayer;

import org.bukkit.entity.Player;

public abstract class CraftPlayer implements Player {
	public abstract EntityPlayer getHandle();
}
