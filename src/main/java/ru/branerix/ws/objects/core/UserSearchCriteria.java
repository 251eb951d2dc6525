/*
 * Carries user search criteria on top of CommonSearchCriteria: name parts, email, an exact phone
 * and phone pattern text, status fields, primary group ids, a last-login date range, subsystem
 * code, region, a native-users marker and quick-search text. Two values start non-null:
 * applyPrimaryGroupFilter and hasStatus are both 1. Every other field is null on a fresh instance.
 */
package ru.branerix.ws.objects.core;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class UserSearchCriteria extends CommonSearchCriteria {

	public UserSearchCriteria() {
	}

	/**
	 * This is a public primitive long with no getter or setter, so code reads and writes it
	 * directly as a field; being primitive, it can never be null and defaults to 1.
	 */
	public long applyPrimaryGroupFilter = 1;

	private static final long serialVersionUID = 1737300046725215485L;
	private String name;
	private String firstName;
	private String lastName;
	private String email;
	private Integer activityStatus;
	private Integer typeMenu;
	private Long[] primaryGroupIdList;
	private String phone;
	private String phoneLike;
	/**
	 * HasStatus defaults to 1; calling setHasStatus(null) removes that default.
	 */
	private Integer hasStatus = 1;
	private String middleName;

	/**
	 * LastTimeLoginFrom and lastTimeLoginTill are two separate bounds of a login date range; each
	 * keeps the same Date object passed to its setter.
	 */
	private Date lastTimeLoginFrom;
	private Date lastTimeLoginTill;

	private String subSystemCode;
	private String region;

	/**
	 * Stored as a Long rather than a boolean and null until set; the setter accepts any value
	 * without checking it.
	 */
	private Long nativeUsersOnly;

	private String quickSearch;

	public String getSubSystemCode() {
		return subSystemCode;
	}

	public void setSubSystemCode(String subSystemCode) {
		this.subSystemCode = subSystemCode;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public Date getLastTimeLoginFrom() {
		return lastTimeLoginFrom;
	}

	public void setLastTimeLoginFrom(Date lastTimeLoginFrom) {
		this.lastTimeLoginFrom = lastTimeLoginFrom;
	}

	public Date getLastTimeLoginTill() {
		return lastTimeLoginTill;
	}

	public void setLastTimeLoginTill(Date lastTimeLoginTill) {
		this.lastTimeLoginTill = lastTimeLoginTill;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public Integer getHasStatus() {
		return hasStatus;
	}

	public void setHasStatus(Integer hasStatus) {
		this.hasStatus = hasStatus;
	}

	public String getPhoneLike() {
		return phoneLike;
	}

	public void setPhoneLike(String phoneLike) {
		this.phoneLike = phoneLike;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(Integer activityStatus) {
		this.activityStatus = activityStatus;
	}

	public Integer getTypeMenu() {
		return typeMenu;
	}

	public void setTypeMenu(Integer typeMenu) {
		this.typeMenu = typeMenu;
	}

	public Long[] getPrimaryGroupIdList() {
		return primaryGroupIdList;
	}

	public void setPrimaryGroupIdList(Long[] primaryGroupIdList) {
		this.primaryGroupIdList = primaryGroupIdList;
	}

	public Long getNativeUsersOnly() {
		return nativeUsersOnly;
	}

	public void setNativeUsersOnly(Long nativeUsersOnly) {
		this.nativeUsersOnly = nativeUsersOnly;
	}


	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
