/*
 * Search criteria that add a single list of event ids to the common search criteria.
 */
package ru.branerix.ws.objects.events;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class EventData4RadioBeaconSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 2827338632314561667L;

	/**
	 * The array is stored by reference, and null and an empty array are kept as different values.
	 */
	private Long[] eventIdList;

	public Long[] getEventIdList() {
		return eventIdList;
	}
	public void setEventIdList(Long[] eventIdList) {
		this.eventIdList = eventIdList;
	}
}
