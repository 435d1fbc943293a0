/*
 * Starts a vote party when the remaining count in data.yml has reached zero or below, then
 * restarts the countdown from the votes setting in config.yml. A positive count leaves everything
 * unchanged.
 */
package me.longbow122.BowVoteParty.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import me.longbow122.BowVoteParty.Main;

import com.tchristofferson.configupdater.ConfigUpdater;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class VoteChecker {
	private Main main = Main.getInstance();
	
	public void checkVotes() {
		int currentVotes = main.getDataConfig().getInt("current-votes");
		int maxVotes = main.getConfig().getInt("votes");
		
		if(currentVotes==0||currentVotes<0) {
			//message to all online players
			for(Player player : Bukkit.getOnlinePlayers()) {
				// Every online player gets the message, and each configured command runs once per
				// player from the console, with %player% replaced by that player's name.
				player.sendMessage(Utils.chat(main.getConfig().getString("vote-party-message")));
				List<String> commands = main.getConfig().getStringList("vote-commands");
				
				for(String commandLine : commands) {
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), commandLine.replace("%player%", player.getName()));
				}
			}
			//set the vote count to the value in the config and save to data.yml
			currentVotes=maxVotes;
			
			// The stored count becomes the configured votes value; for example, votes: 50 restarts
			// the countdown at 50.
			main.getDataConfig().set("current-votes", currentVotes);
			main.saveDataFile();
			
			File file = new File(main.getDataFolder(), "config.yml");
	        main.saveDefaultConfig();
			try {
				ConfigUpdater.update(main, "config.yml", file, new ArrayList<String>());
			} catch (IOException e) {
				main.getLogger().log(Level.SEVERE, "Could not save the file to: "+file, e);
			}
			
			main.reloadConfig();
		}
		else if(currentVotes>0) {
			return;
		}
	}
}
