/*
 * A mapped superclass: subclasses such as Event2Device, Event2Transport and ControlFunctions
 * inherit every column and association here and add their own target id. Template, importance,
 * reaction type and parameter name are many-to-one references. The tuning values are transient, so
 * they must be handled outside the JPA mapping. Start and finish dates and three Integer flags are
 * basic columns with no logic or checks.
 */
package ru.branerix.ws.objects.events.entities;

import java.util.Date;

import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;

/**
 * Привязка шаблона события к объекту наблюдения со значениями параметров шаблона.
 */
@MappedSuperclass
public abstract class AbstractEvent2Device extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = -7959212735801321227L;

	private EventTemplate eventTemplate;
	/**
	 * Because this array is transient, JPA neither reads nor writes it. A loaded entity therefore
	 * has it null until other code sets it, and it is held by reference.
	 */
	private EventTuningValue[] values;
	/**
	 * The validity window is two nullable dates. Nothing here checks that start precedes finish.
	 */
	private Date startDate;
	private Date finishDate;
	private ImportanceEvent importanceEvent;
	private ReactionType reactionType;
	private DeviceParameterNames parameterName;
	/**
	 * These three boxed Integer flags are mapped as basic columns, and null is a distinct value
	 * for each.
	 */
	private Integer active;
	private Integer sendInJournal;
	private Integer showWindow;

	@ManyToOne
	public EventTemplate getEventTemplate() {
		return eventTemplate;
	}
	public void setEventTemplate(EventTemplate eventTemplate) {
		this.eventTemplate = eventTemplate;
	}
	@Transient
	public EventTuningValue[] getValues() {
		return values;
	}
	public void setValues(EventTuningValue[] values) {
		this.values = values;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getFinishDate() {
		return finishDate;
	}
	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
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
	public DeviceParameterNames getParameterName() {
		return parameterName;
	}
	public void setParameterName(DeviceParameterNames parameterName) {
		this.parameterName = parameterName;
	}
	public Integer getActive() {
		return active;
	}
	public void setActive(Integer active) {
		this.active = active;
	}
	public Integer getSendInJournal() {
		return sendInJournal;
	}
	public void setSendInJournal(Integer sendInJournal) {
		this.sendInJournal = sendInJournal;
	}
	public Integer getShowWindow() {
		return showWindow;
	}
	public void setShowWindow(Integer showWindow) {
		this.showWindow = showWindow;
	}
}
