package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable row for displaying a road. It can nest its own sub-roads through subRoads, so the
 * serialized graph can be several levels deep.
 */
public class RoadWAUI implements Serializable{

	/**
	 * Fixed serialVersionUID. Changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 4530916739352491071L;

	/**
	 * Explicit no-arg constructor. Serialization frameworks and bean tools create instances
	 * through it and then fill fields with setters.
	 */
	public RoadWAUI() {
	}
	
	private Long id;
	private String name;
	/**
	 * Both type and typeRoad are kept, and each is set independently. Neither is derived from the
	 * other.
	 */
	private String type;
	private Integer roadType;
	private String typeRoad; // РПДГ / РТР / РПДВ
	private String lotName; // Лот
	private Long lotId; // ИД Лота 
	/**
	 * length is the extent within the area's boundaries, while roadLength is the whole road's
	 * length in km. The two fields are not interchangeable.
	 */
	private Double length; // Протяженность в границах
    private Double readWidth; // Расчетная ширина покрытия, м
	private String operationalGroup; // Оперативная группа
	private Integer color; // цвет
	// доп поля для данных по административной страуктуру 
	private String metropolitanRegion; // столица или регион
	// доп поля  для данных по страуктуре ПУО
	private String invNum;  //  инвентарный номер 
	// доп поля  Общая длина автомобильной дороги в км 
	private Double roadLength;
	private String description;  //  Описание
	// доп поля  название подрядчика
	private String organizationName;
	// Наименование основной группы
	private String primaryGroupName;
	// Подучастки
	private List<RoadWAUI> subRoads;
	// Типы подучастков
	private String watchAreaTypes;
	// Типы Дорог выбранного Лота +Расположение
	private String typeRoads;
	// количество подучастков по дороге
	private Integer countSubRoads;
	// список оперативных групп по всем км одной дороги
	private String operationalKMList;
	// наименование км 
	private String namekm;

	
	public String getNamekm() {
		return namekm;
	}
	public void setNamekm(String namekm) {
		this.namekm = namekm;
	}
	public List<RoadWAUI> getSubRoads() {
		return subRoads;
	}
	public void setSubRoads(List<RoadWAUI> subRoads) {
		this.subRoads = subRoads;
	}
	public String getWatchAreaTypes() {
		return watchAreaTypes;
	}
	public void setWatchAreaTypes(String watchAreaTypes) {
		this.watchAreaTypes = watchAreaTypes;
	}
	public String getTypeRoads() {
		return typeRoads;
	}
	public void setTypeRoads(String typeRoads) {
		this.typeRoads = typeRoads;
	}
	public Integer getCountSubRoads() {
		return countSubRoads;
	}
	public void setCountSubRoads(Integer countSubRoads) {
		this.countSubRoads = countSubRoads;
	}
	public String getOperationalKMList() {
		return operationalKMList;
	}
	public void setOperationalKMList(String operationalKMList) {
		this.operationalKMList = operationalKMList;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Integer getRoadType() {
		return roadType;
	}
	public void setRoadType(Integer roadType) {
		this.roadType = roadType;
	}
	public String getPrimaryGroupName() {
		return primaryGroupName;
	}
	public void setPrimaryGroupName(String primaryGroupName) {
		this.primaryGroupName = primaryGroupName;
	}
	public String getTypeRoad() {
		return typeRoad;
	}
	public void setTypeRoad(String typeRoad) {
		this.typeRoad = typeRoad;
	}
	public String getLotName() {
		return lotName;
	}
	public void setLotName(String lotName) {
		this.lotName = lotName;
	}
	public Long getLotId() {
		return lotId;
	}
	public void setLotId(Long lotId) {
		this.lotId = lotId;
	}
	public Double getLength() {
		return length;
	}
	public void setLength(Double length) {
		this.length = length;
	}
	public Double getReadWidth() {
		return readWidth;
	}
	public void setReadWidth(Double readWidth) {
		this.readWidth = readWidth;
	}
	public String getOperationalGroup() {
		return operationalGroup;
	}
	public void setOperationalGroup(String operationalGroup) {
		this.operationalGroup = operationalGroup;
	}
	public Integer getColor() {
		return color;
	}
	public void setColor(Integer color) {
		this.color = color;
	}
	/**
	 * @return the metropolitanRegion
	 */
	public String getMetropolitanRegion() {
		return metropolitanRegion;
	}
	/**
	 * @param metropolitanRegion the metropolitanRegion to set
	 */
	public void setMetropolitanRegion(String metropolitanRegion) {
		this.metropolitanRegion = metropolitanRegion;
	}
	/**
	 * @return the invNum
	 */
	public String getInvNum() {
		return invNum;
	}
	/**
	 * @param invNum the invNum to set
	 */
	public void setInvNum(String invNum) {
		this.invNum = invNum;
	}
	/**
	 * @return the roadLength
	 */
	public Double getRoadLength() {
		return roadLength;
	}
	/**
	 * @param roadLength the roadLength to set
	 */
	public void setRoadLength(Double roadLength) {
		this.roadLength = roadLength;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the organizationName
	 */
	public String getOrganizationName() {
		return organizationName;
	}
	/**
	 * @param organizationName the organizationName to set
	 */
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
	/**
	 * Prints only id and name, so logging a row never walks subRoads or the other fields.
	 */
	@Override
	public String toString() {
		return new StringBuilder("RoadWA ")
			.append("{id = ").append(id)
			.append(", name=").append(name)
			.append("}").toString();
	}
}
