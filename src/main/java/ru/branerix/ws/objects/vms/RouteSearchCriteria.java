/*
 * Holds filters for a route search as a mutable bean extending AbstractPrimaryGroupSearchCriteria:
 * text fields, id-list filters, Integer flags and a filter string named as native SQL. Each setter
 * stores its argument as given with no validation or copying. Every field except listWithAreaRoute
 * starts null.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

public class RouteSearchCriteria extends AbstractPrimaryGroupSearchCriteria {
    
    private String num;
    private String name;
    /**
     * Id-list filters such as this one are held by reference: the setter keeps the caller's array,
     * so later edits to it show through the getter.
     */
    private Long[] routeTypeIdList;
    /**
     * Stored and returned verbatim; this class neither parses nor checks the string.
     */
    private String nativeSQLFilter;
    /**
     * An Integer, unlike the Long ids in the arrays, so values above Integer.MAX_VALUE cannot be
     * held here.
     */
    private Integer  oldID; 
    
    private Long[] vehicleFleetIdList;
    private Long[] parkBusIdList;
    /**
     * Integer flags stay null until set, and auto-unboxing a null one into an int throws
     * NullPointerException.
     */
    private Integer coordination;
    
    private Integer active;
    /**
     * The only field with an initial value, so a new instance returns 0 here rather than null,
     * though setListWithAreaRoute(null) can still put null back.
     */
    private Integer listWithAreaRoute = 0;
    private Long[] transportIdList; //Фильтры транспорта для РУ
    private Long[] policeTasktIdList; //Поля дополнительной фильтрации РУ
    private Long[] administrativeUnitsIdList;
    
    private Integer showInInforming;
    /**
     * Kept exactly as given, with no trimming, so null and an empty string remain distinct values
     * for whatever reads them.
     */
    private String quickSearch;
    
    
    public Integer getShowInInforming() {
		return showInInforming;
	}
	public void setShowInInforming(Integer showInInforming) {
		this.showInInforming = showInInforming;
	}
	/**
     * @return the administrativeUnits
     */
    public Long[] getAdministrativeUnitsIdList() {
        return administrativeUnitsIdList;
    }
    /**
     * @param administrativeUnits the administrativeUnits to set
     */
    public void setAdministrativeUnitsIdList(Long[] administrativeUnits) {
        this.administrativeUnitsIdList = administrativeUnits;
    }
    /**
     * @return the transportIdList
     */
    public Long[] getTransportIdList() {
        return transportIdList;
    }
    /**
     * @param transportIdList the transportIdList to set
     */
    public void setTransportIdList(Long[] transportIdList) {
        this.transportIdList = transportIdList;
    }
    /**
     * @return the policeTasktIdList
     */
    public Long[] getPoliceTasktIdList() {
        return policeTasktIdList;
    }
    /**
     * @param policeTasktIdList the policeTasktIdList to set
     */
    public void setPoliceTasktIdList(Long[] policeTasktIdList) {
        this.policeTasktIdList = policeTasktIdList;
    }
    /**
     * @return the listWithAreaRoute
     */
    public Integer getListWithAreaRoute() {
        return listWithAreaRoute;
    }
    /**
     * @param listWithAreaRoute the listWithAreaRoute to set
     */
    public void setListWithAreaRoute(Integer listWithAreaRoute) {
        this.listWithAreaRoute = listWithAreaRoute;
    }
    /**
     * @return the active
     */
    public Integer getActive() {
        return active;
    }
    /**
     * @param active the active to set
     */
    public void setActive(Integer active) {
        this.active = active;
    }
    public Integer getCoordination() {
        return coordination;
    }
    public void setCoordination(Integer coordination) {
        this.coordination = coordination;
    }
    public String getNativeSQLFilter() {
        return nativeSQLFilter;
    }
    public void setNativeSQLFilter(String nativeSQLFilter) {
        this.nativeSQLFilter = nativeSQLFilter;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public Long[] getRouteTypeIdList() {
        return routeTypeIdList;
    }
    public void setRouteTypeIdList(Long[] routeTypeIdList) {
        this.routeTypeIdList = routeTypeIdList;
    }
    public String getNum() {
        return num;
    }
    public void setNum(String num) {
        this.num = num;
    }
    public Integer getOldID() {
        return oldID;
    }
    public void setOldID(Integer oldID) {
        this.oldID = oldID;
    }
    public Long[] getVehicleFleetIdList() {
        return vehicleFleetIdList;
    }
    public void setVehicleFleetIdList(Long[] vehicleFleetIdList) {
        this.vehicleFleetIdList = vehicleFleetIdList;
    }
    public Long[] getParkBusIdList() {
        return parkBusIdList;
    }
    public void setParkBusIdList(Long[] parkBusIdList) {
        this.parkBusIdList = parkBusIdList;
    }  

    public String getQuickSearch() {
        return quickSearch;
    }

    public void setQuickSearch(String quickSearch) {
        this.quickSearch = quickSearch;
    }
}
