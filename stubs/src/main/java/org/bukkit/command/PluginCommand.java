package org.bukkit.command;

/**
 * Stand-in for the Bukkit API (stubs/): a command that a plug-in declares, run by its executor.
 */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Calls the executor directly; Bukkit's PluginCommand first tests the command's permission
		// and sends usage on false.
		return executor.onCommand(sender, this, label, args);
	}
}
