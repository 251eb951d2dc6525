/*
 * Extends the common search criteria with one optional name filter, which is null until set.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class AgriculturalOperationsSearchCriteria extends CommonSearchCriteria {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
