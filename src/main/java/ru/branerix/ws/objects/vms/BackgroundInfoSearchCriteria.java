/*
 * Common search criteria plus one key string, stored as given and null by default.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class BackgroundInfoSearchCriteria extends CommonSearchCriteria {

	private String key;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
