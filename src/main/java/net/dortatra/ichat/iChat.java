/*
 * Formats player chat by permission group. On enable it publishes itself and its data folder in
 * static fields for FileManager, writes groups.yml if absent, builds the Group list and registers
 * as listener. Each chat message takes the lowest-ranked group the player holds ichat.<name> for,
 * else the default group, and applies its format. The reload command rebuilds the list. loadGroups
 * and calculateGroup are synchronized because chat events can arrive on other threads while a
 * reload clears and refills the list.
 */
package net.dortatra.ichat;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class iChat extends JavaPlugin implements Listener
{
	public final Logger logger = Logger.getLogger("Minecraft");
	public static iChat plugin;
	public static File dataFolder;

	private FileManager files = new FileManager();
	private ArrayList<Group> groups = new ArrayList<Group>();

	@Override
	public void onDisable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " has been disabled!");
	}
	public void onEnable(){
		// These must come before saveGroupsDefault, which builds its file path from
		// iChat.dataFolder.
		plugin = this;
		dataFolder = this.getDataFolder();
		files.saveGroupsDefault();
		loadGroups();
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " has been enabled!");

		getServer().getPluginManager().registerEvents(this, this);
	}

	private synchronized void loadGroups()
	{
		groups.clear();
		// Each top-level key becomes one group named after that key.
		for(String key : files.getGroups().getKeys(false))
		{
			int rank = files.getGroups().getInt(key + ".rank");
			String format = files.getGroups().getString(key + ".format");
			boolean defaul = false;
			if(files.getGroups().isSet(key + ".default") && files.getGroups().getBoolean(key + ".default"))
			{
				defaul = true;
			}
			groups.add(new Group(key, rank, format, defaul));
		}
	}
	
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		String m = e.getMessage();
		Group group = calculateGroup(p);
		// No matching group and no default group: leave the chat unformatted
		if (group == null)
			return;
		String c = group.getFormat();
		// The name is argument 1 and the message argument 2, in either order.
		c = c.replace("{NAME}", "%1$s");
		c = c.replace("{MESSAGE}", "%2$s");
		// For example, "&a{NAME}: &f{MESSAGE}" becomes a green "%1$s: " followed by a white
		// "%2$s".
		String format = ChatColor.translateAlternateColorCodes('&', c);
		String message;
		// Only permitted players get & codes in their message turned into colours; others see them
		// literally.
		if (p.hasPermission("ichat.format.colors")){
			message = ChatColor.translateAlternateColorCodes('&', m);
		}else{
			message = m;
		}
		e.setMessage(message);
		e.setFormat(format);
	}
	
	private synchronized Group calculateGroup(Player p)
	{
		// Starting at MAX_VALUE lets any permitted group qualify. Strict < keeps the earlier group
		// on a rank tie. With permitted ranks 5 and 2, the rank-2 group wins.
		int rank = Integer.MAX_VALUE;
		Group chatGroup = defaultGroup();
		for(Group group : groups)
		{
			if(group.getRank() < rank && p.hasPermission("ichat."+group.getName()))
			{
				chatGroup = group;
				rank = group.getRank();
			}
		}
		if(chatGroup == null)
		{
			getLogger().log(Level.SEVERE, "User " + p.getName() + " has no group permissions and default group is not set!");
		}
		return chatGroup;
	}
	
	private Group defaultGroup()
	{
		// When several groups are flagged default, the first one in the list is used.
		for(Group group : groups)
		{
			if(group.isDefault())
				return group;
		}
		return null;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Every branch returns true, so Bukkit never adds its own usage message.
		if (args.length < 1){
				sender.sendMessage(ChatColor.GOLD + "iChat 3.0 - Developed by SampleAuthor");
				sender.sendMessage(ChatColor.GOLD + "/ichat reload - Reload iChat");
		}else if (args[0].equalsIgnoreCase("reload")){
			if (sender.hasPermission("ichat.admin")){
				// The file is reread before the list is rebuilt, so the new list reflects the
				// current file rather than the old cached copy.
				files.reloadGroups();
				loadGroups();
			}else
			{
				sender.sendMessage(ChatColor.RED + "You don't have permission to do this!");
			}
		}else
		{
			sender.sendMessage(ChatColor.GOLD + "/ichat for help");
		}
		return true;
	}
}
