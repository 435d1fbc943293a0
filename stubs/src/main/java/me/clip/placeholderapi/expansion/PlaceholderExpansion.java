package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.entity.Player;

/**
 * Stand-in for PlaceholderAPI (stubs/): an expansion that answers the placeholders
 * %identifier_name% for its identifier.
 */
public abstract class PlaceholderExpansion {
	public abstract String getIdentifier();

	public abstract String getAuthor();

	public abstract String getVersion();

	/** The value for a name, or null when the name is unknown. */
	public String onPlaceholderRequest(Player player, String params) {
		return null;
	}

	public boolean register() {
		return PlaceholderAPI.registerExpansion(this);
	}
}
