/*
 * A JPA entity for one event: its time, initiator, message, speed, active flag and reaction data.
 * Importance, reaction type and reaction result are many-to-one associations to directory
 * entities. Initiator and nddataId are raw Long ids that JPA does not resolve. The reaction date
 * sits beside them as a basic column.
 */
package ru.branerix.ws.objects.events.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

/**
 * Событие.
 */
@Entity
public class Event extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = -2105739639948955894L;

	private Date eventDate;
	/**
	 * These are raw ids. EventUI carries the initiator's display name separately.
	 */
	private Long initiator;
	private Long nddataId;
	private String message;
	/**
	 * This is a boxed Double, so a missing speed is null rather than zero.
	 */
	private Double speed;
	private Integer active;
	private ImportanceEvent importanceEvent;
	private ReactionType reactionType;
	/**
	 * The reaction fields are independent. Nothing here ties the reaction date to a result or type
	 * being set.
	 */
	private ReactionRezult reactionRezult;
	private Date reactionDate;

	public Date getEventDate() {
		return eventDate;
	}
	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}
	public Long getInitiator() {
		return initiator;
	}
	public void setInitiator(Long initiator) {
		this.initiator = initiator;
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
	public Double getSpeed() {
		return speed;
	}
	public void setSpeed(Double speed) {
		this.speed = speed;
	}
	public Integer getActive() {
		return active;
	}
	public void setActive(Integer active) {
		this.active = active;
	}
	@ManyToOne
	public ImportanceEvent getImportanceEvent() {
		return importanceEvent;
	}
	public void setImportanceEvent(ImportanceEvent importanceEvent) {
		this.importanceEvent = importanceEvent;
	}
	@ManyToOne
	public ReactionType getReactionType() {
		return reactionType;
	}
	public void setReactionType(ReactionType reactionType) {
		this.reactionType = reactionType;
	}
	@ManyToOne
	public ReactionRezult getReactionRezult() {
		return reactionRezult;
	}
	public void setReactionRezult(ReactionRezult reactionRezult) {
		this.reactionRezult = reactionRezult;
	}
	public Date getReactionDate() {
		return reactionDate;
	}
	public void setReactionDate(Date reactionDate) {
		this.reactionDate = reactionDate;
	}
}
