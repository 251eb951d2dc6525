/*
 * Search criteria for government contracts, adding to the primary-group criteria a contract date
 * window, contract number, text filters on object, work and road section, and id lists for
 * customers, contractors, statuses, territory links, roads, categories and curators. It only holds
 * values: every field starts null and every setter assigns its argument as given, so any
 * combination of filters may be set in any order.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

/**
 * Поисковые параметры для договоров на выполнение работ на участках автомобильных дорог
 */
public class GovernmentContractSearchCriteria extends AbstractPrimaryGroupSearchCriteria {

	/**
	 * The date bounds are independent and unchecked; either may be null and From is not forced to
	 * precede Till.
	 */
	private Date contractDateFrom;
	private Date contractDateTill;
	private String contractNumber;
	/**
	 * Each id list is a Long array stored by reference, not copied, so later changes to the
	 * caller's array show through the getter.
	 */
	private Long[] customerIdList;
	private Long[] contractorIdList;
	/**
	 * The string filters hold raw text; no trimming or case change is applied here.
	 */
	private String nameOfObject;
	private Long[] contractStatusIdList;
	private Long[] terrOrder2ObjectIdList;
	private String nameOfWork;
	private Long[] roadIdList;
	private String roadSection;
	private Long[] categoryIdList;
	private Long[] curatorIdList;
	
	public GovernmentContractSearchCriteria() {
	}

	public Date getContractDateFrom() {
		return contractDateFrom;
	}
	public void setContractDateFrom(Date contractDateFrom) {
		this.contractDateFrom = contractDateFrom;
	}

	public Date getContractDateTill() {
		return contractDateTill;
	}
	public void setContractDateTill(Date contractDateTill) {
		this.contractDateTill = contractDateTill;
	}

	public String getContractNumber() {
		return contractNumber;
	}
	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public Long[] getCustomerIdList() {
		return customerIdList;
	}
	public void setCustomerIdList(Long[] customerIdList) {
		this.customerIdList = customerIdList;
	}

	public Long[] getContractorIdList() {
		return contractorIdList;
	}
	public void setContractorIdList(Long[] contractorIdList) {
		this.contractorIdList = contractorIdList;
	}

	public String getNameOfObject() {
		return nameOfObject;
	}
	public void setNameOfObject(String nameOfObject) {
		this.nameOfObject = nameOfObject;
	}

	public Long[] getContractStatusIdList() {
		return contractStatusIdList;
	}
	public void setContractStatusIdList(Long[] contractStatusIdList) {
		this.contractStatusIdList = contractStatusIdList;
	}

	public Long[] getTerrOrder2ObjectIdList() {
		return terrOrder2ObjectIdList;
	}
	public void setTerrOrder2ObjectIdList(Long[] terrOrder2ObjectIdList) {
		this.terrOrder2ObjectIdList = terrOrder2ObjectIdList;
	}

	public String getNameOfWork() {
		return nameOfWork;
	}
	public void setNameOfWork(String nameOfWork) {
		this.nameOfWork = nameOfWork;
	}

	public Long[] getRoadIdList() {
		return roadIdList;
	}
	public void setRoadIdList(Long[] roadIdList) {
		this.roadIdList = roadIdList;
	}

	public String getRoadSection() {
		return roadSection;
	}
	public void setRoadSection(String roadSection) {
		this.roadSection = roadSection;
	}

	public Long[] getCategoryIdList() {
		return categoryIdList;
	}
	public void setCategoryIdList(Long[] categoryIdList) {
		this.categoryIdList = categoryIdList;
	}

	public Long[] getCuratorIdList() {
		return curatorIdList;
	}
	/**
	 * Like the other array setters, this accepts null or an empty array without complaint.
	 */
	public void setCuratorIdList(Long[] curatorIdList) {
		this.curatorIdList = curatorIdList;
	}

}
