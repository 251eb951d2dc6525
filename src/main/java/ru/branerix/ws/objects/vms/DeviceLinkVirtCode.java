/*
 * A serializable row that ties a device code and its codevirt to a garage number, the latest
 * NDDataThin reading and a RouteScheduleRun. One object thus carries the device's identity, its
 * last data and its schedule run together.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;

public class DeviceLinkVirtCode implements Serializable {

	private static final long serialVersionUID = 2808387177603821162L;

	private String code;
	private String codevirt;
	private String garageNum;
	/**
	 * Either object reference may be null; the setters store whatever they receive.
	 */
	private NDDataThin lastData;
	private RouteScheduleRun rsRun;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCodevirt() {
		return codevirt;
	}

	public void setCodevirt(String codevirt) {
		this.codevirt = codevirt;
	}

	public String getGarageNum() {
		return garageNum;
	}

	public void setGarageNum(String garageNum) {
		this.garageNum = garageNum;
	}

	public NDDataThin getLastData() {
		return lastData;
	}

	public void setLastData(NDDataThin lastData) {
		this.lastData = lastData;
	}

	public RouteScheduleRun getRsRun() {
		return rsRun;
	}

	public void setRsRun(RouteScheduleRun rsRun) {
		this.rsRun = rsRun;
	}
}
