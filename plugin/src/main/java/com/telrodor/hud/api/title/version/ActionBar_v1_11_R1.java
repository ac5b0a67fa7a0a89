package com.telrodor.hud.api.title.version;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Action bar for v1_11_R1 servers: the text goes out as the player's action bar through the chat API
 * that the supported versions share, so the other versions' ActionBar classes extend this one.
 */
public class ActionBar_v1_11_R1 {
	private final String text;

	public ActionBar_v1_11_R1(String text) {
		this.text = text;
	}

	public void send(Player player) {
		player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(text));
	}

	/** Sends the text to every player online at the moment of the call. */
	public void sendALL() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			send(player);
		}
	}
}
