package org.bukkit.command;

/**
 * Stand-in for the Bukkit API (stubs/): a command that a sender runs.
 */
public abstract class Command {
	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
