/*
 * Search criteria for call cards, adding to the primary-group criteria a calling-start date
 * window, reason, transport and crew id lists, free-text description and address, a card number
 * range and external-system fields. The class only stores values: each field starts null and each
 * setter assigns its argument as given, leaving interpretation to whatever builds the query.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

/**
 * Поисковые параметры для карточек вызова
 * 
 */
public class EmergancyCallCardSearchCriteria extends AbstractPrimaryGroupSearchCriteria {
	/**
	 * Start and end of the window are independent fields; either may be left null and no check
	 * keeps From before Till.
	 */
	private Date startCallingCardsFrom;
	private Date startCallingCardsTill;
	private Long[] reasonIdList;
	private String description;
	private String address;
	private Long[] transportIdList;
	private Long[] crewIdList;
	/**
	 * numFrom and numTill are boxed so they can stay null; no check keeps numFrom at or below
	 * numTill.
	 */
	private Integer numFrom;
	private Integer numTill;
	private String externalId;  // Внешний идентификатор для картотеки
	private Integer externalIdIsNull;  // 1 -- ищем только карточки без ext_id, 0 -- ищем только карточки со значением ext_id, null -- Любые карточки
	private String externalCardNum; // Номер карты с внешней системе
	private String ogrn; // ОГРН для внешней системы 
	
	public EmergancyCallCardSearchCriteria() {
	}

	public Date getStartCallingCardsFrom() {
		return startCallingCardsFrom;
	}
	public void setStartCallingCardsFrom(Date startCallingCardsFrom) {
		this.startCallingCardsFrom = startCallingCardsFrom;
	}

	public Date getStartCallingCardsTill() {
		return startCallingCardsTill;
	}
	public void setStartCallingCardsTill(Date startCallingCardsTill) {
		this.startCallingCardsTill = startCallingCardsTill;
	}

	public Long[] getReasonIdList() {
		return reasonIdList;
	}
	public void setReasonIdList(Long[] reasonIdList) {
		this.reasonIdList = reasonIdList;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}

	public Long[] getTransportIdList() {
		return transportIdList;
	}
	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}

	public Long[] getCrewIdList() {
		return crewIdList;
	}
	public void setCrewIdList(Long[] crewIdList) {
		this.crewIdList = crewIdList;
	}

	public Integer getNumFrom() {
		return numFrom;
	}

	public void setNumFrom(Integer numFrom) {
		this.numFrom = numFrom;
	}

	public Integer getNumTill() {
		return numTill;
	}

	public void setNumTill(Integer numTill) {
		this.numTill = numTill;
	}

	/**
	 * @return externalId
	 */
	public String getExternalId() {
		return externalId;
	}

	/**
	 * @param externalId
	 */
	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	/**
	 * @return externalIdIsNull
	 */
	public Integer getExternalIdIsNull() {
		return externalIdIsNull;
	}

	/**
	 * @param externalIdIsNull
	 */
	public void setExternalIdIsNull(Integer externalIdIsNull) {
		// Stores any Integer, not only 1, 0 or null; values outside those three are passed on
		// unchanged.
		this.externalIdIsNull = externalIdIsNull;
	}

	/**
	 * @return externalCardNum
	 */
	public String getExternalCardNum() {
		return externalCardNum;
	}

	/**
	 * @param externalCardNum
	 */
	public void setExternalCardNum(String externalCardNum) {
		this.externalCardNum = externalCardNum;
	}

	/**
	 * @return ogrn
	 */
	public String getOgrn() {
		return ogrn;
	}

	/**
	 * @param ogrn
	 */
	public void setOgrn(String ogrn) {
		// Like the other external fields, ogrn is a plain string with no format or length check.
		this.ogrn = ogrn;
	}

}
