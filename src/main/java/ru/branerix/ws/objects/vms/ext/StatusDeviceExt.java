/*
 * Serializable snapshot of one device's status: the device and transport it belongs to, its last
 * position and time, and its readings. Several readings come in two forms: mileage and power as
 * text, and mileageKM and powerValue as numbers. Every member is a plain accessor with no parsing
 * or conversion, so the two forms agree only as far as the code that fills them makes them agree.
 */
package ru.branerix.ws.objects.vms.ext;

import java.io.Serializable;
import java.util.Date;

public class StatusDeviceExt implements Serializable {

	private static final long serialVersionUID = 1711203118834402542L;

	private Long deviceId;
	private Long transportId;
	private String code;
	private String name;
	/**
	 * A primitive int, so it reads 0 when never set, while the boxed fields read null.
	 */
	private int occurence;
	private Long levelMissing;
	/**
	 * Kept by reference; the getter hands back the same mutable Date.
	 */
	private Date lastDate;
	/**
	 * Boxed, so a status with no known position can leave latitude and longitude null.
	 */
	private Double lat;
	private Double lon;
	private String communication;
	/**
	 * Signal, speed, ignition, state, power and mileage are held as display text and are never
	 * parsed here.
	 */
	private String gpssignal;
	private String gsmSignalLevel;
	private String speed;
	private String ignition;
	private String state;
	private String power;
	private String mileage;
	/**
	 * Numeric partner of mileage; nothing here keeps the two in step.
	 */
	private Double mileageKM;
	/**
	 * Numeric partner of power, likewise set separately.
	 */
	private Double powerValue;
	private String policeSubdivisionName;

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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getOccurence() {
		return occurence;
	}

	public void setOccurence(int occurence) {
		this.occurence = occurence;
	}

	public Long getLevelMissing() {
		return levelMissing;
	}

	public void setLevelMissing(Long levelMissing) {
		this.levelMissing = levelMissing;
	}

	public Date getLastDate() {
		return lastDate;
	}

	public void setLastDate(Date lastDate) {
		this.lastDate = lastDate;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLon() {
		return lon;
	}

	public void setLon(Double lon) {
		this.lon = lon;
	}

	public String getCommunication() {
		return communication;
	}

	public void setCommunication(String communication) {
		this.communication = communication;
	}

	public String getGpssignal() {
		return gpssignal;
	}

	public void setGpssignal(String gpssignal) {
		this.gpssignal = gpssignal;
	}

	public String getGsmSignalLevel() {
		return gsmSignalLevel;
	}

	public void setGsmSignalLevel(String gsmSignalLevel) {
		this.gsmSignalLevel = gsmSignalLevel;
	}

	public String getSpeed() {
		return speed;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public String getIgnition() {
		return ignition;
	}

	public void setIgnition(String ignition) {
		this.ignition = ignition;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPower() {
		return power;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public Double getMileageKM() {
		return mileageKM;
	}

	public void setMileageKM(Double mileageKM) {
		this.mileageKM = mileageKM;
	}

	public Double getPowerValue() {
		return powerValue;
	}

	public void setPowerValue(Double powerValue) {
		this.powerValue = powerValue;
	}

	public String getPoliceSubdivisionName() {
		return policeSubdivisionName;
	}

	public void setPoliceSubdivisionName(String policeSubdivisionName) {
		this.policeSubdivisionName = policeSubdivisionName;
	}
}
