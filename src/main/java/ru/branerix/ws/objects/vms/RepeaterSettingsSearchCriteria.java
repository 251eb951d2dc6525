/*
 * Adds a single code string filter to the common criteria; it is null when not set.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RepeaterSettingsSearchCriteria extends CommonSearchCriteria {

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
