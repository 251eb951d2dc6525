/*
 * A serializable bean of twenty-two independent values, each behind one getter and setter: Long
 * ids for the transport, device and region, many descriptive strings, two Integers (groupColor and
 * number4Height) and a Boolean tracking flag. No method derives or validates anything, so callers
 * fill each field themselves, and any unset field reads back as null. Because every field is a
 * wrapper type, null stays distinct from 0 or false.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class TransportUI implements Serializable {

	/**
	 * An explicit stream identifier: adding a field keeps older serialized instances readable,
	 * with the new field deserializing as null, while changing a field's type would break that.
	 */
	private static final long serialVersionUID = -5069090531687195357L;

	private Long id;
	private String regNum;
	private String garageNum;
	/**
	 * deviceId and deviceCode are separate fields; setting one does not update the other, and
	 * nothing here keeps them in step.
	 */
	private Long deviceId;
	private String deviceCode;
	private String phone;
	private String phone2;
	private String phone4SMS;
	private String softVersion;
	private String groupCode;
	private String groupDescription;
	/**
	 * groupColor is a plain Integer with no packing or range imposed, so any int, including a
	 * negative one, is stored.
	 */
	private Integer groupColor;
	private String primaryGroupName;
	private String subdivisionDescription;
	private String policeSubdivisionName;
	/**
	 * regionId and regionName are likewise independent, with no link enforced between them.
	 */
	private Long regionId;
	private String regionName;
	private String transportTypeDescription;
	private String transportKind;
	/**
	 * transportKindIcon is a String stored as given; nothing here resolves or checks it.
	 */
	private String transportKindIcon;
	private Integer number4Height;
	/**
	 * Boolean rather than boolean, so getTracking returns null, not false, on a freshly
	 * constructed instance, and unboxing that null into a boolean throws NullPointerException.
	 */
	private Boolean tracking;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getRegNum() {
		return regNum;
	}

	public void setRegNum(String regNum) {
		this.regNum = regNum;
	}

	public String getGarageNum() {
		return garageNum;
	}

	public void setGarageNum(String garageNum) {
		this.garageNum = garageNum;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone2() {
		return phone2;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	public String getPhone4SMS() {
		return phone4SMS;
	}

	public void setPhone4SMS(String phone4SMS) {
		this.phone4SMS = phone4SMS;
	}

	public String getSoftVersion() {
		return softVersion;
	}

	public void setSoftVersion(String softVersion) {
		this.softVersion = softVersion;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupDescription() {
		return groupDescription;
	}

	public void setGroupDescription(String groupDescription) {
		this.groupDescription = groupDescription;
	}

	public Integer getGroupColor() {
		return groupColor;
	}

	public void setGroupColor(Integer groupColor) {
		this.groupColor = groupColor;
	}

	public String getPrimaryGroupName() {
		return primaryGroupName;
	}

	public void setPrimaryGroupName(String primaryGroupName) {
		this.primaryGroupName = primaryGroupName;
	}

	public String getSubdivisionDescription() {
		return subdivisionDescription;
	}

	public void setSubdivisionDescription(String subdivisionDescription) {
		this.subdivisionDescription = subdivisionDescription;
	}

	public String getPoliceSubdivisionName() {
		return policeSubdivisionName;
	}

	public void setPoliceSubdivisionName(String policeSubdivisionName) {
		this.policeSubdivisionName = policeSubdivisionName;
	}

	public Long getRegionId() {
		return regionId;
	}

	public void setRegionId(Long regionId) {
		this.regionId = regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getTransportTypeDescription() {
		return transportTypeDescription;
	}

	public void setTransportTypeDescription(String transportTypeDescription) {
		this.transportTypeDescription = transportTypeDescription;
	}

	public String getTransportKind() {
		return transportKind;
	}

	public void setTransportKind(String transportKind) {
		this.transportKind = transportKind;
	}

	public String getTransportKindIcon() {
		return transportKindIcon;
	}

	public void setTransportKindIcon(String transportKindIcon) {
		this.transportKindIcon = transportKindIcon;
	}

	public Integer getNumber4Height() {
		return number4Height;
	}

	public void setNumber4Height(Integer number4Height) {
		this.number4Height = number4Height;
	}

	public Boolean getTracking() {
		return tracking;
	}

	public void setTracking(Boolean tracking) {
		this.tracking = tracking;
	}
}
