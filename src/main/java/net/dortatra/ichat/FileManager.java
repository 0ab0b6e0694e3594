/*
 * Loads, caches and saves the chat group definitions kept in groups.yml in the plugin data folder,
 * with the groups.yml bundled in the jar as fallback defaults. The config and its file handle are
 * static, so every FileManager shares one cached copy. iChat.dataFolder must be set before any
 * method runs. getGroups loads lazily on first use.
 */
package net.dortatra.ichat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager
{
	
	private static FileConfiguration groups = null;
	private static File groupsFile = null;

	public void reloadGroups()
	{
		if(groupsFile == null)
			groupsFile = new File(iChat.dataFolder, "groups.yml");
		groups = YamlConfiguration.loadConfiguration(groupsFile);
		InputStream defConfigStream = iChat.class.getResourceAsStream("/groups.yml");
		if (defConfigStream != null) {
	        @SuppressWarnings("deprecation")
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
	        // Keys missing from the file on disk are answered from the bundled copy without being
	        // written into the file.
	        groups.setDefaults(defConfig);
	    }
	}
	public FileConfiguration getGroups()
	{
		if(groups == null)
			reloadGroups();
		return groups;
	}
	public void saveGroups(){
	    if (groups == null || groupsFile == null) {
	        return;
	      }
	      try {
	        getGroups().save(groupsFile);
	      } catch (IOException ex) {
	        iChat.plugin.getLogger().log(Level.SEVERE, "Could not save config to " + groupsFile, ex);
	      }
	}
	
	public void saveGroupsDefault(){
	    if (groupsFile == null) {
	    	groupsFile = new File(iChat.dataFolder, "groups.yml");
	      }
	      // The existence check keeps an edited groups.yml from being replaced by the bundled one.
	      if (!groupsFile.exists()){            
	         iChat.plugin.saveResource("groups.yml", false);
	      }
	}
	
	

}
