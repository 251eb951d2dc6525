/*
 * Search criteria adding an array of list ids to CommonSearchCriteria; how the ids are applied is
 * up to the search that reads them.
 */
package ru.branerix.ws.objects.events;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ControlFunctionsSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -4412921235561087922L;

	private Long[] listIdList;

	public Long[] getListIdList() {
		return listIdList;
	}
	public void setListIdList(Long[] listIdList) {
		this.listIdList = listIdList;
	}
}
