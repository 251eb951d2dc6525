/*
 * Search criteria for images that add arrays of device ids and nddata ids and an Integer
 * loadWithCurrentObject to the common criteria. Nothing has a default, so each value stays null
 * until its setter is called, and the arrays are kept by reference.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * 
 * Модель данных для критериев поиска изображений
 * 
 */
public class PhotoDataSearchCriteria extends CommonSearchCriteria {

	private Long[] deviceIdList;
	private Long[] nddataIdList;
	private Integer loadWithCurrentObject;

	public Long[] getDeviceIdList() {
		return deviceIdList;
	}

	public void setDeviceIdList(Long[] deviceIdList) {
		this.deviceIdList = deviceIdList;
	}

	public Long[] getNddataIdList() {
		return nddataIdList;
	}

	public void setNddataIdList(Long[] nddataIdList) {
		this.nddataIdList = nddataIdList;
	}

	public Integer getLoadWithCurrentObject() {
		return loadWithCurrentObject;
	}

	public void setLoadWithCurrentObject(Integer loadWithCurrentObject) {
		this.loadWithCurrentObject = loadWithCurrentObject;
	}
}
