/*
 * Serializable display view of a navigation device: identity, a device-type object, two counters,
 * linked transport data, subdivision codes and descriptions, version and SIM fields, and several
 * dates. The accessors store and return values without change. Equality and hashing use only id,
 * so two instances with the same id count as equal whatever their other fields hold. toString
 * prints only id and code.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;

public class NavigationDeviceUI implements Serializable {
	/**
	 * Part of the serialized form; changing it makes data written with the old value fail to
	 * deserialize into this class.
	 */
	private static final long serialVersionUID = -2220985825729953837L;
	private Long id;
	private String code;
	private String name;
	private String phone;
	private NavigationDeviceType deviceType;
	/**
	 * countA and countD have no default, so their getters return null, not 0, until they are set.
	 */
	private Integer countA;
	private Integer countD;
	private String garageNumTrans;
	private String regNumTrans;
	private Long transportId;
	private String primaryGroupName;
	/**
	 * repairingFrom is reached through two accessor pairs, the deprecated
	 * getDeviceRepairingFrom/setDeviceRepairingFrom and getRepairingFrom/setRepairingFrom, and
	 * both pairs read and write this one field.
	 */
	private Date repairingFrom;
	private String phone2;
	private String imei;
	private String softVersion;
	private String hardVersion;
	private String icc_id1;
	private String icc_id2;
	private String model;
	private String policeSubdivisionCode; // код объекта
	private String policeSubdivisionDescription; // описание объекта
	private String policeSubdivisionRescueCode; // код объекта
	private String policeSubdivisionRescueDescription; // описание объекта
	private String policeSubdivisionTransport; // Наименование группировки ТС
	private String parnames;
	private Date lastData;
	private Date timeOfReceipt;
	private Date discardDate;

	public String getParnames() {
		return parnames;
	}

	public void setParnames(String parnames) {
		this.parnames = parnames;
	}

	public Date getTimeOfReceipt() {
		return timeOfReceipt;
	}

	public void setTimeOfReceipt(Date timeOfReceipt) {
		this.timeOfReceipt = timeOfReceipt;
	}

	public Date getDiscardDate() {
		return discardDate;
	}

	public void setDiscardDate(Date discardDate) {
		this.discardDate = discardDate;
	}

	public Date getLastData() {
		return lastData;
	}

	public void setLastData(Date lastData) {
		this.lastData = lastData;
	}

	public String getPoliceSubdivisionTransport() {
		return policeSubdivisionTransport;
	}

	public void setPoliceSubdivisionTransport(String policeSubdivisionTransport) {
		this.policeSubdivisionTransport = policeSubdivisionTransport;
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

	public String getRegNumTrans() {
		return regNumTrans;
	}

	public void setRegNumTrans(String regNumTrans) {
		this.regNumTrans = regNumTrans;
	}

	public Long getTransportId() {
		return transportId;
	}

	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getPoliceSubdivisionCode() {
		return policeSubdivisionCode;
	}

	public void setPoliceSubdivisionCode(String policeSubdivisionCode) {
		this.policeSubdivisionCode = policeSubdivisionCode;
	}

	public String getPoliceSubdivisionDescription() {
		return policeSubdivisionDescription;
	}

	public void setPoliceSubdivisionDescription(String policeSubdivisionDescription) {
		this.policeSubdivisionDescription = policeSubdivisionDescription;
	}

	public String getPoliceSubdivisionRescueCode() {
		return policeSubdivisionRescueCode;
	}

	public void setPoliceSubdivisionRescueCode(String policeSubdivisionRescueCode) {
		this.policeSubdivisionRescueCode = policeSubdivisionRescueCode;
	}

	public String getPoliceSubdivisionRescueDescription() {
		return policeSubdivisionRescueDescription;
	}

	public void setPoliceSubdivisionRescueDescription(String policeSubdivisionRescueDescription) {
		this.policeSubdivisionRescueDescription = policeSubdivisionRescueDescription;
	}

	public String getSoftVersion() {
		return softVersion;
	}

	public void setSoftVersion(String softVersion) {
		this.softVersion = softVersion;
	}

	public String getHardVersion() {
		return hardVersion;
	}

	public void setHardVersion(String hardVersion) {
		this.hardVersion = hardVersion;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	/**
	 * Returns the same field as getRepairingFrom, so a value set through either pair is seen by
	 * both.
	 */
	@Deprecated
	public Date getDeviceRepairingFrom() {
		return repairingFrom;
	}

	@Deprecated
	public void setDeviceRepairingFrom(Date deviceRepairingFrom) {
		this.repairingFrom = deviceRepairingFrom;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public NavigationDeviceType getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(NavigationDeviceType type) {
		this.deviceType = type;
	}

	public Integer getCountA() {
		return countA;
	}

	public void setCountA(Integer countA) {
		this.countA = countA;
	}

	public Integer getCountD() {
		return countD;
	}

	/**
	 * @param countB
	 *            - количество
	 */
	public void setCountD(Integer countB) {
		this.countD = countB;
	}

	public String getGarageNumTrans() {
		return garageNumTrans;
	}

	public void setGarageNumTrans(String garageNumTrans) {
		this.garageNumTrans = garageNumTrans;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPrimaryGroupName() {
		return primaryGroupName;
	}

	public void setPrimaryGroupName(String primaryGroupName) {
		this.primaryGroupName = primaryGroupName;
	}

	/**
	 * Returns 31 * 1 + id.hashCode(), or 31 when id is null; e.g. id 5L gives 31 + 5 = 36. Because
	 * only id counts, editing other fields keeps the hash stable, but changing id on an instance
	 * already in a HashSet or HashMap key leaves it in the wrong bucket.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * The same reference is equal; null and objects that are not NavigationDeviceUI are not.
	 * Otherwise only the ids are compared. The instanceof test lets a subclass instance with the
	 * same id compare equal. This matches hashCode, which also uses only id.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof NavigationDeviceUI)) {
			return false;
		}
		NavigationDeviceUI other = (NavigationDeviceUI) obj;
		// Null ids match only each other; e.g. two new objects without ids are equal, so a HashSet
		// keeps just one of them.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Produces text such as "NavigationDevice {id = 7, code= A1}"; the other fields are left
		// out.
		return new StringBuilder().append("NavigationDevice {id = ").append(id).append(", code= ").append(code).append("}").toString();
	}

	/**
	 * @return the repairingFrom
	 */
	public Date getRepairingFrom() {
		return repairingFrom;
	}

	/**
	 * @param repairingFrom
	 *            the repairingFrom to set
	 */
	public void setRepairingFrom(Date repairingFrom) {
		this.repairingFrom = repairingFrom;
	}

	/**
	 * @return the phone2
	 */
	public String getPhone2() {
		// phone2 is a separate field from phone; neither setter touches the other.
		return phone2;
	}

	/**
	 * @param phone2
	 *            the phone2 to set
	 */
	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

}
