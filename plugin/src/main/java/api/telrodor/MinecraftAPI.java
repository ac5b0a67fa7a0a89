/*
 * Reads a player's network latency by reaching past the Bukkit API into the server's internal
 * player object. getPing compares the server version string against a fixed list of CraftBukkit
 * package names. On a match it casts the player to that version's CraftPlayer and reads the ping
 * field of its handle.
 */
package api.telrodor;

import com.telrodor.hud.core.HUD;

import org.bukkit.craftbukkit.v1_16_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class MinecraftAPI {
	/**
	 * Copied once when the class is initialised, so HUD.MCVersion must already be set before this
	 * class is first used.
	 */
	private static final String ServerVersion = HUD.MCVersion;

	/**
	 * Returns 0 when the version matches no branch. On a match, the cast only succeeds if the
	 * Player really is that version's CraftPlayer.
	 */
	public static int getPing(Player player){
		int ping = 0;
		if(ServerVersion.equals("v1_16_R2")) {
		CraftPlayer p = (CraftPlayer)player;
		net.minecraft.server.v1_16_R2.EntityPlayer pp = p.getHandle();
		ping = pp.ping;
		}else if(ServerVersion.equals("v1_16_R1")) {
			org.bukkit.craftbukkit.v1_16_R1.entity.CraftPlayer p = (org.bukkit.craftbukkit.v1_16_R1.entity.CraftPlayer)player;
			net.minecraft.server.v1_16_R1.EntityPlayer pp = p.getHandle();
			ping = pp.ping;
		}else if(ServerVersion.equals("v1_15_R1")) {
			org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer p = (org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer)player;
			net.minecraft.server.v1_15_R1.EntityPlayer pp = p.getHandle();
			ping = pp.ping;
		}else if(ServerVersion.equals("v1_14_R1")) {
			org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer p = (org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer)player;
			net.minecraft.server.v1_14_R1.EntityPlayer pp = p.getHandle();
			ping = pp.ping;
		}else if(ServerVersion.equals("v1_13_R2")) {
			org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer p = (org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer)player;
			net.minecraft.server.v1_13_R2.EntityPlayer pp = p.getHandle();
			ping = pp.ping;
		}else if(ServerVersion.equals("v1_13_R1")) {
			org.bukkit.craftbukkit.v1_13_R1.entity.CraftPlayer p = (org.bukkit.craftbukkit.v1_13_R1.entity.CraftPlayer)player;
			net.minecraft.server.v1_13_R1.EntityPlayer pp = p.getHandle();
			ping = pp.ping;
		}else if(ServerVersion.equals("v1_12_R1")) {
			org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer p = (org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer)player;
			net.minecraft.server.v1_12_R1.EntityPlayer pp = p.getHandle();
			ping = pp.ping;
		}
		return ping;
	}
}
