// Stands in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor
{
	GOLD('6'), RED('c');

	private char code;

	ChatColor(char code){this.code = code;}
	public String toString(){return "\u00a7" + code;}
	/**
	 * Keeps the letter's case; Bukkit lowercases it.
	 */
	public static String translateAlternateColorCodes(char alt, String text){return text.replaceAll("\\Q" + alt + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");}
}
