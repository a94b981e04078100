// Stand-in for the Bukkit API's FileConfiguration: a YAML file's top-level keys.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private Map<String, Object> values = new LinkedHashMap<>();
	private Map<String, Object> defaults;

	public FileConfiguration(File file, InputStream defaults) {
		this.file = file;
		try (defaults) {
			this.defaults = new Yaml().load(defaults);
			if (file.exists())
				values = new Yaml().load(Files.readString(file.toPath()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int getInt(String path) {
		// Paths are looked up as top-level keys only; Bukkit splits them at dots into nested
		// sections.
		Object value = values.getOrDefault(path, defaults.get(path));
		return value instanceof Number number ? number.intValue() : 0;
	}

	public FileConfiguration options() {
		return this;
	}

	/** Copies the defaults into the keys that saving writes. */
	public void copyDefaults(boolean copyDefaults) {
		if (copyDefaults)
			defaults.forEach(values::putIfAbsent);
	}

	public void save() {
		try {
			Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
