package org.bukkit.configuration;

import java.util.Set;

/**
 * Stand-in for the Bukkit API (stubs/): a section of keys in a configuration.
 */
public interface ConfigurationSection {
	/** The keys in file order; with deep, those of nested sections too, as dotted paths. */
	Set<String> getKeys(boolean deep);
}
