/*
 * Telemetry search criteria built on the primary-group criteria: transport and device filters,
 * record types, an area, a trip index, schedule run infos, cache periods, a starting id and
 * several Integer flags. toString reports only transportId, the device ids and the inherited
 * created-date range, so the other filters never appear in text built from it.
 */
package ru.branerix.ws.objects.vms;

import java.util.Arrays;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

/**
 * 
 * Класс описывающий модель данных для критериев поиска телеметрии
 * 
 */
public class NDDataSearchCriteria extends AbstractPrimaryGroupSearchCriteria {

	private Long transportId;
	private Long[] deviceIdList;
	private Long[] recordTypeIdList;
	private GPSArea area;
	private Integer tripIndex;
	/**
	 * infos and cachePeriod are arrays of other model types, held by reference; neither the setter
	 * nor the getter makes a copy.
	 */
	private DeviceScheduleRunInfo[] infos;
	private NDDataCachePeriod[] cachePeriod;
	/**
	 * withCalibration and rawData start at 0 rather than null, unlike usePeriodTrk below, which
	 * stays null until it is set.
	 */
	private Integer withCalibration = 0;
	private Integer rawData = 0;
	private Long idFrom; // первый ID, который следует включить в набор данных. Используется как дополнение к начальной дате.

	// признак для выборки телеметрии по дате, с помощью индексируемого
	// поля TrkDate
	private Integer usePeriodTrk;

	public Integer getUsePeriodTrk() {
		return usePeriodTrk;
	}

	public void setUsePeriodTrk(Integer usePeriodTrk) {
		this.usePeriodTrk = usePeriodTrk;
	}

	public Integer getRawData() {
		return rawData;
	}

	public void setRawData(Integer rawData) {
		this.rawData = rawData;
	}

	public NDDataCachePeriod[] getCachePeriod() {
		return cachePeriod;
	}

	public Integer getWithCalibration() {
		return withCalibration;
	}

	public void setWithCalibration(Integer withCalibration) {
		this.withCalibration = withCalibration;
	}

	public void setCachePeriod(NDDataCachePeriod[] cachePeriod) {
		this.cachePeriod = cachePeriod;
	}

	public DeviceScheduleRunInfo[] getInfos() {
		return infos;
	}

	public void setInfos(DeviceScheduleRunInfo[] infos) {
		this.infos = infos;
	}

	public Integer getTripIndex() {
		return tripIndex;
	}

	public void setTripIndex(Integer tripIndex) {
		this.tripIndex = tripIndex;
	}

	public Long[] getDeviceIdList() {
		return deviceIdList;
	}

	public void setDeviceIdList(Long[] deviceIdList) {
		this.deviceIdList = deviceIdList;
	}

	public Long[] getRecordTypeIdList() {
		return recordTypeIdList;
	}

	public void setRecordTypeIdList(Long[] recordTypeIdList) {
		this.recordTypeIdList = recordTypeIdList;
	}

	public GPSArea getArea() {
		return area;
	}

	public void setArea(GPSArea area) {
		this.area = area;
	}

	public Long getTransportId() {
		return transportId;
	}

	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}

	@Override
	public String toString() {
		// Arrays.toString prints a null deviceIdList as "null" and otherwise lists its elements;
		// the two dates come from the superclass getters, not from fields of this class.
		return new StringBuilder().append("NDDataSearchCriteria {transportId = ").append(transportId).append(", deviceIdList = ").append(Arrays.toString(deviceIdList))
				.append(", createdDateTimeFrom = ").append(getCreatedDateTimeFrom()).append(", createdDateTimeTill = ").append(getCreatedDateTimeTill()).append("}").toString();
	}

	/**
	 * @return the idFrom
	 */
	public Long getIdFrom() {
		return idFrom;
	}

	/**
	 * @param idFrom
	 *            the idFrom to set
	 */
	public void setIdFrom(Long idFrom) {
		this.idFrom = idFrom;
	}
}
