package org.bukkit.plugin;

import java.io.InputStream;

/**
 * Stand-in for the Bukkit API (stubs/): an installed plug-in.
 */
public interface Plugin {
	/** A file bundled in the plug-in's jar, or null. */
	InputStream getResource(String filename);
}
