package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class NavigationDeviceUISearchCriteria extends CommonSearchCriteria {

	private Long[] deviceTypeIdList;
	private String code;

	public Long[] getDeviceTypeIdList() {
		return deviceTypeIdList;
	}

	public void setDeviceTypeIdList(Long[] deviceTypeIdList) {
		this.deviceTypeIdList = deviceTypeIdList;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
