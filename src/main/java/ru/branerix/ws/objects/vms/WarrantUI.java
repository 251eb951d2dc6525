/*
 * Serializable flat record for one warrant: its id, its date, the route number, rsTypeCodeInt, a
 * shift type description, the transport garage number and driverTabNum. Every field holds a plain
 * value, not an entity reference, so reading one never pulls in related objects.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class WarrantUI implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 6855184477933679137L;

	private Long id;
	private Date warrantDate;
	private String routeNum;
	/**
	 * An Integer code rather than a reference; its meaning is set by whoever fills the record.
	 */
	private Integer rsTypeCodeInt;
	private String shiftTypeDescription;
	private String transportGarageNum;
	private String driverTabNum;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getWarrantDate() {
		return warrantDate;
	}

	public void setWarrantDate(Date warrantDate) {
		this.warrantDate = warrantDate;
	}

	public String getRouteNum() {
		return routeNum;
	}

	public void setRouteNum(String routeNum) {
		this.routeNum = routeNum;
	}

	public Integer getRsTypeCodeInt() {
		return rsTypeCodeInt;
	}

	public void setRsTypeCodeInt(Integer rsTypeCodeInt) {
		this.rsTypeCodeInt = rsTypeCodeInt;
	}

	public String getShiftTypeDescription() {
		return shiftTypeDescription;
	}

	public void setShiftTypeDescription(String shiftTypeDescription) {
		this.shiftTypeDescription = shiftTypeDescription;
	}

	public String getTransportGarageNum() {
		return transportGarageNum;
	}

	public void setTransportGarageNum(String transportGarageNum) {
		this.transportGarageNum = transportGarageNum;
	}

	public String getDriverTabNum() {
		return driverTabNum;
	}

	public void setDriverTabNum(String driverTabNum) {
		this.driverTabNum = driverTabNum;
	}
}
