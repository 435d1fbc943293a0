package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Bukkit API (stubs/): the installed plug-ins by name, put there by the example
 * server.
 */
public class PluginManager {
	public final Map<String, Plugin> plugins = new HashMap<>();

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}
}
