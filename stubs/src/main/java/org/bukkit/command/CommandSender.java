// Stand-in for the Bukkit API (stubs/): who runs a command and gets messages.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);

	boolean hasPermission(String permission);
}
