/*
 * Adds one String filter, tabNum, to the common criteria; it stays null until set.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class PersonnelSearchCriteria extends CommonSearchCriteria {

	private String tabNum;

	public String getTabNum() {
		return tabNum;
	}

	public void setTabNum(String tabNum) {
		this.tabNum = tabNum;
	}
}
