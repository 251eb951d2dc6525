package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class Transport2DeviceLink extends AbstractTransportLink {
	private static final long serialVersionUID = 2406156383544736396L;

	private NavigationDevice device;
	private Integer tempConn;
	private Date beginDateTime;
	private Date endDateTime;

	@ManyToOne
	public NavigationDevice getDevice() {
		return device;
	}
	public void setDevice(NavigationDevice device) {
		this.device = device;
	}

	public Integer getTempConn() {
		return tempConn;
	}
	public void setTempConn(Integer tempConn) {
		this.tempConn = tempConn;
	}

	public Date getBeginDateTime() {
		return beginDateTime;
	}
	public void setBeginDateTime(Date beginDateTime) {
		this.beginDateTime = beginDateTime;
	}

	public Date getEndDateTime() {
		return endDateTime;
	}
	public void setEndDateTime(Date endDateTime) {
		this.endDateTime = endDateTime;
	}
}
