/*
 * Holds the filter values for a planned-output search, adding a number, three id lists and two
 * dates to the primary-group criteria inherited from AbstractPrimaryGroupSearchCriteria. Every
 * setter stores its argument as given and every getter returns it unchanged, with no validation.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

public class PlannedOutputSearchCriteria extends AbstractPrimaryGroupSearchCriteria{

	private String num; 
	/**
	 * The array reference is kept as passed, so the caller and these criteria share it, and any
	 * later change the caller makes to it is seen here; the same holds for the other id lists.
	 */
	private Long[] transportIdList;
	private Long[] routeIdList;
	private Long[] watchAreaIdList;
	/**
	 * activePlanDate and activeRealDate are separate filters, and setting one does not change the
	 * other.
	 */
	private Date activePlanDate;
	private Date activeRealDate;
    
	public String getNum() {
		return num;
	}
	
	public void setNum(String num) {
		this.num = num;
	}
	
	public Long[] getTransportIdList() {
		return transportIdList;
	}
	
	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}
	
	public Long[] getRouteIdList() {
		return routeIdList;
	}
	
	public void setRouteIdList(Long[] routeIdList) {
		this.routeIdList = routeIdList;
	}
	
	public Long[] getWatchAreaIdList() {
		return watchAreaIdList;
	}
	
	public void setWatchAreaIdList(Long[] watchAreaIdList) {
		this.watchAreaIdList = watchAreaIdList;
	}
	
	public Date getActivePlanDate() {
		return activePlanDate;
	}
	
	public void setActivePlanDate(Date activePlanDate) {
		this.activePlanDate = activePlanDate;
	}
	
	public Date getActiveRealDate() {
		return activeRealDate;
	}
	
	public void setActiveRealDate(Date activeRealDate) {
		this.activeRealDate = activeRealDate;
	}				
}
