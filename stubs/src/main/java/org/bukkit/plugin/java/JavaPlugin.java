// Stands in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin
{
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;

	public void init(Server server, PluginDescriptionFile description, File dataFolder)
	{
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}
	public Server getServer(){return server;}
	public PluginDescriptionFile getDescription(){return description;}
	public File getDataFolder(){return dataFolder;}
	/**
	 * Plain Logger here; Bukkit's PluginLogger adds a plugin-name prefix.
	 */
	public Logger getLogger(){return Logger.getLogger(description.getName());}
	public void onEnable(){}
	public void onDisable(){}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){return false;}

	public void saveResource(String path, boolean replace)
	{
		File file = new File(dataFolder, path);
		dataFolder.mkdirs();
		// Keeps existing files silently, unlike Bukkit, which warns.
		if(replace || !file.exists())
			try(InputStream in = getClass().getResourceAsStream("/" + path)){Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);}
			catch(IOException e){throw new UncheckedIOException(e);}
	}
}
