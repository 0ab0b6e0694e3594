// Stands in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
	public static YamlConfiguration loadConfiguration(File file)
	{
		// Read errors give an empty config unlogged; Bukkit logs those other than a missing file.
		try(InputStream stream = new FileInputStream(file)){return loadConfiguration(stream);}
		catch(IOException e){return new YamlConfiguration();}
	}
	public static YamlConfiguration loadConfiguration(InputStream stream)
	{
		YamlConfiguration config = new YamlConfiguration();
		config.values = Objects.requireNonNullElse(new Yaml().load(stream), config.values);
		return config;
	}
}
