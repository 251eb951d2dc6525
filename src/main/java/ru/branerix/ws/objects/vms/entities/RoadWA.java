/*
 * JPA entity for a road watch area. It extends AbstractWatchArea with registry numbers, lengths,
 * traffic figures, and repair and cost data. It also has many-to-one links to Lot,
 * OperationalGroup, MetropolitanRegion, Contractor, CoatingTypeOfRoad, ClassificationRoadsByValue
 * and RoadStatus. Persistent and in-memory data are mixed: properties whose getters are @Transient
 * are not stored and hold only their defaults after a load. These are the geometry strings,
 * sub-roads and their count, the type lists, traffic plans, status and status message. The class
 * only stores values, and no member computes one property from another, so callers keep related
 * fields such as subRoads and countSubRoads consistent themselves.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.vms.RepairPeriod;

@Entity
public class RoadWA extends AbstractWatchArea {

	private static final long serialVersionUID = 1964172599749027675L;
	
	/**
	 * roadType (Integer), typeRoad (String) and the transient typeRoads are three separate
	 * properties; setting one leaves the others unchanged.
	 */
	private Integer roadType;
	/**
	 * Both geometry strings are transient (see getRoadgeom and getRoadgeomGJ), so neither form is
	 * written by JPA and both are null after a load until set.
	 */
	private String roadgeom; //WKT
	private String roadgeomGJ; //GeoJSON
	/**
	 * length and roadLength are separate persisted Double values, and roadLengthHard and
	 * roadLengthBitum are two further lengths; none is summed from another here.
	 */
	private Double length;
	private String typeRoad;
	private Lot lot;
	
	private Double readWidth; //ширина проезжей части
	private OperationalGroup operationalGroup;
	private MetropolitanRegion metropolitanRegion;
	private String invNum;
	private String regNum;
	private Double roadLength; //длина дороги
	private String description;
	private Contractor organization;
	/**
	 * served, individuallyRepairPeriod and individuallyCostOfRepair are Integer values defaulting
	 * to 0, so a newly built row persists 0 rather than null unless set.
	 */
	private Integer served = 0;  //обслуживается
	private CoatingTypeOfRoad coatingType;
	private ClassificationRoadsByValue classificationRoadsByValue;
	private Integer regulatoryCompliance; //соответствие НПА (да/нет)
	/**
	 * The three traffic counts are boxed Integer columns, independent of the transient traffic
	 * plan array.
	 */
	private Integer carsTraffic;
	private Integer freightTraffic;
	private Integer passengerTraffic;
	/**
	 * Traffic plans are kept only in memory, and the array may be null.
	 */
	private TrafficPlan4Road traffic[];
	
	private Date dateOfLastRepair;
	private RepairPeriod repairPeriod;
	private Integer individuallyRepairPeriod = 0;
	/**
	 * costOfRepair and costEstimate are separate Double values; neither is computed from
	 * repairPeriod or dateOfLastRepair in this class.
	 */
	private Double costOfRepair;
	private Integer individuallyCostOfRepair = 0;
	private Double costEstimate;
	/**
	 * Two status properties coexist: roadStatus is a plain Integer column, while roadwaStatus is a
	 * many-to-one link to a RoadStatus row, and nothing here keeps them in step.
	 */
	private Integer roadStatus;
	private RoadStatus roadwaStatus;

	/**
	 * status and status_message are transient, but status_code is persisted, so only the code
	 * survives a save and reload. status is a primitive int and reads 0 by default.
	 */
	private int status;
	private String status_message;	
	
	private String status_code;
	private String operationalKM;
	private Double roadLengthHard;
	private Double roadLengthBitum;
	private String nameSection;
	
	/**
	 * startKm and endKm are boxed and may each be null on its own.
	 */
	private Double startKm;
	private Double endKm;
	/**
	 * subRoads nests RoadWA instances in memory only. countSubRoads is set separately and is not
	 * derived from subRoads.size(), so the two can differ unless the caller sets both.
	 */
	private List<RoadWA> subRoads;
	private String watchAreaTypes; 
	private String typeRoads;
	private Integer countSubRoads;
	private String operationalKMList;
	private String namekm;
	
	
	
	public String getNamekm() {
		return namekm;
	}

	public void setNamekm(String namekm) {
		this.namekm = namekm;
	}

	public Double getStartKm() {
		return startKm;
	}

	public void setStartKm(Double startKm) {
		this.startKm = startKm;
	}

	public Double getEndKm() {
		return endKm;
	}

	public void setEndKm(Double endKm) {
		this.endKm = endKm;
	}

	public String getNameSection() {
		return nameSection;
	}

	public void setNameSection(String nameSection) {
		this.nameSection = nameSection;
	}

	/**
	 * Transient, unlike operationalKM, so this list form is lost on reload while the single
	 * operationalKM value is stored.
	 */
	@Transient
	public String getOperationalKMList() {
		return operationalKMList;
	}

	public void setOperationalKMList(String operationalKMList) {
		this.operationalKMList = operationalKMList;
	}

	public String getOperationalKM() {
		return operationalKM;
	}

	public void setOperationalKM(String operationalKM) {
		this.operationalKM = operationalKM;
	}

	public Double getRoadLengthHard() {
		return roadLengthHard;
	}

	public void setRoadLengthHard(Double roadLengthHard) {
		this.roadLengthHard = roadLengthHard;
	}

	public Double getRoadLengthBitum() {
		return roadLengthBitum;
	}

	public void setRoadLengthBitum(Double roadLengthBitum) {
		this.roadLengthBitum = roadLengthBitum;
	}


	@ManyToOne
	public RoadStatus getRoadwaStatus() {
		return roadwaStatus;
	}

	public void setRoadwaStatus(RoadStatus roadwaStatus) {
		this.roadwaStatus = roadwaStatus;
	}

	@Transient
	public Integer getCountSubRoads() {
		return countSubRoads;
	}

	public void setCountSubRoads(Integer countSubRoads) {
		this.countSubRoads = countSubRoads;
	}

	@Transient
	public String getWatchAreaTypes() {
		return watchAreaTypes;
	}

	public void setWatchAreaTypes(String watchAreaTypes) {
		this.watchAreaTypes = watchAreaTypes;
	}

	@Transient
	public String getTypeRoads() {
		return typeRoads;
	}

	public void setTypeRoads(String typeRoads) {
		this.typeRoads = typeRoads;
	}

	@Transient
	public List<RoadWA> getSubRoads() {
		return subRoads;
	}

	public void setSubRoads(List<RoadWA> subRoads) {
		this.subRoads = subRoads;
	}

	public String getRegNum() {
		return regNum;
	}

	public void setRegNum(String regNum) {
		this.regNum = regNum;
	}

	public Date getDateOfLastRepair() {
		return dateOfLastRepair;
	}

	
	public Double getCostEstimate() {
		return costEstimate;
	}

	public void setCostEstimate(Double costEstimate) {
		this.costEstimate = costEstimate;
	}

	public Integer getRoadStatus() {
		return roadStatus;
	}

	public void setRoadStatus(Integer roadStatus) {
		this.roadStatus = roadStatus;
	}

	public void setDateOfLastRepair(Date dateOfLastRepair) {
		this.dateOfLastRepair = dateOfLastRepair;
	}

	public RepairPeriod getRepairPeriod() {
		return repairPeriod;
	}

	public void setRepairPeriod(RepairPeriod repairPeriod) {
		this.repairPeriod = repairPeriod;
	}

	public Integer getIndividuallyRepairPeriod() {
		return individuallyRepairPeriod;
	}

	public void setIndividuallyRepairPeriod(Integer individuallyRepairPeriod) {
		this.individuallyRepairPeriod = individuallyRepairPeriod;
	}

	public Double getCostOfRepair() {
		return costOfRepair;
	}

	public void setCostOfRepair(Double costOfRepair) {
		this.costOfRepair = costOfRepair;
	}

	public Integer getIndividuallyCostOfRepair() {
		return individuallyCostOfRepair;
	}

	public void setIndividuallyCostOfRepair(Integer individuallyCostOfRepair) {
		this.individuallyCostOfRepair = individuallyCostOfRepair;
	}

	@Transient
	public TrafficPlan4Road[] getTraffic() {
		return traffic;
	}

	public void setTraffic(TrafficPlan4Road[] traffic) {
		this.traffic = traffic;
	}

	public Integer getRegulatoryCompliance() {
		return regulatoryCompliance;
	}

	public void setRegulatoryCompliance(Integer regulatoryCompliance) {
		this.regulatoryCompliance = regulatoryCompliance;
	}

	@ManyToOne
	public ClassificationRoadsByValue getClassificationRoadsByValue() {
		return classificationRoadsByValue;
	}

	public void setClassificationRoadsByValue(ClassificationRoadsByValue classificationRoadsByValue) {
		this.classificationRoadsByValue = classificationRoadsByValue;
	}

	@ManyToOne
	public CoatingTypeOfRoad getCoatingType() {
		return coatingType;
	}

	public void setCoatingType(CoatingTypeOfRoad coatingType) {
		this.coatingType = coatingType;
	}

	public Integer getCarsTraffic() {
		return carsTraffic;
	}

	public void setCarsTraffic(Integer carsTraffic) {
		this.carsTraffic = carsTraffic;
	}

	public Integer getFreightTraffic() {
		return freightTraffic;
	}

	public void setFreightTraffic(Integer freightTraffic) {
		this.freightTraffic = freightTraffic;
	}

	public Integer getPassengerTraffic() {
		return passengerTraffic;
	}

	public void setPassengerTraffic(Integer passengerTraffic) {
		this.passengerTraffic = passengerTraffic;
	}

	public Integer getServed() {
		return served;
	}

	public void setServed(Integer served) {
		this.served = served;
	}

	public Integer getRoadType() {
		return roadType;
	}

	public void setRoadType(Integer roadType) {
		this.roadType = roadType;
	}

	@Transient
	public String getRoadgeom() {
		return roadgeom;
	}

	public void setRoadgeom(String roadgeom) {
		this.roadgeom = roadgeom;
	}

	@Transient
	public String getRoadgeomGJ() {
		return roadgeomGJ;
	}

	public void setRoadgeomGJ(String roadgeomGJ) {
		this.roadgeomGJ = roadgeomGJ;
	}

	public Double getLength() {
		return length;
	}

	public void setLength(Double length) {
		this.length = length;
	}

	public String getTypeRoad() {
		return typeRoad;
	}

	public void setTypeRoad(String typeRoad) {
		this.typeRoad = typeRoad;
	}

	@ManyToOne
	public Lot getLot() {
		return lot;
	}

	public void setLot(Lot lot) {
		this.lot = lot;
	}

	/**
	 * Prints only id and name; for id 5 and name "A" it gives RoadWA {id = 5, name = A}. getId and
	 * getName come from the superclass chain.
	 */
	@Override
	public String toString() {
		return new StringBuilder("RoadWA {id = ").append(getId()).append(", name = ").append(getName()).append("}").toString();
	}

	public Double getReadWidth() {
		return readWidth;
	}

	public void setReadWidth(Double readWidth) {
		this.readWidth = readWidth;
	}

	@ManyToOne
	public OperationalGroup getOperationalGroup() {
		return operationalGroup;
	}

	public void setOperationalGroup(OperationalGroup operationalGroup) {
		this.operationalGroup = operationalGroup;
	}

	@ManyToOne
	public MetropolitanRegion getMetropolitanRegion() {
		return metropolitanRegion;
	}

	public void setMetropolitanRegion(MetropolitanRegion metropolitanRegion) {
		this.metropolitanRegion = metropolitanRegion;
	}

	public String getInvNum() {
		return invNum;
	}

	public void setInvNum(String invNum) {
		this.invNum = invNum;
	}

	public Double getRoadLength() {
		return roadLength;
	}

	public void setRoadLength(Double roadLength) {
		this.roadLength = roadLength;
	}

	/**
	 * Declares the description column with length 5000, which applies when the schema is generated
	 * from the mappings; the database may reject longer text.
	 */
	@Column(length = 5000)
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@ManyToOne
	public Contractor getOrganization() {
		return organization;
	}

	public void setOrganization(Contractor organization) {
		this.organization = organization;
	}

	@Transient
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Transient
	public String getStatus_message() {
		return status_message;
	}

	public void setStatus_message(String status_message) {
		this.status_message = status_message;
	}

	public String getStatus_code() {
		return status_code;
	}

	public void setStatus_code(String status_code) {
		this.status_code = status_code;
	}
	
	
	
}
