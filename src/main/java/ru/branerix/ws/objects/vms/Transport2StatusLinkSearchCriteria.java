/*
 * Adds a startsBefore/endsAfter Date pair and a transport id array to CommonSearchCriteria; each
 * accessor reads or writes one field with no checks.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Transport2StatusLinkSearchCriteria extends CommonSearchCriteria {

	private Date startsBefore;
	private Date endsAfter;
	private Long[] transportIdList;

	public Date getStartsBefore() {
		return startsBefore;
	}

	public void setStartsBefore(Date startsBefore) {
		this.startsBefore = startsBefore;
	}

	public Date getEndsAfter() {
		return endsAfter;
	}

	public void setEndsAfter(Date endsAfter) {
		this.endsAfter = endsAfter;
	}

	public Long[] getTransportIdList() {
		return transportIdList;
	}

	/**
	 * The array is stored by reference, so edits the caller makes to it later are seen by the
	 * getter.
	 */
	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}
}
