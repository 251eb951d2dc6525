/*
 * Adds kind and status id arrays to CommonSearchCriteria; each setter stores the caller's array as
 * is, and each getter returns it unchanged, or null.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class TransportKindRouteRulesSearchCriteria extends CommonSearchCriteria {

	private Long[] kindIdList;
	private Long[] statusIdList;

	public Long[] getKindIdList() {
		return kindIdList;
	}

	public void setKindIdList(Long[] kindIdList) {
		this.kindIdList = kindIdList;
	}

	public Long[] getStatusIdList() {
		return statusIdList;
	}

	public void setStatusIdList(Long[] statusIdList) {
		this.statusIdList = statusIdList;
	}
}
