/*
 * Search criteria for mileage that add a device id, a transport id and a registration-number
 * string to the common criteria. All three start null and are stored exactly as passed, with no
 * checks.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * 
 * Класс описывающий модель данных для критериев поиска пробега
 * 
 */
public class MileageSearchCriteria extends CommonSearchCriteria {
	private Long deviceId;
	private Long transportId;
	private String regnum;

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public Long getTransportId() {
		return transportId;
	}

	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}

	public String getRegnum() {
		return regnum;
	}

	public void setRegnum(String regnum) {
		this.regnum = regnum;
	}

}
