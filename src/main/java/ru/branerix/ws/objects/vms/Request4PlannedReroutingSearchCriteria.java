/*
 * Filter values for searching requests for planned rerouting, on top of the primary-group criteria
 * from AbstractPrimaryGroupSearchCriteria. They cover vehicles, a date the request is active on,
 * ranges for the begin and end dates, trip goal texts, Integer flags, a GPS area and free-text
 * fields. Every accessor only stores or returns its field, so all matching is left to whatever
 * reads these criteria.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

public class Request4PlannedReroutingSearchCriteria extends AbstractPrimaryGroupSearchCriteria {

	/**
	 * A public constant with value 1 that callers can put into loadWithCurrentObject; nothing in
	 * this class reads it or compares against it.
	 */
	public static final Integer LOAD_WITH_CURRENT_OBJECT = 1;
	
	private Long[] transportIdList;
	/**
	 * activeOnDate is a single date, separate from the begin and end ranges below.
	 */
	private Date activeOnDate;
	/**
	 * beginDateFrom and beginDateTill bound the begin date, and endDateFrom and endDateTill bound
	 * the end date. Each bound is set on its own and may stay null, and no setter checks that From
	 * comes before Till.
	 */
	private Date beginDateFrom;
	private Date beginDateTill;
	private Date endDateFrom;
	private Date endDateTill;
	private String goalTrip;
	/**
	 * Kept as a text filter separate from goalTrip; the two are set independently.
	 */
	private String goalTripAdress;
	/**
	 * transportingChildren, acceptedNote, cancellationRequest and needSupport are nullable
	 * Integers, so an unset filter stays null rather than 0.
	 */
	private Integer transportingChildren;
	private Integer acceptedNote;
	private Integer cancellationRequest;
	private Integer needSupport;
	/**
	 * Holds the GPSArea instance passed to the setter, not a copy of it.
	 */
	private GPSArea pointAtArea;
	/**
	 * Starts as null, which differs from both LOAD_WITH_CURRENT_OBJECT (1) and any other number a
	 * caller sets.
	 */
	private Integer loadWithCurrentObject;
	/**
	 * A text filter held apart from transportIdList; neither field is built from the other.
	 */
	private String listTSAsText;
	/**
	 * A single free-text value, stored as passed.
	 */
	private String quickSearch;
	
	public String getListTSAsText() {
		return listTSAsText;
	}

	public void setListTSAsText(String listTSAsText) {
		this.listTSAsText = listTSAsText;
	}

	public Integer getLoadWithCurrentObject() {
		return loadWithCurrentObject;
	}

	public void setLoadWithCurrentObject(Integer loadWithCurrentObject) {
		this.loadWithCurrentObject = loadWithCurrentObject;
	}

	public Long[] getTransportIdList() {
		return transportIdList;
	}

	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}

	public Date getActiveOnDate() {
		return activeOnDate;
	}

	public void setActiveOnDate(Date activeOnDate) {
		this.activeOnDate = activeOnDate;
	}

	public Date getBeginDateFrom() {
		return beginDateFrom;
	}

	public void setBeginDateFrom(Date beginDateFrom) {
		this.beginDateFrom = beginDateFrom;
	}

	public Date getBeginDateTill() {
		return beginDateTill;
	}

	public void setBeginDateTill(Date beginDateTill) {
		this.beginDateTill = beginDateTill;
	}

	public Date getEndDateFrom() {
		return endDateFrom;
	}

	public void setEndDateFrom(Date endDateFrom) {
		this.endDateFrom = endDateFrom;
	}

	public Date getEndDateTill() {
		return endDateTill;
	}

	public void setEndDateTill(Date endDateTill) {
		this.endDateTill = endDateTill;
	}

	public String getGoalTrip() {
		return goalTrip;
	}

	public void setGoalTrip(String goalTrip) {
		this.goalTrip = goalTrip;
	}

	public String getGoalTripAdress() {
		return goalTripAdress;
	}

	public void setGoalTripAdress(String goalTripAdress) {
		this.goalTripAdress = goalTripAdress;
	}

	public Integer getTransportingChildren() {
		return transportingChildren;
	}

	public void setTransportingChildren(Integer transportingChildren) {
		this.transportingChildren = transportingChildren;
	}

	public Integer getAcceptedNote() {
		return acceptedNote;
	}

	public void setAcceptedNote(Integer acceptedNote) {
		this.acceptedNote = acceptedNote;
	}

	public Integer getCancellationRequest() {
		return cancellationRequest;
	}

	public void setCancellationRequest(Integer cancellationRequest) {
		this.cancellationRequest = cancellationRequest;
	}

	public Integer getNeedSupport() {
		return needSupport;
	}

	public void setNeedSupport(Integer needSupport) {
		this.needSupport = needSupport;
	}

	public GPSArea getPointAtArea() {
		return pointAtArea;
	}

	public void setPointAtArea(GPSArea pointAtArea) {
		this.pointAtArea = pointAtArea;
	}	

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
