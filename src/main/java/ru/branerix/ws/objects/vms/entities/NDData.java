/*
 * Persistent record of one NDData reading. It extends AbstractNDData with a GPS satellite count, a
 * GSM signal level, a power value, ten Double channels ae0 to ae9, ten Integer channels de0 to
 * de9, alarm values, a RecordType link, a trip index, a direction and the start time of the last
 * stop. Every property is a boxed type, so a reading that lacks a value stores null rather than
 * zero. The class converts and checks nothing, so whatever fills a record decides which channels
 * are set.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class NDData extends AbstractNDData {
	private static final long serialVersionUID = 3383730472380248776L;

	private Integer gpsSatCount;
	private Integer gsmSignalLevel;
	private Integer alarmDevice;
	private Double powerValue;
	/**
	 * The ae0 to ae9 channels are separate properties rather than an array. Adding an eleventh
	 * channel therefore means a new field, a new getter and setter pair, and a new mapped column.
	 */
	private Double ae0;
	private Double ae1;
	private Double ae2;
	private Double ae3;
	private Double ae4;
	private Double ae5;
	private Double ae6;
	private Double ae7;
	private Double ae8;
	private Double ae9;
	/**
	 * de0 to de9 mirror the ae channels as Integer values. Each pair of accessors is independent,
	 * and setting one channel never touches another.
	 */
	private Integer de0;
	private Integer de1;
	private Integer de2;
	private Integer de3;
	private Integer de4;
	private Integer de5;
	private Integer de6;
	private Integer de7;
	private Integer de8;
	private Integer de9;
	/**
	 * alarm is stored apart from alarmDevice, and the code never derives one from the other.
	 */
	private Integer alarm;
	private RecordType type;
	/**
	 * tripIndex is boxed, so null is distinct from a trip index of zero.
	 */
	private Integer tripIndex;
	private Double direction;
	private Date lastStopStartedAt;

	public Integer getGpsSatCount() {
		return gpsSatCount;
	}
	public void setGpsSatCount(Integer gpsSatCount) {
		this.gpsSatCount = gpsSatCount;
	}

	public Integer getGsmSignalLevel() {
		return gsmSignalLevel;
	}
	public void setGsmSignalLevel(Integer gsmSignalLevel) {
		this.gsmSignalLevel = gsmSignalLevel;
	}

	public Integer getAlarmDevice() {
		return alarmDevice;
	}
	public void setAlarmDevice(Integer alarmDevice) {
		this.alarmDevice = alarmDevice;
	}

	public Double getPowerValue() {
		return powerValue;
	}
	public void setPowerValue(Double powerValue) {
		this.powerValue = powerValue;
	}

	public Double getAe0() {
		return ae0;
	}
	public void setAe0(Double ae0) {
		this.ae0 = ae0;
	}

	public Double getAe1() {
		return ae1;
	}
	public void setAe1(Double ae1) {
		this.ae1 = ae1;
	}

	public Double getAe2() {
		return ae2;
	}
	public void setAe2(Double ae2) {
		this.ae2 = ae2;
	}

	public Double getAe3() {
		return ae3;
	}
	public void setAe3(Double ae3) {
		this.ae3 = ae3;
	}

	public Double getAe4() {
		return ae4;
	}
	public void setAe4(Double ae4) {
		this.ae4 = ae4;
	}

	public Double getAe5() {
		return ae5;
	}
	public void setAe5(Double ae5) {
		this.ae5 = ae5;
	}

	public Double getAe6() {
		return ae6;
	}
	public void setAe6(Double ae6) {
		this.ae6 = ae6;
	}

	public Double getAe7() {
		return ae7;
	}
	public void setAe7(Double ae7) {
		this.ae7 = ae7;
	}

	public Double getAe8() {
		return ae8;
	}
	public void setAe8(Double ae8) {
		this.ae8 = ae8;
	}

	public Double getAe9() {
		return ae9;
	}
	public void setAe9(Double ae9) {
		this.ae9 = ae9;
	}

	public Integer getDe0() {
		return de0;
	}
	public void setDe0(Integer de0) {
		this.de0 = de0;
	}

	public Integer getDe1() {
		return de1;
	}
	public void setDe1(Integer de1) {
		this.de1 = de1;
	}

	public Integer getDe2() {
		return de2;
	}
	public void setDe2(Integer de2) {
		this.de2 = de2;
	}

	public Integer getDe3() {
		return de3;
	}
	public void setDe3(Integer de3) {
		this.de3 = de3;
	}

	public Integer getDe4() {
		return de4;
	}
	public void setDe4(Integer de4) {
		this.de4 = de4;
	}

	public Integer getDe5() {
		return de5;
	}
	public void setDe5(Integer de5) {
		this.de5 = de5;
	}

	public Integer getDe6() {
		return de6;
	}
	public void setDe6(Integer de6) {
		this.de6 = de6;
	}

	public Integer getDe7() {
		return de7;
	}
	public void setDe7(Integer de7) {
		this.de7 = de7;
	}

	public Integer getDe8() {
		return de8;
	}
	public void setDe8(Integer de8) {
		this.de8 = de8;
	}

	public Integer getDe9() {
		return de9;
	}
	public void setDe9(Integer de9) {
		this.de9 = de9;
	}

	public Integer getAlarm() {
		return alarm;
	}
	public void setAlarm(Integer alarm) {
		this.alarm = alarm;
	}

	/**
	 * Many readings share one RecordType row through this many-to-one link, and null leaves the
	 * reading untyped.
	 */
	@ManyToOne
	public RecordType getType() {
		return type;
	}
	public void setType(RecordType type) {
		this.type = type;
	}

	public Integer getTripIndex() {
		return tripIndex;
	}
	public void setTripIndex(Integer tripIndex) {
		this.tripIndex = tripIndex;
	}

	public Double getDirection() {
		return direction;
	}
	public void setDirection(Double direction) {
		this.direction = direction;
	}

	/**
	 * The Date is held by reference, so mutating the returned object changes this reading's state.
	 */
	public Date getLastStopStartedAt() {
		return lastStopStartedAt;
	}
	public void setLastStopStartedAt(Date lastStopStartedAt) {
		this.lastStopStartedAt = lastStopStartedAt;
	}
}
