/*
 * Mapped superclass whose getter-level mappings are inherited into the tables of its entity
 * subclasses, with no table of its own. It adds to AbstractRoadObject a many-to-one link to a
 * TypeRoadObject plus name, code, construction and repair years, description, a compliance value
 * and a photo count.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class RoadNetwork extends AbstractRoadObject {

	private static final long serialVersionUID = 1701346956946828405L;

	private TypeRoadObject typeRoadObject;
	private String name;
	private String code;
	/**
	 * Boxed Integer, so a year may be null until set.
	 */
	private Integer yearConstr;
	private Integer yearRepair;
	private String description;
	private Integer compliance;
	/**
	 * Starts at 0 instead of null, so a subclass row stores 0 unless a caller sets it.
	 */
	private Integer countPhoto = 0;
	
	
	@ManyToOne
	public TypeRoadObject getTypeRoadObject() {
		return typeRoadObject;
	}
	public void setTypeRoadObject(TypeRoadObject typeRoadObject) {
		this.typeRoadObject = typeRoadObject;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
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
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Integer getCompliance() {
		return compliance;
	}
	public void setCompliance(Integer compliance) {
		this.compliance = compliance;
	}
	public Integer getCountPhoto() {
		return countPhoto;
	}
	public void setCountPhoto(Integer countPhoto) {
		this.countPhoto = countPhoto;
	}

}
