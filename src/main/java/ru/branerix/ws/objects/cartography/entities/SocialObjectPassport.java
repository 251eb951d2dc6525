/*
 * Holds the passport of a social infrastructure object as a JPA entity extending ObjectPassport.
 * Names, dates, areas, free-text conclusions and integer flags map to columns, and each directory
 * reference maps as a many-to-one link. Every array-valued property is marked transient, so the
 * mapping leaves it out and it holds only what a caller sets. All mapping annotations in this
 * class sit on the getters, so a new one belongs there too. Each setter stores its argument as
 * given, with no checks and no copy of arrays.
 */
package ru.branerix.ws.objects.cartography.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

/**
 * Паспорт объекта социальной инфраструктуры
 */
@Entity
public class SocialObjectPassport extends ObjectPassport
{
	private static final long			serialVersionUID	= 4485240143532968196L;

	private ActivityCategory			category;
	/**
	 * Free-text licence details; the getter widens its column to 6000 characters, where an
	 * unannotated string column gets JPA's default of 255.
	 */
	private String						licence;
	/**
	 * Transient, so it is not read from or written to this entity's table; it stays null until
	 * setServicesAmounts is called.
	 */
	private DeliveredServicesAmount[]	servicesAmounts;
	private String						bossName;
	private String						bossPossition;
	/**
	 * Boxed Doubles, so an area left unfilled stays null rather than 0.0; area1 is the building
	 * area in square metres, area2 and area3 are further areas.
	 */
	private Double						area1;
	private Double						area2;
	private Double						area3;
	/**
	 * Both dates may be null, and no code orders repairsDate against majorRepairsDate.
	 */
	private Date						repairsDate;
	private Date						majorRepairsDate;
	/**
	 * These three directory references and crossingKind are separate many-to-one links; each may
	 * be null, and none depends on another.
	 */
	private ObjectUsingReason			usingReason;
	private ObjectLocationArea			locationArea;
	private ServicesProvisionForm		provisionForm;
	/**
	 * statuses and inspectionResults both hold AvailabilityStatus arrays but are separate
	 * properties, each transient, so setting one never changes the other.
	 */
	private AvailabilityStatus[]		statuses;
	private PeoplingAge[]				peoplingAges;
	private DisabledPersonKind[]		personKinds;
	/**
	 * The flags in this class are boxed Integers, not booleans, so each can also be null; the
	 * class itself sets no allowed values for them.
	 */
	private Integer						rehabilitationFlag;
	private String						route;
	private String						transportInfo;
	/**
	 * distanceToStop is in metres and timeToStopInMin in minutes; nothing derives one from the
	 * other, so both must be set on their own.
	 */
	private Double						distanceToStop;
	private Integer						timeToStopInMin;
	private Integer						pedestrianAreaFlag;
	private CrossingKind				crossingKind;
	/**
	 * verticalDrop is free text for the kerb ramp height, while verticalDropFlag is the separate
	 * integer flag for whether ramps exist.
	 */
	private String						verticalDrop;
	private Integer						verticalDropFlag;
	/**
	 * Long conclusion text; its getter widens the column to 6000 characters.
	 */
	private String						conclusion;
	/**
	 * No check keeps jobPeriodFrom before jobPeriodTill, and either may be null.
	 */
	private Date						jobPeriodFrom;
	private Date						jobPeriodTill;
	private String						jobByDocument;
	private String						jobApplyingConclusion;
	private String						agreementBy;
	private String						assigneeConclusion;
	/**
	 * placedOnMapWhen holds the date and placedOnMap the free-text place where the scheme was put
	 * on the map.
	 */
	private Date						placedOnMapWhen;
	private String						placedOnMap;
	private String						formNumber;
	private Date						formDate;
	private String						inspectionCertNumber;
	private Date						inspectionCertDate;
	private String						commissionConclusionNumber;
	private Date						commissionConclusionDate;
	private Integer						invalidFlag;

	/**
	 * Separate from inspectionCertDate, although both are documented as the inspection date; each
	 * has its own property and column.
	 */
	private Date						inspectionDate;
	private AvailabilityStatus[]		inspectionResults;

	/**
	 * Many-to-one link to ObjectPathInform, declared on getPathInform.
	 */
	private ObjectPathInform			pathInform;

	/**
	 * @return Категория деятельности
	 */
	@ManyToOne
	public ActivityCategory getCategory()
	{
		return this.category;
	}

	public void setCategory(ActivityCategory category)
	{
		this.category = category;
	}

	/**
	 * @return Реквизиты лицензии
	 */
	@Column(length = 6000)
	public String getLicence()
	{
		return this.licence;
	}

	public void setLicence(String licence)
	{
		this.licence = licence;
	}

	/**
	 * @return Ф. И. О. руководителя организации
	 */
	public String getBossName()
	{
		return this.bossName;
	}

	public void setBossName(String bossName)
	{
		this.bossName = bossName;
	}

	/**
	 * @return Должность руководителя организации
	 */
	public String getBossPossition()
	{
		return this.bossPossition;
	}

	public void setBossPossition(String bossPossition)
	{
		this.bossPossition = bossPossition;
	}

	/**
	 * @return Количество предоставляемых услуг
	 */
	@Transient
	public DeliveredServicesAmount[] getServicesAmounts()
	{
		return this.servicesAmounts;
	}

	/**
	 * The array is kept by reference, so later changes the caller makes to its elements show
	 * through getServicesAmounts.
	 */
	public void setServicesAmounts(
			final DeliveredServicesAmount[] servicesAmounts)
	{
		this.servicesAmounts = servicesAmounts;
	}

	/**
	 * @return Площадь здания (кв.м)
	 */
	public Double getArea1()
	{
		return this.area1;
	}

	public void setArea1(Double area1)
	{
		this.area1 = area1;
	}

	/**
	 * @return Иная площадь здания (кв.м)
	 */
	public Double getArea2()
	{
		return this.area2;
	}

	public void setArea2(Double area2)
	{
		this.area2 = area2;
	}

	/**
	 * @return Иная площадь здания (кв.м)
	 */
	public Double getArea3()
	{
		return this.area3;
	}

	public void setArea3(Double area3)
	{
		this.area3 = area3;
	}

	/**
	 * @return Дата ввода в эксплуатацию
	 */
	public Date getRepairsDate()
	{
		return this.repairsDate;
	}

	public void setRepairsDate(Date repairsDate)
	{
		this.repairsDate = repairsDate;
	}

	/**
	 * @return Дата последнего капитального ремонта
	 */
	public Date getMajorRepairsDate()
	{
		return this.majorRepairsDate;
	}

	public void setMajorRepairsDate(Date majorRepairsDate)
	{
		this.majorRepairsDate = majorRepairsDate;
	}

	/**
	 * @return Использование объекта
	 */
	@ManyToOne
	public ObjectUsingReason getUsingReason()
	{
		return this.usingReason;
	}

	public void setUsingReason(ObjectUsingReason usingReason)
	{
		this.usingReason = usingReason;
	}

	/**
	 * @return Территориальное размещение объекта
	 */
	@ManyToOne
	public ObjectLocationArea getLocationArea()
	{
		return this.locationArea;
	}

	public void setLocationArea(ObjectLocationArea locationArea)
	{
		this.locationArea = locationArea;
	}

	/**
	 * @return Форма обслуживания
	 */
	@ManyToOne
	public ServicesProvisionForm getProvisionForm()
	{
		return this.provisionForm;
	}

	public void setProvisionForm(ServicesProvisionForm provisionForm)
	{
		this.provisionForm = provisionForm;
	}

	/**
	 * @return Возрастные группы обслуживаемого населения
	 */
	@Transient
	public PeoplingAge[] getPeoplingAges()
	{
		return this.peoplingAges;
	}
	
	/**
	 * Like the other array setters, this stores the caller's array itself; passing null clears the
	 * property.
	 */
	public void setPeoplingAges(PeoplingAge[] peoplingAges)
	{
		this.peoplingAges = peoplingAges;
	}
	
	/**
	 * @return Вид категории людей с инвалидностью
	 */
	@Transient
	public DisabledPersonKind[] getPersonKinds()
	{
		return this.personKinds;
	}

	public void setPersonKinds(DisabledPersonKind[] personKinds)
	{
		this.personKinds = personKinds;
	}

	/**
	 * @return Реабилитация может быть обеспечена на дому
	 */
	public Integer getRehabilitationFlag()
	{
		return this.rehabilitationFlag;
	}

	public void setRehabilitationFlag(Integer rehabilitationFlag)
	{
		this.rehabilitationFlag = rehabilitationFlag;
	}

	/**
	 * @return Созданный маршрут
	 */
	public String getRoute()
	{
		return this.route;
	}

	public void setRoute(String route)
	{
		this.route = route;
	}

	/**
	 * @return Информация о радиусе обслуживания – транспортных услугах
	 */
	public String getTransportInfo()
	{
		return this.transportInfo;
	}

	public void setTransportInfo(String transportInfo)
	{
		this.transportInfo = transportInfo;
	}

	/**
	 * @return Расстояние до остановки транспорта, м
	 */
	public Double getDistanceToStop()
	{
		return this.distanceToStop;
	}

	public void setDistanceToStop(Double distanceToStop)
	{
		this.distanceToStop = distanceToStop;
	}

	/**
	 * @return Время движения пешком до остановки транспорта, мин
	 */
	public Integer getTimeToStopInMin()
	{
		return this.timeToStopInMin;
	}

	public void setTimeToStopInMin(Integer timeToStopInMin)
	{
		this.timeToStopInMin = timeToStopInMin;
	}

	/**
	 * @return Наличие ремонта на прилегающей территории
	 */
	public Integer getPedestrianAreaFlag()
	{
		return this.pedestrianAreaFlag;
	}

	public void setPedestrianAreaFlag(Integer pedestrianAreaFlag)
	{
		this.pedestrianAreaFlag = pedestrianAreaFlag;
	}

	/**
	 * @return Вид пешеходного перехода
	 */
	@ManyToOne
	public CrossingKind getCrossingKind()
	{
		return this.crossingKind;
	}

	public void setCrossingKind(CrossingKind crossingKind)
	{
		this.crossingKind = crossingKind;
	}

	/**
	 * @return Высота бордюрного съезда
	 */
	public String getVerticalDrop()
	{
		return this.verticalDrop;
	}

	public void setVerticalDrop(String verticalDrop)
	{
		this.verticalDrop = verticalDrop;
	}

	/**
	 * @return Наличие съездов с тротуара
	 */
	public Integer getVerticalDropFlag()
	{
		return this.verticalDropFlag;
	}

	public void setVerticalDropFlag(Integer verticalDropFlag)
	{
		this.verticalDropFlag = verticalDropFlag;
	}

	/**
	 * @return Заключение об уровне доступности
	 */
	@Column(length = 6000)
	public String getConclusion()
	{
		return this.conclusion;
	}

	public void setConclusion(String conclusion)
	{
		this.conclusion = conclusion;
	}

	/**
	 * @return Проведение работ данных с
	 */
	public Date getJobPeriodFrom()
	{
		return this.jobPeriodFrom;
	}

	public void setJobPeriodFrom(Date jobPeriodFrom)
	{
		this.jobPeriodFrom = jobPeriodFrom;
	}

	/**
	 * @return Проведение работ данных по
	 */
	public Date getJobPeriodTill()
	{
		return this.jobPeriodTill;
	}

	public void setJobPeriodTill(Date jobPeriodTill)
	{
		this.jobPeriodTill = jobPeriodTill;
	}

	/**
	 * @return Проведение работ в соответствии с сформированным перечнем
	 */
	@Column(length = 2000)
	public String getJobByDocument()
	{
		return this.jobByDocument;
	}

	public void setJobByDocument(String jobByDocument)
	{
		this.jobByDocument = jobByDocument;
	}

	/**
	 * @return Перечень объектов и услуг. Набор параметров
	 */
	@Transient
	public AvailabilityStatus[] getStatuses()
	{
		return this.statuses;
	}

	public void setStatuses(AvailabilityStatus[] statuses)
	{
		this.statuses = statuses;
	}

	/**
	 * @return Заключение о применении управленческих решений
	 */
	@Column(length = 2000)
	public String getJobApplyingConclusion()
	{
		return this.jobApplyingConclusion;
	}

	public void setJobApplyingConclusion(String jobApplyingConclusion)
	{
		this.jobApplyingConclusion = jobApplyingConclusion;
	}

	/**
	 * @return Схема размещена на карте/Согласовано
	 */
	public String getAgreementBy()
	{
		return this.agreementBy;
	}

	public void setAgreementBy(String agreementBy)
	{
		this.agreementBy = agreementBy;
	}

	/**
	 * @return Заключение согласительной комиссии
	 */
	@Column(length = 2000)
	public String getAssigneeConclusion()
	{
		return this.assigneeConclusion;
	}

	public void setAssigneeConclusion(String assigneeConclusion)
	{
		this.assigneeConclusion = assigneeConclusion;
	}

	/**
	 * @return Схема размещена на карте когда
	 */
	public Date getPlacedOnMapWhen()
	{
		return this.placedOnMapWhen;
	}

	public void setPlacedOnMapWhen(Date placedOnMapWhen)
	{
		this.placedOnMapWhen = placedOnMapWhen;
	}

	/**
	 * @return Схема размещена на карте где
	 */
	public String getPlacedOnMap()
	{
		return this.placedOnMap;
	}

	public void setPlacedOnMap(String placedOnMap)
	{
		this.placedOnMap = placedOnMap;
	}

	/**
	 * @return Номер анкеты
	 */
	public String getFormNumber()
	{
		return this.formNumber;
	}

	public void setFormNumber(String formNumber)
	{
		this.formNumber = formNumber;
	}

	/**
	 * @return Дата формирования анкеты
	 */
	public Date getFormDate()
	{
		return this.formDate;
	}

	public void setFormDate(Date formDate)
	{
		this.formDate = formDate;
	}

	/**
	 * @return Номер акта обследования
	 */
	public String getInspectionCertNumber()
	{
		return this.inspectionCertNumber;
	}

	public void setInspectionCertNumber(String inspectionCertNumber)
	{
		this.inspectionCertNumber = inspectionCertNumber;
	}

	/**
	 * @return Дата обследования
	 */
	public Date getInspectionCertDate()
	{
		return this.inspectionCertDate;
	}

	public void setInspectionCertDate(Date inspectionCertDate)
	{
		this.inspectionCertDate = inspectionCertDate;
	}

	/**
	 * @return Номер заключения комиссии*
	 */
	public String getCommissionConclusionNumber()
	{
		return this.commissionConclusionNumber;
	}

	public void setCommissionConclusionNumber(String commissionConclusionNumber)
	{
		this.commissionConclusionNumber = commissionConclusionNumber;
	}

	/**
	 * @return Дата заключения комиссии*
	 */
	public Date getCommissionConclusionDate()
	{
		return this.commissionConclusionDate;
	}

	public void setCommissionConclusionDate(Date commissionConclusionDate)
	{
		this.commissionConclusionDate = commissionConclusionDate;
	}

	/**
	 * @return Формировать маршрут без учета инвалидных качек
	 */
	public Integer getInvalidFlag()
	{
		return this.invalidFlag;
	}

	public void setInvalidFlag(Integer invalidFlag)
	{
		this.invalidFlag = invalidFlag;
	}

	/**
	 * @return Дата обследования
	 */
	public Date getInspectionDate()
	{
		return this.inspectionDate;
	}

	public void setInspectionDate(Date inspectionDate)
	{
		this.inspectionDate = inspectionDate;
	}

	/**
	 * @return Перечень объектов и услуг
	 */
	@Transient
	public AvailabilityStatus[] getInspectionResults()
	{
		return this.inspectionResults;
	}

	public void setInspectionResults(AvailabilityStatus[] inspectionResults)
	{
		this.inspectionResults = inspectionResults;
	}

	@ManyToOne
	public ObjectPathInform getPathInform()
	{
		return this.pathInform;
	}

	/**
	 * The parameter name differs from the field, but the value is stored in pathInform, which
	 * getPathInform returns.
	 */
	public void setPathInform(ObjectPathInform pathImform)
	{
		this.pathInform = pathImform;
	}
}
