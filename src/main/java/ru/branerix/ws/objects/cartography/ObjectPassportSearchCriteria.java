/*
 * Holds filter values for object passports: node, ownership-form and rights-holder ID arrays, a
 * date period, and several text fields, all layered on CommonSearchCriteria. Every field stays
 * null until its setter is called. The class does no validation or normalisation, so empty
 * strings, empty arrays or a start date later than the end date are kept exactly as passed.
 * SocialObjectPassportSearchCriteria builds on it by adding a category list.
 */
package ru.branerix.ws.objects.cartography;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

// ru.branerix.ModelMap.sadv_obj_passports
public class ObjectPassportSearchCriteria extends CommonSearchCriteria
{

	/**
	 * Array fields keep the caller's reference, so the caller's later edits to that array show
	 * through the getters.
	 */
	private Long[] nodeIdList; // Массив ID узлов местоположения
	/**
	 * The two dates are independent: either may be set without the other, and nothing here checks
	 * that the start precedes the end.
	 */
	private Date passportDateFrom; // Дата начала периода в рамках которого должен быть составлен паспорт
	private Date passportDateTill; // Дата окончания периода в рамках которого должен быть составлен паспорт
	private Long[] ownershipPatternsIdList; // Массив ID форм собственности ("Собственность")
	private Long[] objectUserIdList; // Массив ID правообладателей ("Пользуется")
	/**
	 * The text fields are plain strings stored as given; this class applies no matching rule or
	 * trimming to them.
	 */
	private String description; // Описание
	private String number; // Номер
	private String fullName; // Полное наименование
	private String shortName; // Краткое наименование
	private String legalAddress; // Юридический адрес
	private String higherOrganization; // Вышестоящая организация
	private String addressHigherOrganization; // Адрес вышестоящей организации

	//region Getters and setters
	public String getHigherOrganization()
	{
		return higherOrganization;
	}

	public void setHigherOrganization(String higherOrganization)
	{
		this.higherOrganization = higherOrganization;
	}

	public String getAddressHigherOrganization()
	{
		return addressHigherOrganization;
	}

	public void setAddressHigherOrganization(String addressHigherOrganization)
	{
		this.addressHigherOrganization = addressHigherOrganization;
	}

	public String getShortName()
	{
		return shortName;
	}

	public void setShortName(String shortName)
	{
		this.shortName = shortName;
	}

	public String getLegalAddress()
	{
		return legalAddress;
	}

	public void setLegalAddress(String legalAddress)
	{
		this.legalAddress = legalAddress;
	}

	public String getFullName()
	{
		return fullName;
	}

	public void setFullName(String fullName)
	{
		this.fullName = fullName;
	}

	public String getNumber()
	{
		return number;
	}

	public void setNumber(String number)
	{
		this.number = number;
	}

	public Long[] getNodeIdList()
	{
		return nodeIdList;
	}

	public void setNodeIdList(Long[] nodeIdList)
	{
		this.nodeIdList = nodeIdList;
	}

	public Date getPassportDateFrom()
	{
		// Returns the stored mutable Date instance itself, so changing the result changes this
		// criteria object too.
		return passportDateFrom;
	}

	public void setPassportDateFrom(Date passportDateFrom)
	{
		this.passportDateFrom = passportDateFrom;
	}

	public Date getPassportDateTill()
	{
		return passportDateTill;
	}

	public void setPassportDateTill(Date passportDateTill)
	{
		this.passportDateTill = passportDateTill;
	}

	public Long[] getOwnershipPatternsIdList()
	{
		return ownershipPatternsIdList;
	}

	public void setOwnershipPatternsIdList(Long[] ownershipPatternsIdList)
	{
		this.ownershipPatternsIdList = ownershipPatternsIdList;
	}

	public Long[] getObjectUserIdList()
	{
		return objectUserIdList;
	}

	public void setObjectUserIdList(Long[] objectUserIdList)
	{
		this.objectUserIdList = objectUserIdList;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}
	//endregion
}
