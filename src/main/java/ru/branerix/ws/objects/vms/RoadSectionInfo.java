/*
 * Serializable description of one road section: ids, territorial order name, year, two geometry
 * strings, length and kilometre positions, and the type, name and icon name of a linked object.
 * Each field is stored as given, and no getter computes anything.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class RoadSectionInfo implements Serializable {
	
	/**
	 * This value is fixed by hand, so serialized instances stay readable as long as the field
	 * layout stays compatible with it.
	 */
	private static final long serialVersionUID = 893006062777414868L;
	
	private Long id;
	private Long territorialOrderId;
	/**
	 * Stored separately from territorialOrderId, not looked up from it, so callers must set both.
	 */
	private String nameTO;
	private Integer year;
	/**
	 * geom and geomGJ are two separate strings; setting one does not change or derive the other.
	 */
	private String geom;
	private String geomGJ;
	/**
	 * lengthSection is held apart from startKm and endKm, and nothing recomputes it as endKm minus
	 * startKm, so callers must keep the three consistent.
	 */
	private Double lengthSection;
	private Double startKm;
	private Double endKm;
	/**
	 * objectId, type, name and nameIcon describe the linked object and are set independently of
	 * the section id.
	 */
	private Long objectId;
	private String type;
	private String name;
	private String nameIcon;
	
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
	
	public Integer getYear() {
		return year;
	}

	public void setYear(Integer year) {
		this.year = year;
	}

	public String getGeom() {
		return geom;
	}

	public void setGeom(String geom) {
		this.geom = geom;
	}

	public String getGeomGJ() {
		return geomGJ;
	}

	public void setGeomGJ(String geomGJ) {
		this.geomGJ = geomGJ;
	}

	public Double getLengthSection() {
		return lengthSection;
	}

	public void setLengthSection(Double lengthSection) {
		this.lengthSection = lengthSection;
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

	public Long getObjectId() {
		return objectId;
	}

	public void setObjectId(Long objectId) {
		this.objectId = objectId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameIcon() {
		return nameIcon;
	}

	public void setNameIcon(String nameIcon) {
		this.nameIcon = nameIcon;
	}

	public String getNameTO() {
		return nameTO;
	}

	public void setNameTO(String nameTO) {
		this.nameTO = nameTO;
	}	
}
