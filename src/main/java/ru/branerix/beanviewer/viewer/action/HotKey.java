/*
 * Holds the key code, modifier and condition values of a keyboard binding returned by an action's
 * getHotKey.
 */
package ru.branerix.beanviewer.viewer.action;

public class HotKey {
	
	public HotKey() {
	}
	
	public HotKey(int key, int modifier, int conditions) {
		setKey(key);
		setModifier(modifier);
		setConditions(conditions);
	}
	
	public int getKey() {
		return key;
	}
	public void setKey(int key) {
		this.key = key;
	}
	public int getModifier() {
		return modifier;
	}
	public void setModifier(int modifier) {
		this.modifier = modifier;
	}
	public int getConditions() {
		return conditions;
	}
	public void setConditions(int conditions) {
		this.conditions = conditions;
	}
	/**
	 * All three stay -1 when the no-argument constructor is used and no setter is called.
	 */
	int key = -1, modifier = -1, conditions = -1;
}
