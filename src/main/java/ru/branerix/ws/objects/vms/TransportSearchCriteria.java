/*
 * Carries the optional criteria of a transport search as a mutable bean, adding transport-specific
 * filters to those it inherits from AbstractPrimaryGroupSearchCriteria. A caller sets only the
 * criteria it needs and a reader gets them back through the matching getters. The setters are
 * independent of one another, so call order does not matter and the last call to a given setter
 * wins. Almost every setter stores its argument unchanged, and arrays and Date objects are kept by
 * reference. The two discard-date setters are the only ones that change their input, using the
 * inherited beginOfDay and endOfDay.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

/**
 * Transport search filter. Each field is an optional criterion, and null means it is not set, with
 * the one exception of loadNotDiscardedOnly.
 */
public class TransportSearchCriteria extends AbstractPrimaryGroupSearchCriteria {
	/**
	 * Free-text criterion stored as given, with no trimming or case change; its setter, setMarka,
	 * sits further down, apart from its getter.
	 */
	private String marka;

	/**
	 * Array criteria like this one are kept as the caller's own array, so changing an element
	 * after setTransportTypeIdList also changes this filter. An empty array is neither rejected
	 * nor turned into null.
	 */
	private Long[] transportTypeIdList;

	private Long[] transportKindIdList;

	private String regNum;
	
	/**
	 * Sits beside the single regNum and the regNumber field; each is a separate field set on its
	 * own.
	 */
	private String []  regNumList;

	/**
	 * The elements are held by reference with no check on their contents, so a null element inside
	 * the array is stored as is.
	 */
	private TransportWithPeriod[] transportWPList;

	private String garageNum;

	private Long[] subdivisionIdList;

	/**
	 * Integer rather than int, so that null can mean the criterion is unset; its setter checks no
	 * range of values, and the same holds for the other Integer flags here.
	 */
	private Integer loadWithoutSubdivisionOnly;

	private String codeM;

	private String codevirt;

	/**
	 * setRegNumber writes only this field, so a filter can hold a regNumber and a regNum that
	 * differ.
	 */
	private String regNumber;

	private String licCard;

	private String modification;

	private Long[] deviceIdList;
	private String deviceCode;
	/**
	 * A list counterpart to the single deviceCode; each has its own field and setter.
	 */
	private String[] deviceCodes;

	/**
	 * Stored without the day rounding applied to the discard bounds, so whatever time of day the
	 * caller passed is kept.
	 */
	private Date existDeviceOnDate;

	private Long[] groupIdList;

	private Long[] statusIdList;

	private Long[] fuelTypeIdList;

	/**
	 * The name is spelled this way, and getDiscradDateFrom and setDiscradDateFrom match it.
	 * Renaming any of them changes the bean property name.
	 */
	private Date discradDateFrom;

	/**
	 * Spelled normally, so its bean property is discardDateTill while the lower bound's is
	 * discradDateFrom. Code that matches the two bounds by property name has to use both
	 * spellings.
	 */
	private Date discardDateTill;

	/**
	 * The only field with a default. A new filter starts with 1, so callers must explicitly set
	 * another value, or null, to change that.
	 */
	private Integer loadNotDiscardedOnly = 1;

	/**
	 * Like the other Integer flags, null leaves it unset; unlike loadNotDiscardedOnly, it has no
	 * default.
	 */
	private Integer flagOperational;

	private Date dateFrom;
	private Date dateTill;

	private Long[] ownerIdList;

	private Integer transmitDataToTN;

	/**
	 * Neither lastTransfer setter compares the pair, so a from value later than the till value is
	 * stored as given.
	 */
	private Date lastTransferFrom;
	private Date lastTransferTill;

    /**
     * The indentation style changes from here on; the fields and accessors are ordinary ones.
     */
    private Date activeOnDate;

    private Long[] crewIdList;

    private Long[] roadIdList;
    private Long[] typePassengerVehiclesIdList;
	private Long[] parkIdList;

	private String cityName;
	private String regionDescription;
	private String stateDescription;
	private String vinNumber;
	private Long[] administrativeUnitsIdList;
	private Long[] subsystemIdList;
	private Long[] categoryIdList;
	private Long[] relayOperatorIdList;
	private String contractNumber;
	private Long[] statusOfTestingProtocolIdList;

	private Long[] policeSubdivisionIdList;
	private Integer binding2BusRoutesExists;

	/**
	 * The link bounds are stored exactly as passed and are not checked against each other.
	 */
	private Date linkDateFrom;
	private Date linkDateTill;
	
	private Long[] functionalServicesIdList;
	private Integer transmitDataToYandex;
	private Long[] classByTotalLengthIdList;
	/**
	 * Kept exactly as set, including any leading or trailing spaces.
	 */
	private String quickSearch;
	
	
	/**
	 * Returns the stored array itself rather than a copy, as do the other array getters in this
	 * class, so a caller that edits the result edits the filter.
	 */
	public Long[] getClassByTotalLengthIdList() {
		return classByTotalLengthIdList;
	}

	public void setClassByTotalLengthIdList(Long[] classByTotalLengthIdList) {
		this.classByTotalLengthIdList = classByTotalLengthIdList;
	}

	public Integer getTransmitDataToYandex() {
		return transmitDataToYandex;
	}

	public void setTransmitDataToYandex(Integer transmitDataToYandex) {
		this.transmitDataToYandex = transmitDataToYandex;
	}

	public Long[] getFunctionalServicesIdList() {
		return functionalServicesIdList;
	}

	public void setFunctionalServicesIdList(Long[] functionalServicesIdList) {
		this.functionalServicesIdList = functionalServicesIdList;
	}

	public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public Date getLinkDateFrom() {
		return linkDateFrom;
	}

	public void setLinkDateFrom(Date linkDateFrom) {
		this.linkDateFrom = linkDateFrom;
	}

	public Date getLinkDateTill() {
		return linkDateTill;
	}

	public void setLinkDateTill(Date linkDateTill) {
		this.linkDateTill = linkDateTill;
	}

	public Long[] getPoliceSubdivisionIdList() {
		return policeSubdivisionIdList;
	}

	public void setPoliceSubdivisionIdList(Long[] policeSubdivisionIdList) {
		this.policeSubdivisionIdList = policeSubdivisionIdList;
	}

	public Long[] getCategoryIdList() {
		return categoryIdList;
	}

	public void setCategoryIdList(Long[] categoryIdList) {
		this.categoryIdList = categoryIdList;
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public Long[] getRelayOperatorIdList() {
		return relayOperatorIdList;
	}

	public void setRelayOperatorIdList(Long[] relayOperatorIdList) {
		this.relayOperatorIdList = relayOperatorIdList;
	}

	public Long[] getSubsystemIdList() {
		return subsystemIdList;
	}

	public void setSubsystemIdList(Long[] subsystemIdList) {
		this.subsystemIdList = subsystemIdList;
	}

	public Long[] getAdministrativeUnitsIdList() {
		return administrativeUnitsIdList;
	}

	public void setAdministrativeUnitsIdList(Long[] administrativeUnitsIdList) {
		this.administrativeUnitsIdList = administrativeUnitsIdList;
	}

	public String getVinNumber() {
		return vinNumber;
	}

	public void setVinNumber(String vinNumber) {
		this.vinNumber = vinNumber;
	}

	/**
	 * The returned array is the one passed to setTransportWPList, if any, not a copy.
	 */
	public TransportWithPeriod[] getTransportWPList() {
		return transportWPList;
	}

	public void setTransportWPList(TransportWithPeriod[] transportWPList) {
		this.transportWPList = transportWPList;
	}
	
	public String[] getRegNumList() {
		return regNumList;
	}

	/**
	 * Replaces only regNumList; regNum and regNumber keep their values.
	 */
	public void setRegNumList(String[] regNumList) {
		this.regNumList = regNumList;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getRegionDescription() {
		return regionDescription;
	}

	public void setRegionDescription(String regionDescription) {
		this.regionDescription = regionDescription;
	}

	public String getStateDescription() {
		return stateDescription;
	}

	public void setStateDescription(String stateDescription) {
		this.stateDescription = stateDescription;
	}

	public Long[] getParkIdList() {
		return parkIdList;
	}

	public void setParkIdList(Long[] parkIdList) {
		this.parkIdList = parkIdList;
	}

	public Long[] getTypePassengerVehiclesIdList() {
		return typePassengerVehiclesIdList;
	}

	public void setTypePassengerVehiclesIdList(Long[] typePassengerVehiclesIdList) {
		this.typePassengerVehiclesIdList = typePassengerVehiclesIdList;
	}

	public Date getActiveOnDate() {
		return activeOnDate;
	}

	public void setActiveOnDate(Date activeOnDate) {
		this.activeOnDate = activeOnDate;
	}


	public Integer getTransmitDataToTN() {
		return transmitDataToTN;
	}

	public void setTransmitDataToTN(Integer transmitDataToTN) {
		this.transmitDataToTN = transmitDataToTN;
	}



	public Date getLastTransferFrom() {
		return lastTransferFrom;
	}



	public void setLastTransferFrom(Date lastTransferFrom) {
		this.lastTransferFrom = lastTransferFrom;
	}



	public Date getLastTransferTill() {
		return lastTransferTill;
	}



	public void setLastTransferTill(Date lastTransferTill) {
		this.lastTransferTill = lastTransferTill;
	}

	public Long[] getFuelTypeIdList() {
		return fuelTypeIdList;
	}

	public void setFuelTypeIdList(Long[] fuelTypeIdList) {
		this.fuelTypeIdList = fuelTypeIdList;
	}

	public String getMarka() {
		return marka;
	}

	public String getCodeM() {
		return codeM;
	}

	public void setCodeM(String codeM) {
		this.codeM = codeM;
	}

	public String getRegNumber() {
		return regNumber;
	}

	public void setRegNumber(String regNumber) {
		this.regNumber = regNumber;
	}

	public String getLicCard() {
		return licCard;
	}

	public void setLicCard(String licCard) {
		this.licCard = licCard;
	}

	public String getModification() {
		return modification;
	}

	public void setModification(String modification) {
		this.modification = modification;
	}

	/**
	 * The only writer of marka in this class.
	 */
	public void setMarka(String marka) {
		this.marka = marka;
	}

	public String getRegNum() {
		return regNum;
	}

	public void setRegNum(String regNum) {
		this.regNum = regNum;
	}

	public String getGarageNum() {
		return garageNum;
	}

	public void setGarageNum(String garageNum) {
		this.garageNum = garageNum;
	}

	public Long[] getSubdivisionIdList() {
		return subdivisionIdList;
	}

	public void setSubdivisionIdList(Long[] subdivisionIdList) {
		this.subdivisionIdList = subdivisionIdList;
	}

	public Integer getLoadWithoutSubdivisionOnly() {
		return loadWithoutSubdivisionOnly;
	}

	public void setLoadWithoutSubdivisionOnly(Integer loadWithoutSubdivisionOnly) {
		this.loadWithoutSubdivisionOnly = loadWithoutSubdivisionOnly;
	}

	public Long[] getDeviceIdList() {
		return deviceIdList;
	}

	public void setDeviceIdList(Long[] deviceIdList) {
		// Stores the caller's array; an element changed later by the caller is seen by the next
		// getDeviceIdList call.
		this.deviceIdList = deviceIdList;
	}

	public Date getExistDeviceOnDate() {
		return existDeviceOnDate;
	}

	public void setExistDeviceOnDate(Date existDeviceOnDate) {
		this.existDeviceOnDate = existDeviceOnDate;
	}

	public Long[] getTransportTypeIdList() {
		return transportTypeIdList;
	}

	public void setTransportTypeIdList(Long[] transportTypeIdList) {
		this.transportTypeIdList = transportTypeIdList;
	}

	public Long[] getGroupIdList() {
		return groupIdList;
	}

	public void setGroupIdList(Long[] groupIdList) {
		this.groupIdList = groupIdList;
	}

	public Long[] getStatusIdList() {
		return statusIdList;
	}

	public void setStatusIdList(Long[] statusIdList) {
		this.statusIdList = statusIdList;
	}

	/**
	 * Returns the value as adjusted by the setter, so setDiscradDateFrom(d) followed by this
	 * getter need not give back d.
	 */
	public Date getDiscradDateFrom() {
		return discradDateFrom;
	}

	/**
	 * The stored value is not the argument as given; it goes through beginOfDay first.
	 */
	public void setDiscradDateFrom(Date discradDateFrom) {
		// What a null argument yields depends on beginOfDay, since nothing here checks for null
		// before the call.
		this.discradDateFrom = beginOfDay(discradDateFrom);
	}

	public Date getDiscardDateTill() {
		return discardDateTill;
	}

	/**
	 * Passed through endOfDay before storing. Together with beginOfDay on the lower bound, the
	 * discard range is widened to cover whole days at both ends.
	 */
	public void setDiscardDateTill(Date discardDateTill) {
		// Copying one filter into another with getDiscardDateTill and setDiscardDateTill runs
		// endOfDay again on a value it has already adjusted.
		this.discardDateTill = endOfDay(discardDateTill);
	}

	public Integer getLoadNotDiscardedOnly() {
		return loadNotDiscardedOnly;
	}

	public void setLoadNotDiscardedOnly(Integer loadNotDiscardedOnly) {
		// Example: a new filter returns 1 here; after setLoadNotDiscardedOnly(0) it returns 0, and
		// after setLoadNotDiscardedOnly(null) it returns null. The default can only be brought
		// back by setting 1 again.
		this.loadNotDiscardedOnly = loadNotDiscardedOnly;
	}

	public Integer getFlagOperational() {
		return flagOperational;
	}

	public void setFlagOperational(Integer flagOperational) {
		this.flagOperational = flagOperational;
	}

	public Date getDateFrom() {
		return dateFrom;
	}

	/**
	 * Unlike the discard bounds, dateFrom and dateTill are stored exactly as passed, with no day
	 * rounding.
	 */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	public Date getDateTill() {
		return dateTill;
	}

	public void setDateTill(Date dateTill) {
		// Not compared with dateFrom, so an inverted range is stored as given.
		this.dateTill = dateTill;
	}

	public Long[] getTransportKindIdList() {
		return transportKindIdList;
	}

	public void setTransportKindIdList(Long[] transportKindIdList) {
		this.transportKindIdList = transportKindIdList;
	}

	public Long[] getOwnerIdList() {
		return ownerIdList;
	}

	public void setOwnerIdList(Long[] ownerIdList) {
		// Stores the caller's array without copying it.
		this.ownerIdList = ownerIdList;
	}

	/**
	 * These two accessors are synchronized, while all the other accessors on this class are not.
	 * The lock covers only reads and writes of codevirt.
	 */
	public synchronized String getCodevirt() {
		return codevirt;
	}

	/**
	 * Both accessors lock the same instance, so a value written here is visible to a later
	 * getCodevirt call on another thread. Fields written through the unsynchronized setters get no
	 * such guarantee from this class.
	 */
	public synchronized void setCodevirt(String codevirt) {
		this.codevirt = codevirt;
	}

    public Long[] getCrewIdList() {
        return crewIdList;
    }

    public void setCrewIdList(Long[] crewIdList) {
        this.crewIdList = crewIdList;
    }

    public Long[] getRoadIdList()
    {
        return roadIdList;
    }

    /**
     * Like crewIdList, the array is kept by reference.
     */
    public void setRoadIdList(Long[] roadIdList)
    {
        this.roadIdList = roadIdList;
    }

	public Long[] getStatusOfTestingProtocolIdList() {
		return statusOfTestingProtocolIdList;
	}

	public void setStatusOfTestingProtocolIdList(Long[] statusOfTestingProtocolIdList) {
		this.statusOfTestingProtocolIdList = statusOfTestingProtocolIdList;
	}

	public Integer getBinding2BusRoutesExists() {
		return binding2BusRoutesExists;
	}

	public void setBinding2BusRoutesExists(Integer binding2BusRoutesExists) {
		// Integer flag with no default; null leaves it unset.
		this.binding2BusRoutesExists = binding2BusRoutesExists;
	}

	public String[] getDeviceCodes() {
		return deviceCodes;
	}

	/**
	 * Writes only deviceCodes, so setting it leaves deviceCode unchanged and a filter can hold
	 * both.
	 */
	public void setDeviceCodes(String[] deviceCodes) {
		this.deviceCodes = deviceCodes;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		// The last criterion here; it is stored exactly as passed, and a null clears it.
		this.quickSearch = quickSearch;
	}
}
