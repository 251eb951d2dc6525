/*
 * JPA entity that ties a territorial order, held only as a numeric id, to a road and a road
 * element, and stores the section length and contract price. The annotations sit on getters, so
 * the provider uses property access: each getter/setter pair without @Transient becomes a column,
 * and the two geometry strings live only in memory. The identifier is generated when the entity is
 * persisted.
 */
package ru.branerix.ws.objects.vms.entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

/**
 * Обслуживаемые объекты для мероприятий, попадающих под территориальный заказ
 */
@Entity
public class TerritorialOrderObject implements Serializable {
	private static final long serialVersionUID = 8026604381974191486L;
	private Long id;
	/**
	 * Plain numeric column, not a relation. No join to the order entity is made here, so nothing
	 * in this class checks that the id exists.
	 */
	private Long territorialOrderId;
	private RoadWA road; 
	private RoadWAElement roadElement;
	private String geomRoadSection;
	private String geomRoadSectionGJ;
	private Double lengthSection;
	private Double contractPrice;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getTerritorialOrderId() {
		return territorialOrderId;
	}
	public void setTerritorialOrderId(Long territorialOrderId) {
		this.territorialOrderId = territorialOrderId;
	}

	@ManyToOne
	public RoadWA getRoad() {
		return road;
	}
	public void setRoad(RoadWA road) {
		this.road = road;
	}
	@ManyToOne
	public RoadWAElement getRoadElement() {
		return roadElement;
	}
	public void setRoadElement(RoadWAElement roadElement) {
		this.roadElement = roadElement;
	}
	/**
	 * Excluded from mapping, as is the GJ variant below. After loading, both stay null unless the
	 * code that reads the entity sets them.
	 */
	@Transient
	public String getGeomRoadSection() {
		return geomRoadSection;
	}
	public void setGeomRoadSection(String geomRoadSection) {
		this.geomRoadSection = geomRoadSection;
	}
	@Transient
	public String getGeomRoadSectionGJ() {
		return geomRoadSectionGJ;
	}
	public void setGeomRoadSectionGJ(String geomRoadSectionGJ) {
		this.geomRoadSectionGJ = geomRoadSectionGJ;
	}
	public Double getLengthSection() {
		return lengthSection;
	}
	public void setLengthSection(Double lengthSection) {
		this.lengthSection = lengthSection;
	}
	public Double getContractPrice() {
		return contractPrice;
	}
	public void setContractPrice(Double contractPrice) {
		this.contractPrice = contractPrice;
	}
	@Override
	public String toString() {
		// Prints only the two ids, so building the string never reaches into the road or element
		// objects.
		return new StringBuilder("TerritorialOrderObject [id=").append(id).append(", territorialOrderId=")
				.append(territorialOrderId).append("]").toString();
	}
}
