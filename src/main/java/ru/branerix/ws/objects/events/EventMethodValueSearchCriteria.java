/*
 * Search criteria that add three id arrays and a parameter name to the common criteria. Each
 * accessor only reads or writes its field, with no validation or copying.
 */
package ru.branerix.ws.objects.events;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class EventMethodValueSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -5968883810300232709L;

	/**
	 * The arrays are kept as passed. If a caller changes an array after setting it, the criteria
	 * change with it.
	 */
	private Long[] eventTuningIdList;
	private Long[] initiatorIdList;
	private Long[] objectIdList;
	/**
	 * The parameter name is held as raw text. Null and an empty string stay distinct here.
	 */
	private String paramName;

	public Long[] getEventTuningIdList() {
		return eventTuningIdList;
	}
	public void setEventTuningIdList(Long[] eventTuningIdList) {
		this.eventTuningIdList = eventTuningIdList;
	}
	public Long[] getInitiatorIdList() {
		return initiatorIdList;
	}
	public void setInitiatorIdList(Long[] initiatorIdList) {
		this.initiatorIdList = initiatorIdList;
	}
	public Long[] getObjectIdList() {
		return objectIdList;
	}
	public void setObjectIdList(Long[] objectIdList) {
		this.objectIdList = objectIdList;
	}
	public String getParamName() {
		return paramName;
	}
	public void setParamName(String paramName) {
		this.paramName = paramName;
	}
}
