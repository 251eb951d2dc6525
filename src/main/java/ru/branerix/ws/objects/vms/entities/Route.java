/*
 * Persistent route record: timings, geometry text, distances, display settings, rate values and
 * flags, plus @ManyToOne references to its VehicleFleet, a Contractor and a RouteType. Many other
 * entities point at a Route (checkpoint links, colour-condition links, schedules, schedule runs,
 * day templates), but Route itself holds no mapped collection of them. Its only multi-valued
 * property, dayParts, is @Transient, so loading never fills it from RouteDayPart rows. Every
 * getter/setter pair without @Transient maps to a column by default.
 */
package ru.branerix.ws.objects.vms.entities;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Route extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 4013995868976069506L;

	/**
	 * routeDurInMin and routeDurInMinSub, like distance and distanceSub, come as a main value and
	 * a Sub value. Nothing here derives one from the other.
	 */
	private Integer routeDurInMin;
	private Integer routeDurInMinSub;
	/**
	 * Geometry is kept as a String column with no parsing or validation at this layer;
	 * areaRouteGeom is another such String.
	 */
	private String routeGeom;
	private String areaRouteGeom;
	private String num;
	/**
	 * coordination, showInInforming and dontSendExternal are Integer flags, not booleans. Null is
	 * possible, and unboxing a null in an int comparison throws NullPointerException.
	 */
	private Integer coordination;
	private VehicleFleet fleet;
	private Double widthRoute;
	private Integer color;
	/**
	 * transportId and policeTasktId are bare Long ids, not relations, so loading a Route neither
	 * joins nor checks those rows.
	 */
	private Long transportId;
	private Long policeTasktId;
	private Integer oldID;
	/**
	 * BigDecimal keeps the distance exact in decimal, unlike the Double widthRoute. Compare values
	 * with compareTo, because equals also compares scale, so 1.0 and 1.00 are not equal.
	 */
	private BigDecimal distance;
	private Contractor parkBus;
	private RouteType routeType;
	/**
	 * These four share names with minOffsetInSec, maxOffsetInSec, minFactInSec and maxFactInSec on
	 * Route2CheckPointLink, plus a Def suffix. Nothing here copies values between them or checks
	 * min against max.
	 */
	private Integer minOffsetInSecDef;
	private Integer maxOffsetInSecDef;
	private Integer minFactInSecDef;
	private Integer maxFactInSecDef;
	private BigDecimal distanceSub;
	private Integer beforeDurInMin;
	private Integer afterDurInMin;
	private RouteDayPart[] dayParts;
	private Integer showInInforming;
	private Long regRate;
	private Long factRate;
	/**
	 * fuelRateKoof is a Double kept next to the Long regRate and factRate, and this class combines
	 * none of them.
	 */
	private Double fuelRateKoof;
	private Integer dontSendExternal;
	private Integer additionalInMin;
	private String name;
	private Integer fuelingMin;

	public Integer getRouteDurInMin() {
		return routeDurInMin;
	}
	public void setRouteDurInMin(Integer routeDurInMin) {
		this.routeDurInMin = routeDurInMin;
	}

	public Integer getRouteDurInMinSub() {
		return routeDurInMinSub;
	}
	public void setRouteDurInMinSub(Integer routeDurInMinSub) {
		this.routeDurInMinSub = routeDurInMinSub;
	}

	public String getRouteGeom() {
		return routeGeom;
	}
	public void setRouteGeom(String routeGeom) {
		this.routeGeom = routeGeom;
	}

	public String getAreaRouteGeom() {
		return areaRouteGeom;
	}
	public void setAreaRouteGeom(String areaRouteGeom) {
		this.areaRouteGeom = areaRouteGeom;
	}

	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}

	public Integer getCoordination() {
		return coordination;
	}
	public void setCoordination(Integer coordination) {
		this.coordination = coordination;
	}

	@ManyToOne
	public VehicleFleet getFleet() {
		return fleet;
	}
	public void setFleet(VehicleFleet fleet) {
		this.fleet = fleet;
	}

	public Double getWidthRoute() {
		return widthRoute;
	}
	public void setWidthRoute(Double widthRoute) {
		this.widthRoute = widthRoute;
	}

	public Integer getColor() {
		return color;
	}
	public void setColor(Integer color) {
		this.color = color;
	}

	public Long getTransportId() {
		return transportId;
	}
	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}

	public Long getPoliceTasktId() {
		return policeTasktId;
	}
	public void setPoliceTasktId(Long policeTasktId) {
		this.policeTasktId = policeTasktId;
	}

	public Integer getOldID() {
		return oldID;
	}
	public void setOldID(Integer oldID) {
		this.oldID = oldID;
	}

	public BigDecimal getDistance() {
		return distance;
	}
	public void setDistance(BigDecimal distance) {
		this.distance = distance;
	}

	@ManyToOne
	public Contractor getParkBus() {
		return parkBus;
	}
	public void setParkBus(Contractor parkBus) {
		this.parkBus = parkBus;
	}

	@ManyToOne
	public RouteType getRouteType() {
		return routeType;
	}
	public void setRouteType(RouteType routeType) {
		this.routeType = routeType;
	}

	public Integer getMinOffsetInSecDef() {
		return minOffsetInSecDef;
	}
	public void setMinOffsetInSecDef(Integer minOffsetInSecDef) {
		this.minOffsetInSecDef = minOffsetInSecDef;
	}

	public Integer getMaxOffsetInSecDef() {
		return maxOffsetInSecDef;
	}
	public void setMaxOffsetInSecDef(Integer maxOffsetInSecDef) {
		this.maxOffsetInSecDef = maxOffsetInSecDef;
	}

	public Integer getMinFactInSecDef() {
		return minFactInSecDef;
	}
	public void setMinFactInSecDef(Integer minFactInSecDef) {
		this.minFactInSecDef = minFactInSecDef;
	}

	public Integer getMaxFactInSecDef() {
		return maxFactInSecDef;
	}
	public void setMaxFactInSecDef(Integer maxFactInSecDef) {
		this.maxFactInSecDef = maxFactInSecDef;
	}

	public BigDecimal getDistanceSub() {
		return distanceSub;
	}
	public void setDistanceSub(BigDecimal distanceSub) {
		this.distanceSub = distanceSub;
	}

	public Integer getBeforeDurInMin() {
		return beforeDurInMin;
	}
	public void setBeforeDurInMin(Integer beforeDurInMin) {
		this.beforeDurInMin = beforeDurInMin;
	}

	public Integer getAfterDurInMin() {
		return afterDurInMin;
	}
	public void setAfterDurInMin(Integer afterDurInMin) {
		this.afterDurInMin = afterDurInMin;
	}

	@Transient
	public RouteDayPart[] getDayParts() {
		return dayParts;
	}
	public void setDayParts(RouteDayPart[] dayParts) {
		this.dayParts = dayParts;
	}

	public Integer getShowInInforming() {
		return showInInforming;
	}
	public void setShowInInforming(Integer showInInforming) {
		this.showInInforming = showInInforming;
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

	public Double getFuelRateKoof() {
		return fuelRateKoof;
	}
	public void setFuelRateKoof(Double fuelRateKoof) {
		this.fuelRateKoof = fuelRateKoof;
	}

	public Integer getDontSendExternal() {
		return dontSendExternal;
	}
	public void setDontSendExternal(Integer dontSendExternal) {
		this.dontSendExternal = dontSendExternal;
	}

	public Integer getAdditionalInMin() {
		return additionalInMin;
	}
	public void setAdditionalInMin(Integer additionalInMin) {
		this.additionalInMin = additionalInMin;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public Integer getFuelingMin() {
		return fuelingMin;
	}
	public void setFuelingMin(Integer fuelingMin) {
		this.fuelingMin = fuelingMin;
	}
}
