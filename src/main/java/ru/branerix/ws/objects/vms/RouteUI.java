/*
 * Holds one route's data as a mutable bean: number and name, distance and duration figures, rates,
 * fleet and type labels, geometry text, capacity and a transport id. It also holds the
 * primary-group id and name required by PrimaryGroupUIObject. Every field starts null except
 * active, which starts at 1. Each setter stores its argument unchecked, so callers fill the object
 * field by field in any order.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.math.BigDecimal;

import ru.branerix.ws.objects.core.PrimaryGroupUIObject;

public class RouteUI implements Serializable, PrimaryGroupUIObject {
	/**
	 * Fixed serialization id: serialized copies stay readable after field changes only while this
	 * value is kept, and changing it makes existing serialized forms fail to load.
	 */
	private static final long serialVersionUID = -6993569008160350442L;

	private Long id;

	private String num;

	private String name;

	private Integer oldID;

	private String routeTypeDescription;

	private String fleetName;

	private BigDecimal distance;

	private Integer routeDurInMin;

	/**
	 * A second distance and duration pair held beside distance and routeDurInMin; the class
	 * computes nothing from either pair, so any sum or comparison is left to callers.
	 */
	private BigDecimal distanceSub;

	private Integer routeDurInMinSub;

	private Integer additionalInMin;

	private Long regRate;

	private Long factRate;
	
    /**
     * The primary-group id and name are the only state the interface methods below read and write.
     */
    private Long primaryGroupId;

    private String primaryGroupName;

    /**
     * Defaults to 1 so a newly built route is marked active; setActive accepts any Integer,
     * including null, which replaces that default.
     */
    private Integer active = 1;

    private String areaRouteGeom;

	private Integer coordination;

	private Double passengerCapacity;

	private Long transportId;

	public Long getTransportId() {
		return transportId;
	}

	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}
	public Double getPassengerCapacity() {
		return passengerCapacity;
	}

	public void setPassengerCapacity(Double passengerCapacity) {
		this.passengerCapacity = passengerCapacity;
	}

	public String getAreaRouteGeom() {
		return areaRouteGeom;
	}

	public void setAreaRouteGeom(String areaRouteGeom) {
		this.areaRouteGeom = areaRouteGeom;
	}

	public Integer getActive() {
		return active;
	}

	public void setActive(Integer active) {
		this.active = active;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getOldID() {
		return oldID;
	}

	public void setOldID(Integer oldID) {
		this.oldID = oldID;
	}

	public String getRouteTypeDescription() {
		return routeTypeDescription;
	}

	public void setRouteTypeDescription(String routeTypeDescription) {
		this.routeTypeDescription = routeTypeDescription;
	}

	public String getFleetName() {
		return fleetName;
	}

	public void setFleetName(String fleetName) {
		this.fleetName = fleetName;
	}

	public BigDecimal getDistance() {
		return distance;
	}

	public void setDistance(BigDecimal distance) {
		this.distance = distance;
	}

	public Integer getRouteDurInMin() {
		return routeDurInMin;
	}

	public void setRouteDurInMin(Integer routeDurInMin) {
		this.routeDurInMin = routeDurInMin;
	}

	public BigDecimal getDistanceSub() {
		return distanceSub;
	}

	public void setDistanceSub(BigDecimal distanceSub) {
		this.distanceSub = distanceSub;
	}

	public Integer getRouteDurInMinSub() {
		return routeDurInMinSub;
	}

	public void setRouteDurInMinSub(Integer routeDurInMinSub) {
		this.routeDurInMinSub = routeDurInMinSub;
	}

	public Integer getAdditionalInMin() {
		return additionalInMin;
	}

	public void setAdditionalInMin(Integer additionalInMin) {
		this.additionalInMin = additionalInMin;
	}

	public Long getRegRate() {
		return regRate;
	}

	public void setRegRate(Long regRate) {
		this.regRate = regRate;
	}

	public Long getFactRate() {
		return factRate;
	}

	public void setFactRate(Long factRate) {
		this.factRate = factRate;
	}

    /**
     * These four overrides satisfy PrimaryGroupUIObject, so code typed against that interface can
     * read and set a route's group without knowing RouteUI.
     */
    @Override
    public Long getPrimaryGroupId() {
        return primaryGroupId;
    }

    @Override
    public void setPrimaryGroupId(Long primaryGroupId) {
        this.primaryGroupId = primaryGroupId;
    }

    @Override
    public String getPrimaryGroupName() {
        return primaryGroupName;
    }

    @Override
    public void setPrimaryGroupName(String primaryGroupName) {
        this.primaryGroupName = primaryGroupName;
    }

	public Integer getCoordination() {
		return coordination;
	}

	public void setCoordination(Integer coordination) {
		this.coordination = coordination;
	}
	
}
