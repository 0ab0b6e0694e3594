// Stands in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	protected Map<String, Object> values = Map.of();
	private FileConfiguration defaults;

	public void setDefaults(FileConfiguration defaults){this.defaults = defaults;}
	/**
	 * Ignores deep and lists only top-level keys; Bukkit with deep true also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep){return values.keySet();}
	public boolean isSet(String path){return find(path) != null;}
	public int getInt(String path){return get(path) instanceof Number number ? number.intValue() : 0;}
	public String getString(String path){return Objects.toString(get(path), null);}
	public boolean getBoolean(String path){return Boolean.TRUE.equals(get(path));}
	public void save(File file) throws IOException {Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));}

	private Object get(String path){return isSet(path) || defaults == null ? find(path) : defaults.get(path);}
	private Object find(String path)
	{
		Object node = values;
		for(String key : path.split("\\."))
			node = node instanceof Map<?, ?> map ? map.get(key) : null;
		return node;
	}
}
