package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API (stubs/): the values of a YAML file by dotted path, a nested
 * mapping being a section of its own.
 */
public abstract class FileConfiguration implements ConfigurationSection {
	/**
	 * This stub holds no defaults, so a missing key always reads as null, 0 or empty. Bukkit's
	 * configuration would fall back to defaults set on it.
	 */
	final Map<String, Object> values = new LinkedHashMap<>();

	public Object get(String path) {
		int dot = path.indexOf('.');
		Object value = values.get(dot < 0 ? path : path.substring(0, dot));
		if (dot < 0) {
			return value;
		}
		return value instanceof FileConfiguration ? ((FileConfiguration) value).get(path.substring(dot + 1)) : null;
	}

	/** Sets a value, a mapping becoming a section; null removes the key. */
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot >= 0) {
			String key = path.substring(0, dot);
			if (!(values.get(key) instanceof FileConfiguration)) {
				values.put(key, new YamlConfiguration());
			}
			((FileConfiguration) values.get(key)).set(path.substring(dot + 1), value);
		} else if (value instanceof Map) {
			FileConfiguration section = new YamlConfiguration();
			((Map<?, ?>) value).forEach((key, child) -> section.set(String.valueOf(key), child));
			values.put(path, section);
		} else if (value == null) {
			values.remove(path);
		} else {
			values.put(path, value);
		}
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/**
	 * Every list item becomes a string here, including nested lists and maps. Bukkit keeps only
	 * strings and primitive wrappers.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public boolean isConfigurationSection(String path) {
		return get(path) instanceof ConfigurationSection;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		values.forEach((key, value) -> {
			keys.add(key);
			if (deep && value instanceof FileConfiguration) {
				for (String child : ((FileConfiguration) value).getKeys(true)) {
					keys.add(key + "." + child);
				}
			}
		});
		return keys;
	}

	/**
	 * Unlike Bukkit's save, this does not create missing parent folders first.
	 */
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Yaml yaml = new Yaml(new YamlConstructor(), new YamlRepresenter(), options);
		Files.write(file.toPath(), yaml.dump(values).getBytes(StandardCharsets.UTF_8));
	}
}
