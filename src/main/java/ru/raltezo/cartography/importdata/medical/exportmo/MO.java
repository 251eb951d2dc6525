/*
 * JAXB bean for one medical organization record, bound through annotated getters so each property
 * maps to an element named after it, such as code_kladr or mo_name. Every scalar value is kept as
 * a String, so population figures are not parsed or checked during binding. The coordinats
 * property nests a Coordinats list that holds the organization's points.
 */
package ru.raltezo.cartography.importdata.medical.exportmo;

import javax.xml.bind.annotation.XmlElement;

public class MO {

	/**
	 * Код кладр
	 */
	private String code_kladr;
	
	/**
	 * Название медицинской организации
	 */
	private String mo_name;

	/**
	 * Тип медицинской организации
	 */
	private String mo_type;

	/**
	 * Численность зарегистрированных жителей муницпального образования
	 */
	private String population;
	
	/**
	 * Held as text like population; no unit or number format is enforced here.
	 */
	private String population_density;

	/**
	 * Nested wrapper; when null, the coordinats element is left out on marshalling.
	 */
	private Coordinats coordinats;
	
	@XmlElement
	public String getCode_kladr() {
		return code_kladr;
	}

	public void setCode_kladr(String code_kladr) {
		this.code_kladr = code_kladr;
	}

	@XmlElement
	public String getMo_name() {
		return mo_name;
	}

	public void setMo_name(String mo_name) {
		this.mo_name = mo_name;
	}

	@XmlElement
	public String getMo_type() {
		return mo_type;
	}

	public void setMo_type(String mo_type) {
		this.mo_type = mo_type;
	}

	@XmlElement
	public String getPopulation() {
		return population;
	}

	public void setPopulation(String population) {
		this.population = population;
	}
	
	@XmlElement
	public String getPopulation_density() {
		return population_density;
	}

	public void setPopulation_density(String population_density) {
		this.population_density = population_density;
	}


	@XmlElement
	public Coordinats getCoordinats() {
		return coordinats;
	}

	public void setCoordinats(Coordinats coordinats) {
		this.coordinats = coordinats;
	}
		
}
