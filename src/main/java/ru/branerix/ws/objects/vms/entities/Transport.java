/*
 * JPA entity for a vehicle record, marked for Hibernate's second-level cache with the read-write
 * strategy, so cached entries can be updated as well as read. Mapping uses property access because
 * annotations sit on getters: each getter/setter pair is a column unless its getter is @Transient,
 * and each @ManyToOne getter becomes a foreign key to a reference entity such as type, group,
 * status, fuel type, owner or crew. Identity rests on the generated id alone, which equals,
 * hashCode and isStored all read. The transportations and analytics arrays are never persisted.
 */
package ru.branerix.ws.objects.vms.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

import ru.branerix.ws.objects.analytics.EntityWithAnalytics;
import ru.branerix.ws.objects.analytics.entities.Analytic;
import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.police.entities.FunctionalServices;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;

/**
 * Транспортное средство
 */
@Entity
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class Transport extends LowlevelEntityWithChangerInfo implements EntityWithAnalytics {
	private static final long serialVersionUID = 3671739808804890881L;
	private Long id;
	private TransportType transportType;
	private String regNum;
	private String description;
	private TransportGroup group;
	private String garageNum;// Гаражный номер
	private Subdivision subdivision;
	/**
	 * Deprecated together with its accessors, but the annotation has no effect on persistence, so
	 * the pair is still mapped as a column.
	 */
	@Deprecated
	private String codeM;

	private String regNumber; // Государственный регистрационный номер
	private String licCard; // Лицензионная карта
	private String modification; // Модификация

	/**
	 * The summer value also backs the deprecated rateFuel100 accessors further down.
	 */
	private BigDecimal rateFuel100summer;// Расход горючего на 100 км. Лето
	private BigDecimal rateFuel100winter;// Расход горючего на 100 км. Зима
	private FuelType fuelType;
	private BigDecimal rateFuel100Ssummer;// Расход газа на 100 км. (для основного) Лето
	private BigDecimal rateFuel100Swinter;// Расход газа на 100 км. (для основного) Зима
	private FuelType fuelTypeS;// Тип дополнительного топлива(ГАЗ)
	private Date discardDate;// Дата списания
	private Integer flagOperational;// Исправно
	private TransportKind transportKind;
	private TransportStatus transportStatus;
	private Date lastUpdateSatus; // Дата/время последней смены статуса
	private String codevirt;
	/**
	 * Owner and relayOperator both refer to Contractor, giving two separate foreign keys to the
	 * same table.
	 */
	private Contractor owner;
	private ObjectGroup objectGroup;

	/**
	 * Starts at 0 rather than null, so a new vehicle carries 0 until it is set; a loaded row
	 * overwrites it with the stored value.
	 */
	private Integer transmitDataToTN = 0;
	private Date lastTransfer;

	private String vinNumber; // Vin-номер
	private String yearOfCar; // Год выпуска по каталогу
	private String capacityTS; // Вместимость ТС
	private String registrationNumber; // Свидетельство о регистрации
	private Date registrationDate;
	private String ptsNumber; // Номер ПТС
	private Date ptsDate;
	private TransportCategory category;
	private TypeTransportation[] transportations;
	private Crew crew;// АТП - экипаж
	private Double minimumLitersForFueling;
	private Double minimumLitersForDraining;
	private TypePassengerVehicles typePassengerVehicles;
	private VehicleFleet park;
	private Integer testReportIssued;
	private Analytic[] analytics;
	private FunctionalServices functionalServices;
	private String phone4SMS;
	private Subsystem subsystem;
	private Contractor relayOperator;
	private Integer relaying;
	private String contractNumber;
	private BuildingRegion region;
	private PoliceSubdivision policeSubdivision;
	private ClassByTotalLength classByTotalLength;
	
	@ManyToOne
	public ClassByTotalLength getClassByTotalLength() {
		return classByTotalLength;
	}
	public void setClassByTotalLength(ClassByTotalLength classByTotalLength) {
		this.classByTotalLength = classByTotalLength;
	}
	/**
	 * Defaults to 0 like transmitDataToTN. Though declared among the methods, it is mapped through
	 * its accessors like any other field.
	 */
	private Integer transmitDataToYandex = 0;
	
	public Integer getTransmitDataToYandex() {
		return transmitDataToYandex;
	}
	public void setTransmitDataToYandex(Integer transmitDataToYandex) {
		this.transmitDataToYandex = transmitDataToYandex;
	}
	@ManyToOne
	public PoliceSubdivision getPoliceSubdivision() {
		return policeSubdivision;
	}
	public void setPoliceSubdivision(PoliceSubdivision policeSubdivision) {
		this.policeSubdivision = policeSubdivision;
	}

	@ManyToOne
	public BuildingRegion getRegion() {
		return region;
	}



	public void setRegion(BuildingRegion region) {
		this.region = region;
	}



	public String getContractNumber() {
		return contractNumber;
	}



	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}



	@ManyToOne
	public Contractor getRelayOperator() {
		return relayOperator;
	}



	public void setRelayOperator(Contractor relayOperator) {
		this.relayOperator = relayOperator;
	}



	public Integer getRelaying() {
		return relaying;
	}



	public void setRelaying(Integer relaying) {
		this.relaying = relaying;
	}



	@ManyToOne
	public Subsystem getSubsystem() {
		return subsystem;
	}

	

	public void setSubsystem(Subsystem subsystem) {
		this.subsystem = subsystem;
	}

	public String getPhone4SMS() {
		return phone4SMS;
	}

	/**
	 * The parameter differs from the field only in case, so the assignment needs no this
	 * qualifier. The mapped property name comes from the getter, phone4SMS.
	 */
	public void setPhone4SMS(String phone4sms) {
		phone4SMS = phone4sms;
	}

	@ManyToOne
	public VehicleFleet getPark() {
		return park;
	}

	public void setPark(VehicleFleet park) {
		this.park = park;
	}

	@ManyToOne
	public TypePassengerVehicles getTypePassengerVehicles() {
		return typePassengerVehicles;
	}

	public void setTypePassengerVehicles(TypePassengerVehicles typePassengerVehicles) {
		this.typePassengerVehicles = typePassengerVehicles;
	}

	public Double getMinimumLitersForFueling() {
		return minimumLitersForFueling;
	}

	public void setMinimumLitersForFueling(Double minimumLitersForFueling) {
		this.minimumLitersForFueling = minimumLitersForFueling;
	}

	public Double getMinimumLitersForDraining() {
		return minimumLitersForDraining;
	}

	public void setMinimumLitersForDraining(Double minimumLitersForDraining) {
		this.minimumLitersForDraining = minimumLitersForDraining;
	}

	public Integer getTransmitDataToTN() {
		return transmitDataToTN;
	}

	public void setTransmitDataToTN(Integer transmitDataToTN) {
		this.transmitDataToTN = transmitDataToTN;
	}

	public Date getLastTransfer() {
		return lastTransfer;
	}

	public void setLastTransfer(Date lastTransfer) {
		this.lastTransfer = lastTransfer;
	}

	@ManyToOne
	public TransportStatus getTransportStatus() {
		return transportStatus;
	}

	public void setTransportStatus(TransportStatus transportStatus) {
		this.transportStatus = transportStatus;
	}

	public Date getLastUpdateSatus() {
		return lastUpdateSatus;
	}

	public void setLastUpdateSatus(Date lastUpdateSatus) {
		this.lastUpdateSatus = lastUpdateSatus;
	}

	@ManyToOne
	public TransportKind getTransportKind() {
		return transportKind;
	}

	public void setTransportKind(TransportKind transportKind) {
		this.transportKind = transportKind;
	}

	public Integer getFlagOperational() {
		return flagOperational;
	}

	public void setFlagOperational(Integer flagOperational) {
		this.flagOperational = flagOperational;
	}

	public Date getDiscardDate() {
		return discardDate;
	}

	public void setDiscardDate(Date discardDate) {
		this.discardDate = discardDate;
	}

	/**
	 * Delegates to the summer rate, so reading or writing rateFuel100 is the same as using
	 * rateFuel100summer. A value set here replaces the summer rate.
	 */
	@Deprecated
	public BigDecimal getRateFuel100() {
		return getRateFuel100summer();
	}

	@Deprecated
	public void setRateFuel100(BigDecimal rateFuel100) {
		setRateFuel100summer(rateFuel100);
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

	@Deprecated
	public String getCodeM() {
		return codeM;
	}

	@Deprecated
	public void setCodeM(String codeM) {
		this.codeM = codeM;
	}

	@ManyToOne
	public Subdivision getSubdivision() {
		return subdivision;
	}

	public void setSubdivision(Subdivision subdivision) {
		this.subdivision = subdivision;
	}

	/**
	 * AUTO leaves the choice of sequence, identity column or table generator to the provider and
	 * the database dialect.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Not mapped. Returns true once an identifier is present, which for a new entity happens when
	 * the provider assigns the generated id on persist, and false before that.
	 */
	@Transient
	public boolean isStored() {
		if (id != null) {
			return true;
		} else {
			return false;
		}

	}

	public String getRegNum() {
		return regNum;
	}

	public void setRegNum(String regNum) {
		this.regNum = regNum;
	}

	/**
	 * This length sets the column size in generated schemas; 4096000 characters allow very long
	 * descriptions.
	 */
	@Column(length = 4096000)
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The hash depends only on id: a null id gives 31*1+0 = 31, and the value changes once the id
	 * is assigned. An instance should therefore go into hash-based collections only after it has
	 * an id.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * Equality is by id only and accepts subclasses through instanceof. Reading the other side
	 * through getId() lets a Hibernate proxy report its id. Two instances whose ids are both null
	 * count as equal, and all other fields are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Transport))
			return false;
		Transport other = (Transport) obj;
		if (id == null) {
			if (other.getId() != null)
				return false;
		} else if (!id.equals(other.getId()))
			return false;
		return true;
	}

	/**
	 * Prints only the id, keeping log output free of the many related entities.
	 */
	@Override
	public String toString() {
		return new StringBuilder("Transport {id = ").append(id).append("}").toString();
	}

	@ManyToOne
	public TransportGroup getGroup() {
		return group;
	}

	public void setGroup(TransportGroup group) {
		this.group = group;
	}

	public String getGarageNum() {
		return garageNum;
	}

	public void setGarageNum(String garageNum) {
		this.garageNum = garageNum;
	}

	@ManyToOne
	public TransportType getTransportType() {
		return transportType;
	}

	public void setTransportType(TransportType transportType) {
		this.transportType = transportType;
	}

	/**
	 * Both this and fuelTypeS reference FuelType; the two relations get distinct join columns
	 * named after each property.
	 */
	@ManyToOne
	public FuelType getFuelType() {
		return fuelType;
	}

	public void setFuelType(FuelType fuelTypeF) {
		this.fuelType = fuelTypeF;
	}

	@ManyToOne
	public FuelType getFuelTypeS() {
		return fuelTypeS;
	}

	public void setFuelTypeS(FuelType fuelTypeS) {
		this.fuelTypeS = fuelTypeS;
	}

	public BigDecimal getRateFuel100summer() {
		return rateFuel100summer;
	}

	public void setRateFuel100summer(BigDecimal rateFuel100summer) {
		this.rateFuel100summer = rateFuel100summer;
	}

	public BigDecimal getRateFuel100winter() {
		return rateFuel100winter;
	}

	public void setRateFuel100winter(BigDecimal rateFuel100winter) {
		this.rateFuel100winter = rateFuel100winter;
	}

	public BigDecimal getRateFuel100Ssummer() {
		return rateFuel100Ssummer;
	}

	public void setRateFuel100Ssummer(BigDecimal rateFuel100Ssummer) {
		this.rateFuel100Ssummer = rateFuel100Ssummer;
	}

	public BigDecimal getRateFuel100Swinter() {
		return rateFuel100Swinter;
	}

	public void setRateFuel100Swinter(BigDecimal rateFuel100Swinter) {
		this.rateFuel100Swinter = rateFuel100Swinter;
	}

	public String getCodevirt() {
		return codevirt;
	}

	public void setCodevirt(String codevirt) {
		this.codevirt = codevirt;
	}

	@ManyToOne
	public Contractor getOwner() {
		return owner;
	}

	public void setOwner(Contractor owner) {
		this.owner = owner;
	}

	@ManyToOne
	public ObjectGroup getObjectGroup() {
		return objectGroup;
	}

	public void setObjectGroup(ObjectGroup objectGroup) {
		this.objectGroup = objectGroup;
	}

	public String getVinNumber() {
		return vinNumber;
	}

	public void setVinNumber(String vinNumber) {
		this.vinNumber = vinNumber;
	}

	public String getYearOfCar() {
		return yearOfCar;
	}

	public void setYearOfCar(String yearOfCar) {
		this.yearOfCar = yearOfCar;
	}

	public String getCapacityTS() {
		return capacityTS;
	}

	public void setCapacityTS(String capacityTS) {
		this.capacityTS = capacityTS;
	}

	public String getRegistrationNumber() {
		return registrationNumber;
	}

	public void setRegistrationNumber(String registrationNumber) {
		this.registrationNumber = registrationNumber;
	}

	public Date getRegistrationDate() {
		return registrationDate;
	}

	public void setRegistrationDate(Date registrationDate) {
		this.registrationDate = registrationDate;
	}

	public String getPtsNumber() {
		return ptsNumber;
	}

	public void setPtsNumber(String ptsNumber) {
		this.ptsNumber = ptsNumber;
	}

	public Date getPtsDate() {
		return ptsDate;
	}

	public void setPtsDate(Date ptsDate) {
		this.ptsDate = ptsDate;
	}

	@ManyToOne
	public TransportCategory getCategory() {
		return category;
	}

	public void setCategory(TransportCategory category) {
		this.category = category;
	}

	@Transient
	public TypeTransportation[] getTransportations() {
		return transportations;
	}

	public void setTransportations(TypeTransportation[] transportations) {
		this.transportations = transportations;
	}

	/**
	 * Builds a label from the registration number, one space, then the trimmed type description.
	 * Example: regNum "A123BC" and description " Truck " give "A123BC Truck". With no type or
	 * description the result keeps the trailing space, "A123BC ". With a null regNum a fixed
	 * literal takes its place. Only the description is trimmed.
	 */
	public String readTransportIdentNum() {
		String rez = "";
		if (getTransportType() != null && getTransportType().getDescription() != null)
			rez = getTransportType().getDescription().trim();
		rez = (getRegNum() == null ? "o000oo000" : getRegNum()).concat(" ").concat(rez);
		return rez;
	}

	@ManyToOne
	public Crew getCrew() {
		return crew;
	}

	public void setCrew(Crew crew) {
		this.crew = crew;
	}

	public Integer getTestReportIssued() {
		return testReportIssued;
	}

	public void setTestReportIssued(Integer testReportIssued) {
		this.testReportIssued = testReportIssued;
	}

	@Transient
	public Analytic[] getAnalytics() {
		return analytics;
	}

	public void setAnalytics(Analytic[] analytics) {
		this.analytics = analytics;
	}

	@ManyToOne
	public FunctionalServices getFunctionalServices() {
		return functionalServices;
	}

	public void setFunctionalServices(FunctionalServices functionalServices) {
		this.functionalServices = functionalServices;
	}

}
