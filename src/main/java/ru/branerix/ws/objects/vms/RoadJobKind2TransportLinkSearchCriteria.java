/*
 * Search criteria for links between road job kinds and vehicles, adding vehicle ids, job kind ids
 * and a load flag to CommonSearchCriteria.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RoadJobKind2TransportLinkSearchCriteria extends CommonSearchCriteria
{
	/**
	 * A public constant with value 1 that callers can assign to loadWithCurrentObject; this class
	 * never reads it.
	 */
	public static final Integer LOAD_WITH_CURRENT_OBJECT = 1;

	private Long[] transportIdList;
	/**
	 * An array of ids, although the name is singular; it is stored by reference as given.
	 */
	private Long[] jobKind;
	private Integer loadWithCurrentObject;
	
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

	public Long[] getJobKind() {
		return jobKind;
	}

	public void setJobKind(Long[] jobKind) {
		this.jobKind = jobKind;
	}
}
