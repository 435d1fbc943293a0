package org.bukkit.configuration.file;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * Stand-in for the Bukkit API (stubs/): reads YAML into plain maps, lists and values.
 */
public class YamlConstructor extends SafeConstructor {
	public YamlConstructor() {
		super(new LoaderOptions());
	}
}
