/*
 * Serializable daily summary for one transport: identity fields (id, group name, regnum, marka,
 * device code), start and end dates, and numeric measures held as Double wrappers, so a missing
 * value stays null instead of 0. toString reports only four of the fields.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class DailyData4Transport implements Serializable {
	
	/**
	 * An explicit id keeps serialized instances readable after edits that Java's default
	 * computation would treat as incompatible; renaming a field still drops its value on read.
	 */
	private static final long serialVersionUID = 4181254886953226867L;
	private Long transportId;
	private String groupName;
	private String regnum;
	private String marka;
	private String codeDevice;
	private Double mileage;
	private Double motion;
	private Date startAt;
	private Date endAt;
	private Double duration;
	private Double fuel;
	private Double shift;
	private Double downtime;
	
	public Long getTransportId() {
		return transportId;
	}
	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getRegnum() {
		return regnum;
	}
	public void setRegnum(String regnum) {
		this.regnum = regnum;
	}
	public String getMarka() {
		return marka;
	}
	public void setMarka(String marka) {
		this.marka = marka;
	}
	
	public String getCodeDevice() {
		return codeDevice;
	}
	public void setCodeDevice(String codeDevice) {
		this.codeDevice = codeDevice;
	}
	public Double getMileage() {
		return mileage;
	}
	public void setMileage(Double mileage) {
		this.mileage = mileage;
	}
	public Double getMotion() {
		return motion;
	}
	public void setMotion(Double motion) {
		this.motion = motion;
	}
	
	public Date getStartAt() {
		return startAt;
	}
	/**
	 * Stores the given Date itself, so mutating it afterwards changes this record; startAt and
	 * endAt are set independently.
	 */
	public void setStartAt(Date startAt) {
		this.startAt = startAt;
	}
	public Date getEndAt() {
		return endAt;
	}
	public void setEndAt(Date endAt) {
		this.endAt = endAt;
	}
	public Double getDuration() {
		return duration;
	}
	public void setDuration(Double duration) {
		this.duration = duration;
	}
	public Double getFuel() {
		return fuel;
	}
	public void setFuel(Double fuel) {
		this.fuel = fuel;
	}
	public Double getShift() {
		return shift;
	}
	public void setShift(Double shift) {
		this.shift = shift;
	}
	public Double getDowntime() {
		return downtime;
	}
	public void setDowntime(Double downtime) {
		this.downtime = downtime;
	}
	
	@Override
	public String toString(){
		// Prints transportId, regnum, mileage and fuel only; with id 5, regnum A1, mileage 12.5
		// and fuel unset it yields DailyData4Transport {transportId = 5, regnum = A1, mileage =
		// 12.5, fuel = null}.
		StringBuilder sb = new StringBuilder();
		sb.append("DailyData4Transport {")
		.append("transportId = ").append(this.transportId)
		.append(", regnum = ").append(this.regnum)
		.append(", mileage = ").append(this.mileage)
		.append(", fuel = ").append(this.fuel)
		.append("}");
		return sb.toString();
	}
	
}
