/*
 * A flat serializable row that links one transport to one route. It holds both ids beside display
 * text (registration number, route name and primary group name), so a view can show the binding
 * without loading the linked records.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class Binding2BusRoutesUI implements Serializable {

	private static final long serialVersionUID = -6700499351594134759L;

	/**
	 * The id of the binding record itself, separate from transportId and routeId.
	 */
	private Long id;
	private Long transportId;
	private String transportRegNum;
	private Long routeId;
	private String routeName;
	private String primaryGroupName;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getTransportId() {
		return transportId;
	}

	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}

	public String getTransportRegNum() {
		return transportRegNum;
	}

	public void setTransportRegNum(String transportRegNum) {
		this.transportRegNum = transportRegNum;
	}

	public Long getRouteId() {
		return routeId;
	}

	public void setRouteId(Long routeId) {
		this.routeId = routeId;
	}

	public String getRouteName() {
		return routeName;
	}

	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	public String getPrimaryGroupName() {
		return primaryGroupName;
	}

	public void setPrimaryGroupName(String primaryGroupName) {
		this.primaryGroupName = primaryGroupName;
	}
}
