package org.bukkit.configuration.file;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.representer.Representer;

/**
 * Stand-in for the Bukkit API (stubs/): writes YAML, a section as the mapping of its values.
 */
public class YamlRepresenter extends Representer {
	public YamlRepresenter() {
		super(new DumperOptions());
		multiRepresenters.put(FileConfiguration.class,
				section -> representMapping(Tag.MAP, ((FileConfiguration) section).values, DumperOptions.FlowStyle.BLOCK));
	}
}
