/*
 * JPA entity that describes one field belonging to an ObjectsAdditionalFields owner: an order
 * number npp, a required value, a field name, a title and a type name.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class AdditionalFields extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1204268192302815626L;

	/**
	 * A plain Integer, with no uniqueness or gaps enforced here.
	 */
	private Integer npp;
	/**
	 * Many-to-one, so several AdditionalFields rows may point at the same ObjectsAdditionalFields.
	 */
	private ObjectsAdditionalFields object;
	/**
	 * An Integer rather than a boolean, so it can hold null or numbers other than zero and one.
	 */
	private Integer required;
	private String fieldName;
	private String title;
	private String typeName;

	public Integer getNpp() {
		return npp;
	}
	public void setNpp(Integer npp) {
		this.npp = npp;
	}

	@ManyToOne
	public ObjectsAdditionalFields getObject() {
		return object;
	}
	public void setObject(ObjectsAdditionalFields object) {
		this.object = object;
	}

	public Integer getRequired() {
		return required;
	}
	public void setRequired(Integer required) {
		this.required = required;
	}

	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
