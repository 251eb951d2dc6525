/*
 * Filters satellite data records by system name, package name and a date window from dateDataFrom
 * to dateDataTill, on top of the common criteria.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class DataFromSatellitesSearchCriteria extends CommonSearchCriteria {

	private String systemName;
	/**
	 * Each Date is stored as the caller's instance, and neither bound is checked against the
	 * other.
	 */
	private Date dateDataTill;
	private Date dateDataFrom;
	private String packageName;

	public String getSystemName() {
		return systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public Date getDateDataTill() {
		return dateDataTill;
	}

	public void setDateDataTill(Date dateDataTill) {
		this.dateDataTill = dateDataTill;
	}

	public Date getDateDataFrom() {
		return dateDataFrom;
	}

	public void setDateDataFrom(Date dateDataFrom) {
		this.dateDataFrom = dateDataFrom;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
