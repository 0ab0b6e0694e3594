// Stands in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile
{
	private YamlConfiguration yaml;

	/**
	 * Missing fields give null here; Bukkit's constructor throws.
	 */
	public PluginDescriptionFile(InputStream stream){yaml = YamlConfiguration.loadConfiguration(stream);}
	public String getName(){return yaml.getString("name");}
	public String getVersion(){return yaml.getString("version");}
	public String getMain(){return yaml.getString("main");}
}
