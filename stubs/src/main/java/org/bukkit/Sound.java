// Stand-in for the Bukkit API (stubs/): only the sounds the HUD plugin plays on this server version.
package org.bukkit;

public enum Sound {
	BLOCK_NOTE_BLOCK_BASS, ENTITY_ENDERMAN_TELEPORT, ENTITY_PLAYER_LEVELUP
}
