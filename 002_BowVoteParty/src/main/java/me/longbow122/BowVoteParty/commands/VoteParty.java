/*
 * Handles the /vp admin command, which edits the "current-votes" config value, the number of votes
 * still needed before a vote party. Adding votes lowers that number and removing votes raises it.
 * After each change, VoteChecker.checkVotes runs against the in-memory config and may start a
 * party and reset the counter; the config is then saved. Senders without bvp.admin, or using
 * another alias, get only an error message.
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
	
	private Main main;
	/**
	 * One checker serves every call; it reaches the same config as this executor through
	 * Main.getInstance().
	 */
	VoteChecker vc = new VoteChecker();
	
	public VoteParty(Main plugin) {
		this.main = Main.getInstance();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
		
		// Only the "vp" label is handled; any other alias falls through to the
		// unrecognised-command message at the end.
		if(alias.equalsIgnoreCase("vp")) {
			if(sender.hasPermission("bvp.admin")) {
				if(args.length == 0) {
					sender.sendMessage(Utils.chat("&f--- &b&LBowVoteParty &f---"));
					sender.sendMessage(Utils.chat("&f/vp add <amount> - Adds a certain amount of votes to the counter"));
					sender.sendMessage(Utils.chat("&f/vp remove <amount> - Removes a certain amount of votes to the counter"));
					sender.sendMessage(Utils.chat("&f/vp help - Shows this help message"));
					sender.sendMessage(Utils.chat("&f/vp reload - Reloads the main configuration file"));
					return true;
				} else if(args.length == 1) {
					if (args[0].equalsIgnoreCase("add")) {
						int currentVotes = main.getConfig().getInt("current-votes");
						// The counter holds the votes still needed, so one added vote is a
						// decrement.
						currentVotes--;
						main.getConfig().set("current-votes", currentVotes);
						sender.sendMessage(Utils.chat("&bOne vote has been added to the counter!"));
						
						// Runs after set so the check sees the new value; if it reaches zero or
						// below, the party fires and the counter is reset before the save below.
						vc.checkVotes();
						
						main.saveConfig();
						return true;
					} else if (args[0].equalsIgnoreCase("remove")) {
						int currentVotes = main.getConfig().getInt("current-votes");
						currentVotes++;
						main.getConfig().set("current-votes", currentVotes);
						sender.sendMessage(Utils.chat("&cOne vote has been removed from the counter!"));
						
						vc.checkVotes();
						
						main.saveConfig();
						return true;
					} else if(args[0].equalsIgnoreCase("help")) {
						sender.sendMessage(Utils.chat("&f--- &b&LBowVoteParty &f---"));
						sender.sendMessage(Utils.chat("&f/vp add <amount> - Adds a certain amount of votes to the counter"));
						sender.sendMessage(Utils.chat("&f/vp remove <amount> - Removes a certain amount of votes to the counter"));
						sender.sendMessage(Utils.chat("&f/vp help - Shows this help message"));
						sender.sendMessage(Utils.chat("&f/vp reload - Reloads the main configuration file"));
						return true;
					} else if(args[0].equalsIgnoreCase("reload")) {
						try
						{
							// Updates the on-disk config.yml against the bundled default; an
							// IOException is logged and the command ends without reloading.
							ConfigUpdater.update(main, "config.yml", new File(main.getDataFolder(), "config.yml"),
							    new ArrayList<String>());
						} catch (IOException e)
						{
							main.getLogger().log(Level.SEVERE, "Could not save the file!" + e);
							return true;
						}
						// Writes the default file only if none exists, then rereads config.yml
						// from disk, dropping unsaved in-memory changes.
						main.saveDefaultConfig();
						main.reloadConfig();
						sender.sendMessage(Utils.chat("&7[&bBowVoteParty&7] &3Plugin successfully reloaded!"));
						return true;
					}
				} else if (args.length == 2) {
					// isNumeric accepts digits only, so negative or decimal amounts are rejected.
					if (StringUtils.isNumeric(args[1])) {
						int amount = Integer.parseInt(args[1]);
						
						if (args[0].equalsIgnoreCase("add")) {
							int currentVotes = main.getConfig().getInt("current-votes");
							// Example: current-votes 10 and /vp add 4 leaves 6 still needed; /vp
							// add 12 gives -2, which triggers the party.
							currentVotes = currentVotes - amount;
							main.getConfig().set("current-votes", currentVotes);
							sender.sendMessage(Utils.chat("&b" + amount + " has been added to the counter!"));
							
							vc.checkVotes();
							
							main.saveConfig();
							return true;
						} else if (args[0].equalsIgnoreCase("remove")) {
							int currentVotes = main.getConfig().getInt("current-votes");
							currentVotes = currentVotes + amount;
							main.getConfig().set("current-votes", currentVotes);
							sender.sendMessage(Utils.chat("&b" + amount + " has been removed from the counter!"));
							
							vc.checkVotes();
							
							main.saveConfig();
							return true;
						}
					}
				}
				// Reached by an unknown subcommand, a wrong argument count or a non-numeric
				// amount.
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
