/*
 * Holds one chat group read from groups.yml: its key name, its rank (lower wins when a player
 * matches several), its format string and whether it is the fallback group.
 */
package net.dortatra.ichat;

public class Group 
{

	private String name;
	private int rank;
	private String format;
	private boolean defaul;
	
	public Group(String name, int rank, String format)
	{
		this.name = name;
		this.rank = rank;
		this.format = format;
		defaul = false;
	}
	public Group(String name, int rank, String format, boolean defaul)
	{
		this.name = name;
		this.rank = rank;
		this.format = format;
		this.defaul = defaul;
	}
	
	public String getName(){return name;}
	public int getRank(){return rank;}
	public String getFormat(){return format;}
	public boolean isDefault(){return defaul;}
	
}
