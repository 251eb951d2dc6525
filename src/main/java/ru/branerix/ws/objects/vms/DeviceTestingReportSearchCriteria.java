package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

/**
 * Поисковые параметры для отчета о проведении поверки устройств.
 */
public class DeviceTestingReportSearchCriteria extends AbstractPrimaryGroupSearchCriteria {
	
	/**
	 * Every list and date filter starts null; the setters store the array reference as given, with
	 * no copy.
	 */
	private Long[] regionIdList;
	
	/**
	 * Номер отчета.
	 */
	private String reportNum;
	
	/**
	 * Регистрационный номер ТС.
	 */
	private String regNumTS;
	
	/**
	 * Дата последней поверки - начало.
	 */
	private Date lastDateFrom;
	
	/**
	 * Дата последней поверки - окончание.
	 */
	private Date lastDateTill;
	
	/**
	 * Список идентификаторов владельцев ТС.
	 */
	private Long[] ownerIdList;
	
	/**
	 * Список идентификаторов состояний отчета.
	 */
	private Long[] statusIdList;
	
	/**
	 * Номер контракта.
	 */
	private String contractNumber;
	
	/**
	 * Список идентификаторов ТС.
	 */
	private Long[] transportIdList;
	
	/**
	 * Список идентификаторов устройств.
	 */
	private Long[] deviceIdList;

	/**
	 * Список идентификаторов подсистем.
	 */
	private Long[] subsystemIdList;
	
	/**
	 * Дата отчета - начало.
	 */
	private Date reportDateFrom;
	
	/**
	 * Дата отчета - окончание.
	 */
	private Date reportDateTill;
	

	
	public DeviceTestingReportSearchCriteria() {
	}

	/**
	 * @return список идентификаторов регионов.
	 */
	public Long[] getRegionIdList() {
		return regionIdList;
	}

	/**
	 * @param regionIdList - список идентификаторов регионов.
	 */
	public void setRegionIdList(Long[] regionIdList) {
		this.regionIdList = regionIdList;
	}

	/**
	 * @return reportNum - Номер отчета.
	 */
	public String getReportNum() {
		return reportNum;
	}

	/**
	 * @param reportNum - Номер отчета.
	 */
	public void setReportNum(String reportNum) {
		this.reportNum = reportNum;
	}

	/**
	 * @return regNumTS - Регистрационный номер ТС.
	 */
	public String getRegNumTS() {
		return regNumTS;
	}

	/**
	 * @param regNumTS - Регистрационный номер ТС.
	 */
	public void setRegNumTS(String regNumTS) {
		this.regNumTS = regNumTS;
	}

	/**
	 * @return lastDateFrom - Дата последней поверки - начало.
	 */
	public Date getLastDateFrom() {
		return lastDateFrom;
	}

	/**
	 * @param lastDateFrom - Дата последней поверки - начало.
	 */
	public void setLastDateFrom(Date lastDateFrom) {
		this.lastDateFrom = lastDateFrom;
	}

	/**
	 * @return lastDateTill - Дата последней поверки - окончание.
	 */
	public Date getLastDateTill() {
		return lastDateTill;
	}

	/**
	 * @param lastDateTill - Дата последней поверки - окончание.
	 */
	public void setLastDateTill(Date lastDateTill) {
		this.lastDateTill = lastDateTill;
	}

	/**
	 * @return список идентификаторов владельцев ТС.
	 */
	public Long[] getOwnerIdList() {
		return ownerIdList;
	}

	/**
	 * @param ownerIdList - список идентификаторов владельцев ТС.
	 */
	public void setOwnerIdList(Long[] ownerIdList) {
		this.ownerIdList = ownerIdList;
	}

	/**
	 * @return statusIdList -  список идентификаторов состояний отчета.
	 */
	public Long[] getStatusIdList() {
		return statusIdList;
	}

	/**
	 * @param statusIdList - список идентификаторов состояний отчета.
	 */
	public void setStatusIdList(Long[] statusIdList) {
		this.statusIdList = statusIdList;
	}

	/**
	 * @return contractNumber - Номер контракта.
	 */
	public String getContractNumber() {
		return contractNumber;
	}

	/**
	 * @param contractNumber - Номер контракта.
	 */
	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	/**
	 * @return subsystemIdList
	 */
	public Long[] getSubsystemIdList() {
		return subsystemIdList;
	}

	/**
	 * @param subsystemIdList
	 */
	public void setSubsystemIdList(Long[] subsystemIdList) {
		this.subsystemIdList = subsystemIdList;
	}

	/**
	 * @return transportIdList
	 */
	public Long[] getTransportIdList() {
		return transportIdList;
	}

	/**
	 * @param transportIdList
	 */
	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}

	/**
	 * @return deviceIdList
	 */
	public Long[] getDeviceIdList() {
		return deviceIdList;
	}

	/**
	 * @param deviceIdList
	 */
	public void setDeviceIdList(Long[] deviceIdList) {
		this.deviceIdList = deviceIdList;
	}

	/**
	 * @return reportDateFrom - Дата отчета - начало.
	 */
	public Date getReportDateFrom() {
		return reportDateFrom;
	}

	/**
	 * @param reportDateFrom - Дата отчета - начало.
	 */
	public void setReportDateFrom(Date reportDateFrom) {
		this.reportDateFrom = reportDateFrom;
	}

	/**
	 * @return reportDateTill - Дата отчета - окончание.
	 */
	public Date getReportDateTill() {
		return reportDateTill;
	}

	/**
	 * @param reportDateTill - Дата отчета - окончание.
	 */
	public void setReportDateTill(Date reportDateTill) {
		this.reportDateTill = reportDateTill;
	}

	
}
