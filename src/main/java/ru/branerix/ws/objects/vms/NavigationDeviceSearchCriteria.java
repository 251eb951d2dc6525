/*
 * Filter for navigation devices built on the primary-group criteria: single and list forms of code
 * and phone, a name, device type ids, a plugin name, IMEI, two icc_id values, a phone pattern, a
 * model, two subdivision id arrays, a registration number and a discard-date range. Each field is
 * plain storage behind its accessors. The only non-null starting value is loadNotDiscardedOnly,
 * which is 1.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

/**
 * 
 * Модель данных для фильтра по навигационным устройствам
 * 
 */
public class NavigationDeviceSearchCriteria extends AbstractPrimaryGroupSearchCriteria {
	/**
	 * code and codeList (and likewise phone and phoneList) are independent fields; setting one
	 * never changes the other, so both can be filled at once.
	 */
	private String code;
	private String[] codeList;
	private String name;
	private String phone;
	private String[] phoneList;
	private Long[] deviceTypeIdList;
	private String devicePLuginName;
	private String imei;
	private String icc_id1;
	private String icc_id2;
	/**
	 * phoneLike is kept apart from phone and phoneList, so a pattern value and exact values can be
	 * sent together.
	 */
	private String phoneLike;
	private String model;
	private Long[] policeSubdivisionIdList; // идентификаторы объектов группировки ТС
	/**
	 * A separate id array from policeSubdivisionIdList, with its own accessors; filling one leaves
	 * the other untouched.
	 */
	private Long[] policeSubdivisionRescueIdList;
	private String regnum;
	/**
	 * discradDateFrom and discardDateTill form a range on the discard date; nothing here checks
	 * their order or requires either to be set.
	 */
	private Date discradDateFrom;
	private Date discardDateTill;
	/**
	 * Set to 1 at construction, while every other field of this class starts null, so a new
	 * criteria object already carries this value unless a caller sets 0 or null.
	 */
	private Integer loadNotDiscardedOnly = 1;

	public Date getDiscradDateFrom() {
		return discradDateFrom;
	}

	public void setDiscradDateFrom(Date discradDateFrom) {
		this.discradDateFrom = discradDateFrom;
	}

	public Date getDiscardDateTill() {
		return discardDateTill;
	}

	public void setDiscardDateTill(Date discardDateTill) {
		this.discardDateTill = discardDateTill;
	}

	public Integer getLoadNotDiscardedOnly() {
		return loadNotDiscardedOnly;
	}

	public void setLoadNotDiscardedOnly(Integer loadNotDiscardedOnly) {
		this.loadNotDiscardedOnly = loadNotDiscardedOnly;
	}

	public String getRegnum() {
		return regnum;
	}

	public void setRegnum(String regnum) {
		this.regnum = regnum;
	}

	public String getIcc_id1() {
		return icc_id1;
	}

	public void setIcc_id1(String icc_id1) {
		this.icc_id1 = icc_id1;
	}

	public String getIcc_id2() {
		return icc_id2;
	}

	public void setIcc_id2(String icc_id2) {
		this.icc_id2 = icc_id2;
	}

	public String[] getPhoneList() {
		return phoneList;
	}

	public void setPhoneList(String[] phoneList) {
		this.phoneList = phoneList;
	}

	public String[] getCodeList() {
		return codeList;
	}

	public void setCodeList(String[] codeList) {
		this.codeList = codeList;
	}

	public Long[] getPoliceSubdivisionRescueIdList() {
		return policeSubdivisionRescueIdList;
	}

	public void setPoliceSubdivisionRescueIdList(Long[] policeSubdivisionRescueIdList) {
		this.policeSubdivisionRescueIdList = policeSubdivisionRescueIdList;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public Long[] getPoliceSubdivisionIdList() {
		return policeSubdivisionIdList;
	}

	public void setPoliceSubdivisionIdList(Long[] policeSubdivisionIdList) {
		this.policeSubdivisionIdList = policeSubdivisionIdList;
	}

	public String getPhoneLike() {
		return phoneLike;
	}

	public void setPhoneLike(String phoneLike) {
		this.phoneLike = phoneLike;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getDevicePLuginName() {
		return devicePLuginName;
	}

	public void setDevicePLuginName(String devicePLuginName) {
		this.devicePLuginName = devicePLuginName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long[] getDeviceTypeIdList() {
		return deviceTypeIdList;
	}

	public void setDeviceTypeIdList(Long[] deviceTypeIdList) {
		this.deviceTypeIdList = deviceTypeIdList;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
