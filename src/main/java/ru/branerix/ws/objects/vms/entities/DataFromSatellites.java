/*
 * JPA entity describing a received package by its date, system name and package name, with the raw
 * bytes held only in memory.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class DataFromSatellites extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3951411890043412337L;

	private byte[] data;
	private Date dateData;
	private String systemName;
	private String packageName;

	/**
	 * The getter is transient, so the byte array is never persisted and stays null on a loaded
	 * entity until it is set again. The array is also shared with the caller, not copied.
	 */
	@Transient
	public byte[] getData() {
		return data;
	}
	public void setData(byte[] data) {
		this.data = data;
	}

	public Date getDateData() {
		return dateData;
	}
	public void setDateData(Date dateData) {
		this.dateData = dateData;
	}

	public String getSystemName() {
		return systemName;
	}
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
