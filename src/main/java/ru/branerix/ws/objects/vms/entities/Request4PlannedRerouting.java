/*
 * Persistent request for planned rerouting. It holds target coordinates, a begin and end date, a
 * trip goal and its address, a starting place, road names, a description, several Integer flags
 * and the affected transports. The transports exist twice: as listTSAsText, which is persisted,
 * and as the listTS array, which is not. No method here validates or links values, so callers own
 * every rule.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Request4PlannedRerouting extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1952451228503554177L;

	/**
	 * latTarget and lonTarget are separate boxed Doubles, so one may be set while the other stays
	 * null.
	 */
	private Double latTarget;
	private Double lonTarget;
	private String listTSAsText;
	/**
	 * The setters never compare beginDate and endDate, so keeping them in order is left to whoever
	 * fills the request.
	 */
	private Date beginDate;
	private Date endDate;
	private String goalTrip;
	/**
	 * transportingChildren, needSupport, acceptedNote and cancellationRequest are boxed Integers,
	 * so null is distinct from any stored number.
	 */
	private Integer transportingChildren;
	private Integer needSupport;
	private Transport[] listTS;
	private Integer acceptedNote;
	private String placeBeginning;
	private String namesOfRoads;
	private Integer cancellationRequest;
	private String goalTripAdress;
	private String description;

	public Double getLatTarget() {
		return latTarget;
	}
	public void setLatTarget(Double latTarget) {
		this.latTarget = latTarget;
	}

	public Double getLonTarget() {
		return lonTarget;
	}
	public void setLonTarget(Double lonTarget) {
		this.lonTarget = lonTarget;
	}

	public String getListTSAsText() {
		return listTSAsText;
	}
	public void setListTSAsText(String listTSAsText) {
		this.listTSAsText = listTSAsText;
	}

	public Date getBeginDate() {
		return beginDate;
	}
	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getGoalTrip() {
		return goalTrip;
	}
	public void setGoalTrip(String goalTrip) {
		this.goalTrip = goalTrip;
	}

	public Integer getTransportingChildren() {
		return transportingChildren;
	}
	public void setTransportingChildren(Integer transportingChildren) {
		this.transportingChildren = transportingChildren;
	}

	public Integer getNeedSupport() {
		return needSupport;
	}
	public void setNeedSupport(Integer needSupport) {
		this.needSupport = needSupport;
	}

	@Transient
	public Transport[] getListTS() {
		return listTS;
	}
	public void setListTS(Transport[] listTS) {
		this.listTS = listTS;
	}

	public Integer getAcceptedNote() {
		return acceptedNote;
	}
	public void setAcceptedNote(Integer acceptedNote) {
		this.acceptedNote = acceptedNote;
	}

	public String getPlaceBeginning() {
		return placeBeginning;
	}
	public void setPlaceBeginning(String placeBeginning) {
		this.placeBeginning = placeBeginning;
	}

	public String getNamesOfRoads() {
		return namesOfRoads;
	}
	public void setNamesOfRoads(String namesOfRoads) {
		this.namesOfRoads = namesOfRoads;
	}

	public Integer getCancellationRequest() {
		return cancellationRequest;
	}
	public void setCancellationRequest(Integer cancellationRequest) {
		this.cancellationRequest = cancellationRequest;
	}

	public String getGoalTripAdress() {
		return goalTripAdress;
	}
	public void setGoalTripAdress(String goalTripAdress) {
		this.goalTripAdress = goalTripAdress;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
