/*
 * Holds the filter values for a road watch-area search as a mutable bean on top of the criteria it
 * inherits. Every instance field starts null. Each getter returns the stored field and each setter
 * overwrites it with no checks, defaults or copying, so callers decide which filters are set.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

/**
 * Declares no constructor, so Java supplies a no-argument one that only calls the parent's, and a
 * new instance carries no road filters until setters run.
 */
public class RoadWASearchCriteria extends AbstractWatchAreaSearchCriteria{

	public static final Integer LOAD_WITH_CURRENT_OBJECT = 1;
	
	/**
	 * Uses C-style brackets, which Java treats exactly like Integer[]; the setter keeps the
	 * caller's array itself, so editing that array later changes these criteria too.
	 */
	private Integer roadTypes[];
	private String typeRoad; // тип объекта  ( WatchArea или RoadWA )
	/**
	 * The Long id arrays below follow one pattern: null means the filter was never set, while an
	 * empty array is stored as given and stays distinct from null.
	 */
	private Long lotIdList[];
	private Long operationalGroupIdList[];
	private Long metropolitanRegionIdList[];
	private String invNum;  //  инвентарный номер
	private String regNum;  //  рег. номер 
	private String description;  //  Описание 
	private Long organizationIdList[];
	private Long classificationRoadsByValueIdList[];
	private Long coatingTypeIdList[];
	/**
	 * This date pair and the cost pair below are independent optional bounds; either side may be
	 * null, and the setters never compare them, so a From later than its To is kept as is.
	 */
	private Date dateOfLastRepairFrom; //Дата последнего ремонта ОТ
	private Date dateOfLastRepairTo; //Дата последнего ремонта ДО
	private Double costOfRepairFrom; //Стоимость ремонта РПД ОТ
	private Double costOfRepairTo; //Стоимость ремонта РПД ДО
	private Long repairPeriodIdList[]; //Период текущего ремонта РПД
	private Long roadwaStatusIdList[]; //Статус ПУО
	/**
	 * These three Integer fields are nullable wrappers, so auto-unboxing an unset value into an
	 * int throws NullPointerException.
	 */
	private Integer individuallyRepairPeriod; // Еще не установлен лок.законом
	private Integer individuallyCostOfRepair; // Еще не установлен лок.законом
	private Integer regulatoryCompliance; // Нормативное соответствие
	/**
	 * java.util.Date is mutable and the getter hands back the stored instance, so a caller that
	 * modifies the returned date also changes these criteria.
	 */
	private Date forecastDate; 
	/**
	 * An Integer rather than a boolean, so it has a null state when never set besides whatever
	 * values callers store.
	 */
	private Integer union; // чекбокс "Объединить найденные объекты"

	public Integer getUnion() {
		return union;
	}

	public void setUnion(Integer union) {
		this.union = union;
	}

	public Date getForecastDate() {
		return forecastDate;
	}

	public void setForecastDate(Date forecastDate) {
		this.forecastDate = forecastDate;
	}

	public Integer getRegulatoryCompliance() {
		return regulatoryCompliance;
	}

	public void setRegulatoryCompliance(Integer regulatoryCompliance) {
		this.regulatoryCompliance = regulatoryCompliance;
	}
	public Long[] getClassificationRoadsByValueIdList() {
		return classificationRoadsByValueIdList;
	}
	public void setClassificationRoadsByValueIdList(Long[] classificationRoadsByValueIdList) {
		this.classificationRoadsByValueIdList = classificationRoadsByValueIdList;
	}
	public Integer[] getRoadTypes() {
		return roadTypes;
	}
	public void setRoadTypes(Integer[] roadTypes) {
		this.roadTypes = roadTypes;
	}
	public String getTypeRoad() {
		return typeRoad;
	}
	public void setTypeRoad(String typeRoad) {
		this.typeRoad = typeRoad;
	}
	public Long[] getLotIdList() {
		return lotIdList;
	}
	public void setLotIdList(Long[] lotIdList) {
		this.lotIdList = lotIdList;
	}
	public Long[] getOperationalGroupIdList() {
		return operationalGroupIdList;
	}
	public void setOperationalGroupIdList(Long[] operationalGroupIdList) {
		this.operationalGroupIdList = operationalGroupIdList;
	}
	public Long[] getMetropolitanRegionIdList() {
		return metropolitanRegionIdList;
	}
	public void setMetropolitanRegionIdList(Long[] metropolitanRegionIdList) {
		this.metropolitanRegionIdList = metropolitanRegionIdList;
	}
	public String getInvNum() {
		return invNum;
	}
	public void setInvNum(String invNum) {
		this.invNum = invNum;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Long[] getOrganizationIdList() {
		return organizationIdList;
	}
	public void setOrganizationIdList(Long[] organizationIdList) {
		this.organizationIdList = organizationIdList;
	}
	public String getRegNum() {
		return regNum;
	}
	public void setRegNum(String regNum) {
		this.regNum = regNum;
	}
	public Long[] getCoatingTypeIdList() {
		return coatingTypeIdList;
	}
	public void setCoatingTypeIdList(Long[] coatingTypeIdList) {
		this.coatingTypeIdList = coatingTypeIdList;
	}
	public Date getDateOfLastRepairFrom() {
		return dateOfLastRepairFrom;
	}
	public void setDateOfLastRepairFrom(Date dateOfLastRepairFrom) {
		this.dateOfLastRepairFrom = dateOfLastRepairFrom;
	}
	public Date getDateOfLastRepairTo() {
		return dateOfLastRepairTo;
	}
	public void setDateOfLastRepairTo(Date dateOfLastRepairTo) {
		this.dateOfLastRepairTo = dateOfLastRepairTo;
	}
	public Long[] getRepairPeriodIdList() {
		return repairPeriodIdList;
	}
	public void setRepairPeriodIdList(Long[] repairPeriodIdList) {
		this.repairPeriodIdList = repairPeriodIdList;
	}
	public Long[] getRoadwaStatusIdList() {
		return roadwaStatusIdList;
	}
	public void setRoadwaStatusIdList(Long[] roadwaStatusIdList) {
		this.roadwaStatusIdList = roadwaStatusIdList;
	}
	public Double getCostOfRepairFrom() {
		return costOfRepairFrom;
	}
	public void setCostOfRepairFrom(Double costOfRepairFrom) {
		this.costOfRepairFrom = costOfRepairFrom;
	}
	public Double getCostOfRepairTo() {
		return costOfRepairTo;
	}
	public void setCostOfRepairTo(Double costOfRepairTo) {
		this.costOfRepairTo = costOfRepairTo;
	}
	public Integer getIndividuallyRepairPeriod() {
		return individuallyRepairPeriod;
	}
	public void setIndividuallyRepairPeriod(Integer individuallyRepairPeriod) {
		this.individuallyRepairPeriod = individuallyRepairPeriod;
	}
	public Integer getIndividuallyCostOfRepair() {
		return individuallyCostOfRepair;
	}
	public void setIndividuallyCostOfRepair(Integer individuallyCostOfRepair) {
		this.individuallyCostOfRepair = individuallyCostOfRepair;
	}
}
