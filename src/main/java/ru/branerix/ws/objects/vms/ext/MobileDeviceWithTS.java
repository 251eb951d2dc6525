/*
 * A flat, serializable row that pairs a mobile device with a transport. The constructor fills it
 * from both objects, and plain getters and setters then edit it. The device object itself is kept
 * as well, for callers that need more than the copied fields. Group name and group id are not set
 * by the constructor and stay null until their setters are called.
 */
package ru.branerix.ws.objects.vms.ext;

import java.io.Serializable;

import ru.branerix.ws.objects.vms.entities.MobileDevice;
import ru.branerix.ws.objects.vms.entities.Transport;

public class MobileDeviceWithTS implements Serializable{
	
	private static final long serialVersionUID = -5652680562590943176L;
		
	String garageNum;
	String regNum;
	String transportType;
	Long transportId;
	String codeMD;
	String nameMD;
	Long deviceId;
	String statusName;
	String groupTS;
	Long groupId;
	MobileDevice md;

	/**
	 * Both arguments must be non-null, since their getters are called directly.
	 */
	public MobileDeviceWithTS(MobileDevice md, Transport ts) {
		this.garageNum = ts.getGarageNum();
		this.regNum = ts.getRegNum();
		// A missing transport type becomes an empty string rather than null.
		this.transportType = ts.getTransportType() == null ? "" : ts.getTransportType().getDescription();
		this.transportId = ts.getId();
		this.codeMD = md.getCode();
		this.nameMD = md.getName();
		this.deviceId = md.getId();
		// Status is stored as "code - description". With no status it is just " - ", and a null
		// code or description shows up as the text null.
		this.statusName = ts.getTransportStatus() == null ? " - " : ts.getTransportStatus().getCode() + " - "  + ts.getTransportStatus().getDescription();
		this.md = md;
	}

	public String getGarageNum() {
		return garageNum;
	}

	public void setGarageNum(String garageNum) {
		this.garageNum = garageNum;
	}

	public String getRegNum() {
		return regNum;
	}

	public void setRegNum(String regNum) {
		this.regNum = regNum;
	}

	public String getTransportType() {
		return transportType;
	}

	public void setTransportType(String transportType) {
		this.transportType = transportType;
	}

	public Long getTransportId() {
		return transportId;
	}

	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}

	public String getCodeMD() {
		return codeMD;
	}

	public void setCodeMD(String codeMD) {
		this.codeMD = codeMD;
	}

	public String getNameMD() {
		return nameMD;
	}

	public void setNameMD(String nameMD) {
		this.nameMD = nameMD;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getGroupTS() {
		return groupTS;
	}

	public void setGroupTS(String groupTS) {
		this.groupTS = groupTS;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public MobileDevice getMd() {
		return md;
	}

	public void setMd(MobileDevice md) {
		this.md = md;
	}

}
