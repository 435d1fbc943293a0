/*
 * Handles /vp for holders of bvp.admin and treats current-votes in data.yml as a countdown to the
 * next party. add lowers the count and remove raises it; each change is saved straight away and
 * then passed to VoteChecker, which starts the party once the count is zero or below. With no
 * arguments or with help it prints usage, reload re-merges and reloads config.yml, and anything
 * else gets an unrecognised-command message. Every path returns true, so Bukkit never prints the
 * command's own usage line.
 */
package me.longbow122.BowVoteParty.commands;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;

import me.longbow122.BowVoteParty.Main;
import com.tchristofferson.configupdater.ConfigUpdater;
import me.longbow122.BowVoteParty.utils.Utils;
import me.longbow122.BowVoteParty.utils.VoteChecker;

import org.apache.commons.lang.StringUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class VoteParty implements CommandExecutor {
	/**
	 * Taken from the static instance, so Main.onEnable must set it before this executor is
	 * created; the constructor argument is not kept.
	 */
	private Main main = Main.getInstance();
	VoteChecker vc = new VoteChecker();

	public VoteParty(Main plugin) {

	}
	
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
		if (alias.equalsIgnoreCase("vp")) {
			if (sender.hasPermission("bvp.admin")) {
				if(args.length==0) {
					sender.sendMessage(Utils.chat("&f--- &b&LBowVoteParty &f---"));
					sender.sendMessage(Utils.chat("&f/vp add <amount> - Adds a certain amount of votes to the counter"));
					sender.sendMessage(Utils.chat("&f/vp remove <amount> - Removes a certain amount of votes to the counter"));
					sender.sendMessage(Utils.chat("&f/vp help - Shows this help message"));
					sender.sendMessage(Utils.chat("&f/vp reload - Reloads the main configuration file"));
					return true;
				} else if(args.length==1) {
					if (args[0].equalsIgnoreCase("add")) {
						int currentVotes = main.getDataConfig().getInt("current-votes");
						
						// The count runs down toward the party, so adding one vote lowers the
						// remaining count by one, for example from 5 to 4.
						currentVotes--;
						main.getDataConfig().set("current-votes", currentVotes);
						main.saveDataFile();
						
						sender.sendMessage(Utils.chat("&bOne vote has been added to the counter!"));
						
						// Runs after the save, so any reset the checker makes overwrites the value
						// just stored.
						vc.checkVotes();
						return true;
					} else if (args[0].equalsIgnoreCase("remove")) {
						int currentVotes = main.getDataConfig().getInt("current-votes");
						
						// Removing a vote puts one back on the countdown, for example from 4 to 5.
						currentVotes++;
						main.getDataConfig().set("current-votes", currentVotes);
						main.saveDataFile();
						
						sender.sendMessage(Utils.chat("&cOne vote has been removed from the counter!"));
						
						vc.checkVotes();
						return true;
					} else if (args[0].equalsIgnoreCase("help")) {
						sender.sendMessage(Utils.chat("&f--- &b&LBowVoteParty &f---"));
						sender.sendMessage(Utils.chat("&f/vp add <amount> - Adds a certain amount of votes to the counter"));
						sender.sendMessage(Utils.chat("&f/vp remove <amount> - Removes a certain amount of votes to the counter"));
						sender.sendMessage(Utils.chat("&f/vp help - Shows this help message"));
						sender.sendMessage(Utils.chat("&f/vp reload - Reloads the main configuration file"));
						return true;
					} else if (args[0].equalsIgnoreCase("reload")){
						// Writes the bundled config only when none exists, so the updater below
						// has a file to merge into.
						main.saveDefaultConfig();
				    	File config = new File(main.getDataFolder(), "config.yml");
				    	try {
				    		ConfigUpdater.update(main, "config.yml", config, new ArrayList<String>());
				    	} catch (IOException e) {
				    		main.getLogger().log(Level.SEVERE, "Could not save the file!"+e);
				    		// Returns without reloading and without telling the sender, so the old
				    		// in-memory config stays in use.
				    		return true;
				    	}
				    	main.reloadConfig();
				    	sender.sendMessage(Utils.chat("&7[&bBowVoteParty&7] &3Plugin successfully reloaded!"));
						return true;
					}
				} else if(args.length==2) {
					// Only plain digit strings pass, so signed amounts such as -3 fall through to
					// the unrecognised message.
					if(StringUtils.isNumeric(args[1])) {
						int amount = Integer.parseInt(args[1]);
						
						if (args[0].equalsIgnoreCase("add")) {
							int currentVotes = main.getDataConfig().getInt("current-votes");
							
							// For example, 10 remaining with /vp add 3 leaves 7; reaching zero or
							// below starts the party in checkVotes.
							currentVotes=currentVotes-amount;
							main.getDataConfig().set("current-votes", currentVotes);
							main.saveDataFile();
							
							sender.sendMessage(Utils.chat("&b"+amount+" has been added to the counter!"));
							
							vc.checkVotes();
							return true;
						} else if (args[0].equalsIgnoreCase("remove")) {
							int currentVotes = main.getDataConfig().getInt("current-votes");
							
							currentVotes=currentVotes+amount;
							main.getDataConfig().set("current-votes", currentVotes);
							main.saveDataFile();
							
							sender.sendMessage(Utils.chat("&b"+amount+" has been removed from the counter!"));
							
							vc.checkVotes();
							return true;
						}
					}
				}
				
				// Reached by admins whose arguments match no branch, for example three arguments
				// or /vp add x.
				sender.sendMessage(Utils.chat("&c&LSorry! &cBowVoteParty didn't recognise the command you put in. Try /vp help!"));
				return true;
			} else {
				sender.sendMessage(Utils.chat("&c&LSorry! &cIt seems like you don't have the needed permissions for that. Please contact an administrator if you believe that this is in error."));
				return true;
			}
		}
		
		sender.sendMessage(Utils.chat("&c&LSorry! &cBowVoteParty didn't recognise the command you entered. Try /vp help!"));
		return true;
	}
}
