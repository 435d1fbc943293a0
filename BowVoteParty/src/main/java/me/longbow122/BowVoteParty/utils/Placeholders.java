package me.longbow122.BowVoteParty.utils;

import me.longbow122.BowVoteParty.Main;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.entity.Player;

/**
 * PlaceholderAPI expansion: %bowvoteparty_current_votes% shows the countdown stored in data.yml.
 */
public class Placeholders extends PlaceholderExpansion {
	private Main main;

	public Placeholders(Main plugin) {
		this.main = plugin;
	}

	public String getIdentifier() {
		// Forms the prefix, so placeholders read %bowvoteparty_<name>%.
		return "bowvoteparty";
	}

	public String getAuthor() {
		return "longbow122";
	}

	public String getVersion() {
		return main.getDescription().getVersion();
	}

	public String onPlaceholderRequest(Player player, String identifier) {
		if(identifier.equals("current_votes")) {
			// Reads the in-memory count, which matches data.yml since every change is saved at
			// once.
			return String.valueOf(main.getDataConfig().getInt("current-votes"));
		}
		// null tells PlaceholderAPI that the placeholder is unknown
		return null;
	}
}
