package org.bukkit.command;

/**
 * Stand-in for the Bukkit API (stubs/): a player or the console.
 */
public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String permission);
}
