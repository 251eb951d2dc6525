/*
 * Serializable value item with a Long id, a value string and a type string. It has no JPA mapping
 * and no behaviour beyond holding these three values.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class AdvancedSearchItem implements Serializable {

	/**
	 * This fixes the serialization version, so a change to it makes earlier serialized items fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1699292780496791798L;

	private Long id;
	private String value;
	private String type;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
