/*
 * Holds optional filters for searching warrants on top of what CommonSearchCriteria supplies:
 * officer, post, crew and vehicle id lists, a date range, a call sign, a number, an active flag,
 * an active-on date and an external id. Only the two range dates are altered on the way in; every
 * other setter stores its argument unchanged.
 */
package ru.branerix.ws.objects.police;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска Нарядов
 */
public class PoliceWarrantSearchCriteria extends CommonSearchCriteria {

	private Long[] officerIdList;        // Одетые в наряд сотрудники
	/**
	 * Unlike activeOnDate, the range bounds are normalised when set, so a caller reading them back
	 * gets the adjusted value rather than the Date it passed.
	 */
	private Date  warrantDateFrom;       // Дата от
	private Date  warrantDateTill;       // Дата до
	private String callsign;             // Позывной ТС (содержит значение)
	private Long[] postIdList;           // Список id постов
	private String num;                  // Номер наряда
	private Long[] itemIdList;           // Список id экипажей 
	private Integer active;              // Активен/не активен наряд
	private Date  activeOnDate;          // Дата нахождения наряда в введдённом состоянии
	
	private Long[] transportIdList;      // Список транспортных средств
	private String externalId;           // ID в АВТ 
	
	
	
	
	public String getExternalId() {
		return externalId;
	}
	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}
	public Long[] getTransportIdList() {
		return transportIdList;
	}
	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}
	public Date getActiveOnDate() {
		return activeOnDate;
	}
	public void setActiveOnDate(Date activeOnDate) {
		this.activeOnDate = activeOnDate;
	}
	public Integer getActive() {
		return active;
	}
	public void setActive(Integer active) {
		this.active = active;
	}
	public Long[] getItemIdList() {
		return itemIdList;
	}
	public void setItemIdList(Long[] itemIdList) {
		this.itemIdList = itemIdList;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public Long[] getPostIdList() {
		return postIdList;
	}
	public void setPostIdList(Long[] postIdList) {
		this.postIdList = postIdList;
	}
	public Long[] getOfficerIdList() {
		return officerIdList;
	}
	public void setOfficerIdList(Long[] officerIdList) {
		this.officerIdList = officerIdList;
	}
	public Date getWarrantDateFrom() {
		return warrantDateFrom;
	}
	public void setWarrantDateFrom(Date warrantDateFrom) {
		// Passes the date through the inherited beginOfDay helper before storing it, so the stored
		// lower bound is whatever that helper returns for the argument.
		this.warrantDateFrom = beginOfDay(warrantDateFrom);
	}
	public Date getWarrantDateTill() {
		return warrantDateTill;
	}
	public void setWarrantDateTill(Date warrantDateTill) {
		// Likewise passes the upper bound through the inherited endOfDay helper, so both ends of
		// the range are stored only in their helper-adjusted form.
		this.warrantDateTill = endOfDay(warrantDateTill);
	}
	
	public String getCallsign() {
		return callsign;
	}
	public void setCallsign(String callsign) {
		this.callsign = callsign;
	}
}
