/*
 * JPA entity tying a num string to one Transport and one WatchArea.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class PlannedOutput extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1064660869845889759L;

	private Transport transport;
	private String num;
	private WatchArea watchArea;

	/**
	 * This is a many-to-one link, so the same Transport may appear in many rows.
	 */
	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}

	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}

	/**
	 * This is also many-to-one. Setting either link leaves the other untouched, so a row may hold
	 * one link without the other.
	 */
	@ManyToOne
	public WatchArea getWatchArea() {
		return watchArea;
	}
	public void setWatchArea(WatchArea watchArea) {
		this.watchArea = watchArea;
	}
}
