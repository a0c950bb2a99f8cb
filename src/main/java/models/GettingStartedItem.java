/*
 * Holds a name and a flag for whether the item exists, set in the constructor and read through
 * getters.
 */
package models;

public class GettingStartedItem 
{
	boolean exists = false;
    String name = "";

	public GettingStartedItem(String inName, boolean inExists) {
		name = inName;
		exists = inExists;
	}
	
	public boolean isExists() {
		return exists;
	}

	public String getName() {
		return name;
	}
}
