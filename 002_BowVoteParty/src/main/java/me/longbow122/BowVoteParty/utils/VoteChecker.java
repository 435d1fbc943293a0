/*
 * Runs a vote party when checkVotes finds the config countdown exhausted. Each online player gets
 * the configured message, and every vote command is dispatched from the console with %player%
 * replaced by that player's name. The counter is then reset and saved.
 */
package me.longbow122.BowVoteParty.utils;

import java.util.List;

import me.longbow122.BowVoteParty.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class VoteChecker {
	
	private Main main;
	
	public VoteChecker() {
		this.main = Main.getInstance();
	}
	
	public void checkVotes() {
		int currentVotes = main.getConfig().getInt("current-votes");
		int maxVotes = main.getConfig().getInt("votes");
		// The counter counts down; a party starts once it reaches zero or below
		if(currentVotes == 0 || currentVotes < 0) {
			for(Player player : Bukkit.getOnlinePlayers()) {
				player.sendMessage(Utils.chat(main.getConfig().getString("vote-party-message")));
				List<String> commands = main.getConfig().getStringList("vote-commands");
				for (String commandLine : commands) {
				    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), commandLine.replace("%player%", player.getName()));
				}
			}
			// The reset to "votes" discards any overshoot, so -2 with votes 50 becomes 50, not 48.
			currentVotes = maxVotes;
			main.getConfig().set("current-votes", currentVotes);
			main.saveConfig();
		}
	}

}
