/*
 * A serializable pair of a name string and a value string. Both fields start null, and the setters
 * store whatever they are given, null included.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class AdvancedSearchParam implements Serializable {

	private static final long serialVersionUID = 3810623235604008248L;

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
