/*
 * JPA entity extending AbstractRoadObject with a many-to-one type, a large JSON text column and
 * two in-memory geometry strings. The annotations on getters give property access, so here only
 * the type relation and jsonvalue reach the table.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

/**
 * Объект организации дорожного движения
 */
@Entity
public class TrafficObject extends AbstractRoadObject {

	private static final long serialVersionUID = 206095312953523119L;
	private TypeTrafficObject type;
	private String geomRoadSection;
	private String geomRoadSectionGJ;
	private String jsonvalue; 

	@ManyToOne
	public TypeTrafficObject getType() {
		return type;
	}
	public void setType(TypeTrafficObject type) {
		this.type = type;
	}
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
	/**
	 * This length sets the column size in generated schemas; 409600 characters leave room for
	 * large JSON payloads.
	 */
	@Column(length = 409600)
	public String getJsonvalue() {
		return jsonvalue;
	}
	public void setJsonvalue(String jsonvalue) {
		this.jsonvalue = jsonvalue;
	} 
	
}
