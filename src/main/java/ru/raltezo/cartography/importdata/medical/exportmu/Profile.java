/*
 * JAXB bean for one profile entry whose id, n_bed_total and capacity are each bound as a String
 * element through an annotated getter.
 */
package ru.raltezo.cartography.importdata.medical.exportmu;

import javax.xml.bind.annotation.XmlElement;

public class Profile {

	/**
	 * Код мед. учреждения, в состав которого входит данное подразделение
	 */
	private String id;

	/**
	 * Bed count and capacity are stored as text, so non-numeric input is accepted unchanged.
	 */
	private String n_bed_total;

	private String capacity;

	@XmlElement
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@XmlElement
	public String getN_bed_total() {
		return n_bed_total;
	}

	public void setN_bed_total(String n_bed_total) {
		this.n_bed_total = n_bed_total;
	}

	@XmlElement
	public String getCapacity() {
		return capacity;
	}

	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}
	
	
}
