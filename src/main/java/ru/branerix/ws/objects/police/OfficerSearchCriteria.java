/*
 * Search criteria for officers. It adds one full-name string, stored exactly as given, to the
 * common criteria.
 */
package ru.branerix.ws.objects.police;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class OfficerSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -2736587383849762597L;

	private String fullName;

	public String getFullName() {
		return fullName;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
}
