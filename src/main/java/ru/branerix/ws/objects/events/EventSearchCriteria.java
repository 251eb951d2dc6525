/*
 * Search criteria for the event list. They add three date ranges (event, creation and reaction
 * time), six id-list filters, two text fields and two Integer flags to the common criteria. Every
 * accessor is a plain field read or write with no range checks, defaults or copying. A field that
 * was never set is therefore null, and the query that consumes the object decides what each value
 * means.
 */
package ru.branerix.ws.objects.events;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class EventSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -1574056170181848208L;

	/**
	 * Each From/Till pair is two independent nullable fields. Nothing here checks that From
	 * precedes Till, so a reversed pair is passed on unchanged. java.util.Date is mutable and
	 * stored by reference.
	 */
	private Date eventDateFrom;
	private Date eventDateTill;
	/**
	 * The creation-time range is separate from the event-time range above. A caller may set
	 * either, both or neither.
	 */
	private Date createdDateFrom;
	private Date createdDateTill;
	/**
	 * The reaction-time range follows the same rules as the other two ranges.
	 */
	private Date reactionDateFrom;
	private Date reactionDateTill;
	/**
	 * Each id list is a Long array kept by reference, and its elements may themselves be null. A
	 * null array and an empty array are not treated as the same value here.
	 */
	private Long[] initiatorIdList;
	private Long[] transportIdList;
	private Long[] nddataIdList;
	private Long[] importanceEventIdList;
	private Long[] reactionRezultIdList;
	private Long[] reactionTypeIdList;
	/**
	 * These are two separate free-text fields, stored as given with no trimming.
	 */
	private String message;
	private String quickSearch;
	/**
	 * These flags are boxed Integers, so null can be told apart from any number. Their accepted
	 * values are not constrained in this class.
	 */
	private Integer notLocked;
	private Integer showAll;

	public Date getEventDateFrom() {
		return eventDateFrom;
	}
	public void setEventDateFrom(Date eventDateFrom) {
		this.eventDateFrom = eventDateFrom;
	}
	public Date getEventDateTill() {
		return eventDateTill;
	}
	public void setEventDateTill(Date eventDateTill) {
		this.eventDateTill = eventDateTill;
	}
	public Date getCreatedDateFrom() {
		return createdDateFrom;
	}
	public void setCreatedDateFrom(Date createdDateFrom) {
		this.createdDateFrom = createdDateFrom;
	}
	public Date getCreatedDateTill() {
		return createdDateTill;
	}
	public void setCreatedDateTill(Date createdDateTill) {
		this.createdDateTill = createdDateTill;
	}
	public Date getReactionDateFrom() {
		return reactionDateFrom;
	}
	public void setReactionDateFrom(Date reactionDateFrom) {
		this.reactionDateFrom = reactionDateFrom;
	}
	public Date getReactionDateTill() {
		return reactionDateTill;
	}
	public void setReactionDateTill(Date reactionDateTill) {
		this.reactionDateTill = reactionDateTill;
	}
	public Long[] getInitiatorIdList() {
		return initiatorIdList;
	}
	public void setInitiatorIdList(Long[] initiatorIdList) {
		this.initiatorIdList = initiatorIdList;
	}
	public Long[] getTransportIdList() {
		return transportIdList;
	}
	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}
	public Long[] getNddataIdList() {
		return nddataIdList;
	}
	public void setNddataIdList(Long[] nddataIdList) {
		this.nddataIdList = nddataIdList;
	}
	public Long[] getImportanceEventIdList() {
		return importanceEventIdList;
	}
	public void setImportanceEventIdList(Long[] importanceEventIdList) {
		this.importanceEventIdList = importanceEventIdList;
	}
	public Long[] getReactionRezultIdList() {
		return reactionRezultIdList;
	}
	public void setReactionRezultIdList(Long[] reactionRezultIdList) {
		this.reactionRezultIdList = reactionRezultIdList;
	}
	public Long[] getReactionTypeIdList() {
		return reactionTypeIdList;
	}
	public void setReactionTypeIdList(Long[] reactionTypeIdList) {
		this.reactionTypeIdList = reactionTypeIdList;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getQuickSearch() {
		return quickSearch;
	}
	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
	public Integer getNotLocked() {
		return notLocked;
	}
	public void setNotLocked(Integer notLocked) {
		this.notLocked = notLocked;
	}
	public Integer getShowAll() {
		return showAll;
	}
	public void setShowAll(Integer showAll) {
		this.showAll = showAll;
	}
}
