/*
 * Carries two id arrays, for settings and for owners, on top of CommonSearchCriteria; the setters
 * keep the array passed in rather than a copy, and an unset array stays null.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class LoggingSettings4OwnerSearchCriteria extends CommonSearchCriteria {

	private Long[] settingIdList;

	private Long[] ownerIdList;

	public Long[] getSettingIdList() {
		return settingIdList;
	}

	public void setSettingIdList(Long[] settingIdList) {
		this.settingIdList = settingIdList;
	}

	public Long[] getOwnerIdList() {
		return ownerIdList;
	}

	public void setOwnerIdList(Long[] ownerIdList) {
		this.ownerIdList = ownerIdList;
	}

}
