/*
 * Adds an activeOnDate and a watch-area id array to CommonSearchCriteria; both default to null and
 * are stored by reference without copying.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Transport2WatchAreaLinkSearchCriteria extends CommonSearchCriteria {

	private Date activeOnDate;
	private Long[] watchAreaIdList;

	public Date getActiveOnDate() {
		return activeOnDate;
	}

	public void setActiveOnDate(Date activeOnDate) {
		this.activeOnDate = activeOnDate;
	}

	public Long[] getWatchAreaIdList() {
		return watchAreaIdList;
	}

	public void setWatchAreaIdList(Long[] watchAreaIdList) {
		this.watchAreaIdList = watchAreaIdList;
	}
}
