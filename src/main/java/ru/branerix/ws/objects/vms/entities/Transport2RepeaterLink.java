/*
 * JPA entity that extends AbstractTransportLink with a many-to-one reference to RepeaterSettings.
 * It also stores, as plain columns, the last transfer time, a navigation device code and a vehicle
 * number for that link.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Таблица связи между Транспортом и Ретранслятором
 */
@Entity
public class Transport2RepeaterLink extends AbstractTransportLink {

	private static final long serialVersionUID = -7555628150473225585L;
	private RepeaterSettings repeater;
	private Date lastTransfer;
	private String navigationDeviceCode;
	private String transportNum;
	
	@ManyToOne
	public RepeaterSettings getRepeater() {
		return repeater;
	}
	public void setRepeater(RepeaterSettings repeater) {
		this.repeater = repeater;
	}


	/**
	 * This time is kept per link row, apart from Transport.lastTransfer, so each link carries its
	 * own value.
	 */
	public Date getLastTransfer() {
		return lastTransfer;
	}

	public void setLastTransfer(Date lastTransfer) {
		this.lastTransfer = lastTransfer;
	}
	public String getNavigationDeviceCode() {
		return navigationDeviceCode;
	}
	public void setNavigationDeviceCode(String navigationDeviceCode) {
		this.navigationDeviceCode = navigationDeviceCode;
	}
	public String getTransportNum() {
		return transportNum;
	}
	public void setTransportNum(String transportNum) {
		this.transportNum = transportNum;
	}

}
