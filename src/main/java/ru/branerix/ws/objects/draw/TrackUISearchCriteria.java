/*
 * Search criteria adding a name filter to CommonSearchCriteria; how the name is matched is left to
 * the search that reads it.
 */
package ru.branerix.ws.objects.draw;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class TrackUISearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -3884165442960413444L;

	private String name;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
