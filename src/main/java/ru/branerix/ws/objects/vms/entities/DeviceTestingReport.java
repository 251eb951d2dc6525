/*
 * Entity holding one testing report for a navigation device fitted to a transport. It stores issue
 * and cancellation dates, a StatusOfTestingProtocol, a report date and number, a set of Integer
 * check results, the signing person's position and name, and free text. Transport and device are
 * many-to-one references, so several reports can exist for the same vehicle or device. All other
 * values are plain columns with no validation here, so any range or code meaning is enforced by
 * the callers that fill them.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class DeviceTestingReport extends LowlevelEntityWithChangerInfo {
	/**
	 * Fixed serial id; changing it makes previously serialized reports fail to deserialize.
	 */
	private static final long serialVersionUID = -635160426651708871L;

	private Date dateOfIssue;
	private Date dateOfCancellation;
	/**
	 * Typed as StatusOfTestingProtocol and separate from the Integer docStatus field below; this
	 * class never keeps the two in step.
	 */
	private StatusOfTestingProtocol status;
	private Date reportDate;
	private String reportNum;
	private Transport transport;
	private NavigationDevice device;
	/**
	 * alarmBtn, voiceModule, fuelSensor, protocol285 and requirements285 are nullable Integers, so
	 * readers must handle null before unboxing or comparing them.
	 */
	private Integer alarmBtn;
	private Integer voiceModule;
	private Integer fuelSensor;
	private Integer protocol285;
	private Integer requirements285;
	private String notes;
	/**
	 * The four checking*Status fields sit beside the equipment fields above but are set
	 * independently; nothing here derives one from the other.
	 */
	private Integer checkingDataStatus;
	private Integer checkingAlarmStatus;
	private Integer checkingVoiceStatus;
	private Integer checkingFuelSensorStatus;
	/**
	 * Stored as text copies on the report, not as a reference to a person entity, so later changes
	 * elsewhere do not alter them.
	 */
	private String personPosition;
	private String personName;
	private Integer docStatus;
	private String description;

	public Date getDateOfIssue() {
		return dateOfIssue;
	}
	public void setDateOfIssue(Date dateOfIssue) {
		this.dateOfIssue = dateOfIssue;
	}

	public Date getDateOfCancellation() {
		return dateOfCancellation;
	}
	public void setDateOfCancellation(Date dateOfCancellation) {
		this.dateOfCancellation = dateOfCancellation;
	}

	public StatusOfTestingProtocol getStatus() {
		return status;
	}
	public void setStatus(StatusOfTestingProtocol status) {
		this.status = status;
	}

	public Date getReportDate() {
		return reportDate;
	}
	public void setReportDate(Date reportDate) {
		this.reportDate = reportDate;
	}

	public String getReportNum() {
		return reportNum;
	}
	public void setReportNum(String reportNum) {
		this.reportNum = reportNum;
	}

	/**
	 * Mapped many-to-one on the getter, so each report points at exactly one Transport or none.
	 */
	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}

	/**
	 * Second many-to-one reference; nothing here checks that this device is the one fitted to the
	 * referenced transport.
	 */
	@ManyToOne
	public NavigationDevice getDevice() {
		return device;
	}
	public void setDevice(NavigationDevice device) {
		this.device = device;
	}

	public Integer getAlarmBtn() {
		return alarmBtn;
	}
	public void setAlarmBtn(Integer alarmBtn) {
		this.alarmBtn = alarmBtn;
	}

	public Integer getVoiceModule() {
		return voiceModule;
	}
	public void setVoiceModule(Integer voiceModule) {
		this.voiceModule = voiceModule;
	}

	public Integer getFuelSensor() {
		return fuelSensor;
	}
	public void setFuelSensor(Integer fuelSensor) {
		this.fuelSensor = fuelSensor;
	}

	public Integer getProtocol285() {
		return protocol285;
	}
	public void setProtocol285(Integer protocol285) {
		this.protocol285 = protocol285;
	}

	public Integer getRequirements285() {
		return requirements285;
	}
	public void setRequirements285(Integer requirements285) {
		this.requirements285 = requirements285;
	}

	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}

	public Integer getCheckingDataStatus() {
		return checkingDataStatus;
	}
	public void setCheckingDataStatus(Integer checkingDataStatus) {
		this.checkingDataStatus = checkingDataStatus;
	}

	public Integer getCheckingAlarmStatus() {
		return checkingAlarmStatus;
	}
	public void setCheckingAlarmStatus(Integer checkingAlarmStatus) {
		this.checkingAlarmStatus = checkingAlarmStatus;
	}

	public Integer getCheckingVoiceStatus() {
		return checkingVoiceStatus;
	}
	public void setCheckingVoiceStatus(Integer checkingVoiceStatus) {
		this.checkingVoiceStatus = checkingVoiceStatus;
	}

	public Integer getCheckingFuelSensorStatus() {
		return checkingFuelSensorStatus;
	}
	public void setCheckingFuelSensorStatus(Integer checkingFuelSensorStatus) {
		this.checkingFuelSensorStatus = checkingFuelSensorStatus;
	}

	public String getPersonPosition() {
		return personPosition;
	}
	public void setPersonPosition(String personPosition) {
		this.personPosition = personPosition;
	}

	public String getPersonName() {
		return personName;
	}
	public void setPersonName(String personName) {
		this.personName = personName;
	}

	public Integer getDocStatus() {
		return docStatus;
	}
	public void setDocStatus(Integer docStatus) {
		this.docStatus = docStatus;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
