// Stands in for Bukkit's ConfigurationSection: a config's values, held in memory.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigurationSection {

	private final Map<String, Object> values = new LinkedHashMap<>();

	public Map<String, Object> getValues(boolean deep) {
		return values;
	}

}
