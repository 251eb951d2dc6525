/*
 * Serializable snapshot of one transport found in a zone: device and transport ids, a registration
 * number, descriptive group, type, service, subdivision and primary-group names, and a path given
 * as an array of points. Every field is nullable and is set and read through direct accessors with
 * no checks. No toString override exists, so logging an instance prints the default object
 * identity and none of these values.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class TransportInZone implements Serializable {

	private static final long serialVersionUID = 8854840871553272949L;
	
	/**
	 * The device id and the transport id are stored separately, and nothing here keeps them
	 * consistent with each other.
	 */
	private Long deviceId;
	private Long transportId;
	private String regNum;
	private String groupDescription;
	private String transportTypeName;
	private String functionalServicesName;
	private String policeSubdivisionName;
	private String primaryGroupName;
	
	/**
	 * The array is stored and returned by reference, so callers share it. It is written along with
	 * the object when serialized, so its elements must be serializable too.
	 */
	private NDDataThin[] path;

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

	public String getRegNum() {
		return regNum;
	}

	public void setRegNum(String regNum) {
		this.regNum = regNum;
	}

	public String getGroupDescription() {
		return groupDescription;
	}

	public void setGroupDescription(String groupDescription) {
		this.groupDescription = groupDescription;
	}

	public String getPoliceSubdivisionName() {
		return policeSubdivisionName;
	}

	public void setPoliceSubdivisionName(String policeSubdivisionName) {
		this.policeSubdivisionName = policeSubdivisionName;
	}

	public String getPrimaryGroupName() {
		return primaryGroupName;
	}

	public void setPrimaryGroupName(String primaryGroupName) {
		this.primaryGroupName = primaryGroupName;
	}

	
	public String getTransportTypeName() {
		return transportTypeName;
	}

	public void setTransportTypeName(String transportTypeName) {
		this.transportTypeName = transportTypeName;
	}

	public String getFunctionalServicesName() {
		return functionalServicesName;
	}

	public void setFunctionalServicesName(String functionalServicesName) {
		this.functionalServicesName = functionalServicesName;
	}

	public NDDataThin[] getPath() {
		return path;
	}

	public void setPath(NDDataThin[] path) {
		this.path = path;
	}
}
