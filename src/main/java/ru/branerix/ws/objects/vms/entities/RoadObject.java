/*
 * JPA entity for a road object built on AbstractRoadObject, with many-to-one links to a
 * TypeRoadObject, a Contractor and a RoadWAElement, and scalar data such as length, years, grade,
 * dimensions, kmm and a point given by latp and lonp. Mapping annotations sit on getters rather
 * than fields. Its fields overlap those of RoadNetwork, but it extends AbstractRoadObject
 * directly, so it inherits none of RoadNetwork's mappings.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class RoadObject extends AbstractRoadObject {

	private static final long serialVersionUID = -1940562849000792305L;
	
	private TypeRoadObject type;
	private String name;
	private Double length;
	private Integer yearConstr;
	private Integer yearRepair;
	private String description;
	private Integer countPhoto = 0;
	private String grade;
	private String dimensions;
	private Contractor contractor;
	
	/**
	 * Links the object to a RoadWAElement through the many-to-one mapping on getRoadElement.
	 */
	private RoadWAElement roadElement;
	
	private Double kmm;
	/**
	 * standard and countPhoto start at 0 rather than null, so new instances carry 0 until set.
	 */
	private Integer standard = 0;
	
	/**
	 * latp and lonp are boxed Double, so either may be null until set.
	 */
	private Double latp;
	private Double lonp;
	

	public Integer getStandard() {
		return standard;
	}

	public void setStandard(Integer standard) {
		this.standard = standard;
	}

	public Double getLatp() {
		return latp;
	}

	
	public void setLatp(Double latp) {
		this.latp = latp;
	}

	
	public Double getLonp() {
		return lonp;
	}

	
	public void setLonp(Double lonp) {
		this.lonp = lonp;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public Double getKmm() {
		return kmm;
	}

	
	public void setKmm(Double kmm) {
		this.kmm = kmm;
	}

	
	public String getDescription() {
		return description;
	}

	
	public void setDescription(String description) {
		this.description = description;
	}

	
	public Integer getCountPhoto() {
		return countPhoto;
	}

	
	public void setCountPhoto(Integer countPhoto) {
		this.countPhoto = countPhoto;
	}

	/**
	 * The getter is named getType, so the mapped property is type, unlike typeRoadObject in
	 * RoadNetwork.
	 */
	@ManyToOne
	public TypeRoadObject getType() {
		return type;
	}

	public void setType(TypeRoadObject type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Double getLength() {
		return length;
	}

	public void setLength(Double length) {
		this.length = length;
	}
	
	public String getDimensions() {
		return dimensions;
	}

	public void setDimensions(String dimensions) {
		this.dimensions = dimensions;
	}

	public Integer getYearConstr() {
		return yearConstr;
	}

	public void setYearConstr(Integer yearConstr) {
		this.yearConstr = yearConstr;
	}

	public Integer getYearRepair() {
		return yearRepair;
	}

	public void setYearRepair(Integer yearRepair) {
		this.yearRepair = yearRepair;
	}

	@ManyToOne
	public Contractor getContractor() {
		return contractor;
	}

	public void setContractor(Contractor contractor) {
		this.contractor = contractor;
	}

	@ManyToOne
	public RoadWAElement getRoadElement() {
		return roadElement;
	}

	public void setRoadElement(RoadWAElement roadElement) {
		this.roadElement = roadElement;
	}

}
