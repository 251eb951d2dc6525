/*
 * Entity for one emergency call card. It records which Transport and Crew served the call, the
 * address and coordinates, the EmergancyReason and a timeline of stage timestamps. Each stage,
 * from leaving base to the end, is stored twice: once in a plain field and once in a matching _byG
 * field, and the class never derives one from the other. Text copies such as regnum and reasonname
 * sit next to the references, so they keep whatever value was written even if the referenced rows
 * change.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class EmergancyCallCard extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 2232455256893988244L;

	private Transport transport;
	private Crew crew;
	private String address;
	private Integer num;
	private Date startCallingCards;
	private Date endAt;
	/**
	 * sentMessage and sentStatus start at 0 on a new card rather than null; a setter can still
	 * store null, and a later unboxing of that value would then throw.
	 */
	private Integer sentMessage = 0;
	private Integer sentStatus = 0;
	private EmergancyReason reason;
	/**
	 * callAt through returnBaseAt form the stage timeline; none is required and no order between
	 * them is checked, so any duration computed from them must handle nulls and out-of-order
	 * values.
	 */
	private Date callAt;
	private Date leaveBaseAt;
	private Date arriveAddressAt;
	private Date transportationStartAt;
	private Date arraiveHospitalAt;
	private Date returnBaseAt;
	private String regnum;
	private String reasonname;
	private String accidentCauseName;
	/**
	 * The _byG timestamps mirror the six plain stage fields one to one and are filled
	 * independently, so a plain value and its _byG twin may differ, or one of them may be null.
	 */
	private Date leaveBaseAt_byG;
	private Date arriveAddressAt_byG;
	private Date transportationStartAt_byG;
	private Date arraiveHospitalAt_byG;
	private Date returnBaseAt_byG;
	private Date endAt_byG;
	/**
	 * methodTransmittingCall, typeOfCall and numberShift are raw Integer codes with no mapping to
	 * a directory entity here.
	 */
	private Integer methodTransmittingCall;
	private Integer typeOfCall;
	private Integer numberShift;
	/**
	 * lat and lon are nullable Doubles, so a card may hold an address without coordinates;
	 * autoGeocodingAddress below is a separate Integer that this class never uses to fill them.
	 */
	private Double lat;
	private Double lon;
	/**
	 * ogrnEmergancy and ogrnHospital are stored as strings, which keeps any leading zeros that a
	 * numeric type would drop.
	 */
	private String ogrnEmergancy;
	private String ogrnHospital;
	/**
	 * Held as text, separate from the Integer num, so a card can carry both its own number and an
	 * external one.
	 */
	private String externalCardNum;
	private Integer autoGeocodingAddress;
	private String description;

	/**
	 * Many cards may point at one Transport; regnum is a separate column and is not read from this
	 * reference.
	 */
	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}

	@ManyToOne
	public Crew getCrew() {
		return crew;
	}
	public void setCrew(Crew crew) {
		this.crew = crew;
	}

	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}

	public Integer getNum() {
		return num;
	}
	public void setNum(Integer num) {
		this.num = num;
	}

	public Date getStartCallingCards() {
		return startCallingCards;
	}
	public void setStartCallingCards(Date startCallingCards) {
		this.startCallingCards = startCallingCards;
	}

	public Date getEndAt() {
		return endAt;
	}
	public void setEndAt(Date endAt) {
		this.endAt = endAt;
	}

	public Integer getSentMessage() {
		return sentMessage;
	}
	public void setSentMessage(Integer sentMessage) {
		this.sentMessage = sentMessage;
	}

	public Integer getSentStatus() {
		return sentStatus;
	}
	public void setSentStatus(Integer sentStatus) {
		this.sentStatus = sentStatus;
	}

	/**
	 * A many-to-one reference to the EmergancyReason directory; reasonname is a separate string
	 * that this class never keeps in step with it.
	 */
	@ManyToOne
	public EmergancyReason getReason() {
		return reason;
	}
	public void setReason(EmergancyReason reason) {
		this.reason = reason;
	}

	public Date getCallAt() {
		return callAt;
	}
	public void setCallAt(Date callAt) {
		this.callAt = callAt;
	}

	public Date getLeaveBaseAt() {
		return leaveBaseAt;
	}
	public void setLeaveBaseAt(Date leaveBaseAt) {
		this.leaveBaseAt = leaveBaseAt;
	}

	public Date getArriveAddressAt() {
		return arriveAddressAt;
	}
	public void setArriveAddressAt(Date arriveAddressAt) {
		this.arriveAddressAt = arriveAddressAt;
	}

	public Date getTransportationStartAt() {
		return transportationStartAt;
	}
	public void setTransportationStartAt(Date transportationStartAt) {
		this.transportationStartAt = transportationStartAt;
	}

	public Date getArraiveHospitalAt() {
		return arraiveHospitalAt;
	}
	public void setArraiveHospitalAt(Date arraiveHospitalAt) {
		this.arraiveHospitalAt = arraiveHospitalAt;
	}

	public Date getReturnBaseAt() {
		return returnBaseAt;
	}
	public void setReturnBaseAt(Date returnBaseAt) {
		this.returnBaseAt = returnBaseAt;
	}

	public String getRegnum() {
		return regnum;
	}
	public void setRegnum(String regnum) {
		this.regnum = regnum;
	}

	public String getReasonname() {
		return reasonname;
	}
	public void setReasonname(String reasonname) {
		this.reasonname = reasonname;
	}

	public String getAccidentCauseName() {
		return accidentCauseName;
	}
	public void setAccidentCauseName(String accidentCauseName) {
		this.accidentCauseName = accidentCauseName;
	}

	public Date getLeaveBaseAt_byG() {
		return leaveBaseAt_byG;
	}
	public void setLeaveBaseAt_byG(Date leaveBaseAt_byG) {
		this.leaveBaseAt_byG = leaveBaseAt_byG;
	}

	public Date getArriveAddressAt_byG() {
		return arriveAddressAt_byG;
	}
	public void setArriveAddressAt_byG(Date arriveAddressAt_byG) {
		this.arriveAddressAt_byG = arriveAddressAt_byG;
	}

	public Date getTransportationStartAt_byG() {
		return transportationStartAt_byG;
	}
	public void setTransportationStartAt_byG(Date transportationStartAt_byG) {
		this.transportationStartAt_byG = transportationStartAt_byG;
	}

	public Date getArraiveHospitalAt_byG() {
		return arraiveHospitalAt_byG;
	}
	public void setArraiveHospitalAt_byG(Date arraiveHospitalAt_byG) {
		this.arraiveHospitalAt_byG = arraiveHospitalAt_byG;
	}

	public Date getReturnBaseAt_byG() {
		return returnBaseAt_byG;
	}
	public void setReturnBaseAt_byG(Date returnBaseAt_byG) {
		this.returnBaseAt_byG = returnBaseAt_byG;
	}

	public Date getEndAt_byG() {
		return endAt_byG;
	}
	public void setEndAt_byG(Date endAt_byG) {
		this.endAt_byG = endAt_byG;
	}

	public Integer getMethodTransmittingCall() {
		return methodTransmittingCall;
	}
	public void setMethodTransmittingCall(Integer methodTransmittingCall) {
		this.methodTransmittingCall = methodTransmittingCall;
	}

	public Integer getTypeOfCall() {
		return typeOfCall;
	}
	public void setTypeOfCall(Integer typeOfCall) {
		this.typeOfCall = typeOfCall;
	}

	public Integer getNumberShift() {
		return numberShift;
	}
	public void setNumberShift(Integer numberShift) {
		this.numberShift = numberShift;
	}

	public Double getLat() {
		return lat;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLon() {
		return lon;
	}
	public void setLon(Double lon) {
		this.lon = lon;
	}

	public String getOgrnEmergancy() {
		return ogrnEmergancy;
	}
	public void setOgrnEmergancy(String ogrnEmergancy) {
		this.ogrnEmergancy = ogrnEmergancy;
	}

	public String getOgrnHospital() {
		return ogrnHospital;
	}
	public void setOgrnHospital(String ogrnHospital) {
		this.ogrnHospital = ogrnHospital;
	}

	public String getExternalCardNum() {
		return externalCardNum;
	}
	public void setExternalCardNum(String externalCardNum) {
		this.externalCardNum = externalCardNum;
	}

	public Integer getAutoGeocodingAddress() {
		return autoGeocodingAddress;
	}
	public void setAutoGeocodingAddress(Integer autoGeocodingAddress) {
		this.autoGeocodingAddress = autoGeocodingAddress;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
