// Stands in for Bukkit's Server; main is its console.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
	private PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager(){return pluginManager;}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
		plugin.init(server, description, new File(args.length > 0 ? args[0] : "plugins", description.getName()));
		plugin.onEnable();
		Map<String, Player> players = new HashMap<String, Player>();
		Scanner in = new Scanner(System.in);
		String line;
		while(in.hasNextLine() && !(line = in.nextLine()).equals("stop"))
		{
			String[] words = line.split(" ", 3);
			if(words.length < 3 || !words[0].matches("perm|chat"))
				continue;
			Player player = players.computeIfAbsent(words[1], Player::new);
			if(words[0].equals("perm"))
				player.getPermissions().add(words[2]);
			else if(words[2].startsWith("/"))
			{
				String[] command = words[2].substring(1).split(" ");
				// Any slash line reaches the plugin, whether or not plugin.yml registers it,
				// unlike Bukkit.
				plugin.onCommand(player, new Command(), command[0], Arrays.copyOfRange(command, 1, command.length));
			}
			else
			{
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, words[2]);
				server.getPluginManager().callEvent(event);
				// Uses the plain name where Bukkit formats with the display name.
				System.out.printf(event.getFormat() + "%n", player.getName(), event.getMessage());
			}
		}
		plugin.onDisable();
	}
}
