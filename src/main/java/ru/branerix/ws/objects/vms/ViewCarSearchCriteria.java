/*
 * Same shape as ViewAddressSearchCriteria: an Integer active value plus armIDList and ssmpIDList
 * arrays over the inherited CommonSearchCriteria fields.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ViewCarSearchCriteria extends CommonSearchCriteria {

	private Integer active;
	/**
	 * Both arrays are kept and returned as the same instance the caller passed in, and a null
	 * array stays null.
	 */
	private Integer[] armIDList;
	private Integer[] ssmpIDList;

	public Integer getActive() {
		return active;
	}

	public void setActive(Integer active) {
		this.active = active;
	}

	public Integer[] getArmIDList() {
		return armIDList;
	}

	public void setArmIDList(Integer[] armIDList) {
		this.armIDList = armIDList;
	}

	public Integer[] getSsmpIDList() {
		return ssmpIDList;
	}

	public void setSsmpIDList(Integer[] ssmpIDList) {
		this.ssmpIDList = ssmpIDList;
	}
}
