/*
 * Entity recording one repair period for a navigation device: a many-to-one device reference plus
 * a start date and an end date.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class DeviceRepairingHistory extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 3862908458728558982L;

	private NavigationDevice device;
	/**
	 * Either date may be null, and nothing here orders dateFrom before dateTill.
	 */
	private Date dateFrom;
	private Date dateTill;

	/**
	 * Maps device as a many-to-one reference, so many history rows can point at one
	 * NavigationDevice.
	 */
	@ManyToOne
	public NavigationDevice getDevice() {
		return device;
	}
	public void setDevice(NavigationDevice device) {
		this.device = device;
	}

	public Date getDateFrom() {
		return dateFrom;
	}
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	public Date getDateTill() {
		return dateTill;
	}
	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}
}
