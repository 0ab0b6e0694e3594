// Stands in for Bukkit's CommandSender.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

public class CommandSender
{
	private String name;
	private Set<String> permissions = new HashSet<String>();

	public CommandSender(String name){this.name = name;}
	public String getName(){return name;}
	public Set<String> getPermissions(){return permissions;}
	/**
	 * Only added names count, not Bukkit's permission defaults.
	 */
	public boolean hasPermission(String permission){return permissions.contains(permission);}
	public void sendMessage(String message){System.out.println(message);}
}
