/*
 * Describes which data a map layer shows. The period and the device set are each chosen by a mode
 * field holding userField (0), fixedField (1) or floatField (2). toSearchCriteria turns the stored
 * modes into an NDDataSearchCriteria: fixed modes copy the stored values, the floating period is
 * computed back from the current time, and user modes leave the criteria open.
 */
package ru.branerix.ws.objects.draw.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;

/**
 * Отбор данных слоя: период и устройства задаются пользователем, фиксированно или (период) плавающим значением.
 */
@Entity
public class LayerFilter extends LowlevelEntity {

	private static final long serialVersionUID = -3571603617216192236L;

	public static final Integer userField = 0;
	public static final Integer fixedField = 1;
	public static final Integer floatField = 2;

	private Integer fieldDate;
	private Date beginDate;
	private Date endDate;
	private Integer dataValue; // плавающий период: часов до текущего момента
	private Integer fieldDevice;
	private Long[] devicesIdList;

	public Integer getFieldDate() {
		return fieldDate;
	}
	public void setFieldDate(Integer fieldDate) {
		this.fieldDate = fieldDate;
	}
	public Date getBeginDate() {
		return beginDate;
	}
	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public Integer getDataValue() {
		return dataValue;
	}
	public void setDataValue(Integer dataValue) {
		this.dataValue = dataValue;
	}
	public Integer getFieldDevice() {
		return fieldDevice;
	}
	public void setFieldDevice(Integer fieldDevice) {
		this.fieldDevice = fieldDevice;
	}
	@Transient
	public Long[] getDevicesIdList() {
		return devicesIdList;
	}
	public void setDevicesIdList(Long[] devicesIdList) {
		this.devicesIdList = devicesIdList;
	}

	/**
	 * Criteria of the layer's data; what is left to the user stays unset.
	 */
	public NDDataSearchCriteria toSearchCriteria() {
		NDDataSearchCriteria sc = new NDDataSearchCriteria();
		// Putting the constant on the left keeps the checks null-safe: a null or userField
		// fieldDate leaves both dates unset, and so does floatField with a null dataValue.
		if (fixedField.equals(fieldDate)) {
			sc.setCreatedDateTimeFrom(beginDate);
			sc.setCreatedDateTimeTill(endDate);
		} else if (floatField.equals(fieldDate) && dataValue != null) {
			Date now = new Date();
			// The 3600000L factor widens dataValue to long, so large hour counts do not overflow
			// int; for example, 24 hours gives from = now minus 86,400,000 ms.
			sc.setCreatedDateTimeFrom(new Date(now.getTime() - dataValue * 3600000L));
			sc.setCreatedDateTimeTill(now);
		}
		// Only the fixed device mode passes the id list; any other fieldDevice value leaves
		// devices unfiltered.
		if (fixedField.equals(fieldDevice))
			sc.setDeviceIdList(devicesIdList);
		return sc;
	}
}
