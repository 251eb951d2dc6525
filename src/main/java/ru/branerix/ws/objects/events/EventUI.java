/*
 * A serializable list row that flattens an event and its related objects into display values.
 * Importance and reaction result arrive as Strings rather than entities, alongside raw ids, dates,
 * an active flag and two colour values. Every member is a plain accessor with no logic, so the
 * code building a row must fill each field. Any field left unset stays null.
 */
package ru.branerix.ws.objects.events;

import java.io.Serializable;
import java.util.Date;

/**
 * Строка списка событий: событие с описаниями связанных объектов.
 */
public class EventUI implements Serializable {

	private static final long serialVersionUID = 8331496352720855146L;

	private Long id;
	private Date eventDate;
	private Date createdDateTime;
	/**
	 * The initiator is held both as a Long id and as a display name. The two fields are
	 * independent, and nothing keeps them consistent.
	 */
	private Long initiator;
	private String initiatorName;
	private String regnum;
	/**
	 * nddataId is a raw Long id copied as is and is not resolved to an object here.
	 */
	private Long nddataId;
	private String message;
	private String importanceEvent;
	/**
	 * This is a boxed Integer, so null differs from every number.
	 */
	private Integer active;
	private Date reactionDate;
	private String reactionRezult;
	/**
	 * The two colour values are boxed Integers, and how they encode a colour is not fixed by this
	 * class.
	 */
	private Integer colorBackground;
	private Integer colorSelectBackground;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Date getEventDate() {
		return eventDate;
	}
	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}
	public Date getCreatedDateTime() {
		return createdDateTime;
	}
	public void setCreatedDateTime(Date createdDateTime) {
		this.createdDateTime = createdDateTime;
	}
	public Long getInitiator() {
		return initiator;
	}
	public void setInitiator(Long initiator) {
		this.initiator = initiator;
	}
	public String getInitiatorName() {
		return initiatorName;
	}
	public void setInitiatorName(String initiatorName) {
		this.initiatorName = initiatorName;
	}
	public String getRegnum() {
		return regnum;
	}
	public void setRegnum(String regnum) {
		this.regnum = regnum;
	}
	public Long getNddataId() {
		return nddataId;
	}
	public void setNddataId(Long nddataId) {
		this.nddataId = nddataId;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getImportanceEvent() {
		return importanceEvent;
	}
	public void setImportanceEvent(String importanceEvent) {
		this.importanceEvent = importanceEvent;
	}
	public Integer getActive() {
		return active;
	}
	public void setActive(Integer active) {
		this.active = active;
	}
	public Date getReactionDate() {
		return reactionDate;
	}
	public void setReactionDate(Date reactionDate) {
		this.reactionDate = reactionDate;
	}
	public String getReactionRezult() {
		return reactionRezult;
	}
	public void setReactionRezult(String reactionRezult) {
		this.reactionRezult = reactionRezult;
	}
	public Integer getColorBackground() {
		return colorBackground;
	}
	public void setColorBackground(Integer colorBackground) {
		this.colorBackground = colorBackground;
	}
	public Integer getColorSelectBackground() {
		return colorSelectBackground;
	}
	public void setColorSelectBackground(Integer colorSelectBackground) {
		this.colorSelectBackground = colorSelectBackground;
	}
}
