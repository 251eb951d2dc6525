/*
 * JAXB bean for one medical institution, exposing each field through an @XmlElement getter so
 * element names follow the property names, for example mu_priznak. Scalar data, including the oms,
 * inn and ogrn values, stays as plain Strings with no parsing or validation. Two nested objects
 * extend the record: filial, a Filial, and profiles, a Profiles wrapper, each bound as its own
 * child element.
 */
package ru.raltezo.cartography.importdata.medical.exportmu;

import javax.xml.bind.annotation.XmlElement;

public class Mu {

	/**
	 * Код кладр
	 */
	private String code_kladr;

	/**
	 * Название мед. учреждения
	 */
	private String mu_name;

	/**
	 * Код принадлежности к мед. учреждению
	 */
	private String mu_type;

	/**
	 * Уровень медицинской помощи
	 */
	private String mu_level;

	/**
	 * Признак филиала "да" или "нет"
	 */
	private String mu_priznak;

	/**
	 * Адрес мед. учреждения
	 */
	private String address;
	
	/**
	 * These three values are kept verbatim as text, so leading zeros or formatting from the source
	 * survive binding.
	 */
	private String oms;
	private String inn;
	private String ogrn;
	/**
	 * Child elements: a null reference is omitted when marshalling, and it stays null after
	 * unmarshalling if the element is absent.
	 */
	private Filial filial;
	private Profiles profiles;
	
	@XmlElement
	public String getCode_kladr() {
		return code_kladr;
	}
	public void setCode_kladr(String code_kladr) {
		this.code_kladr = code_kladr;
	}
	@XmlElement
	public String getMu_name() {
		return mu_name;
	}
	public void setMu_name(String mu_name) {
		this.mu_name = mu_name;
	}
	@XmlElement
	public String getMu_type() {
		return mu_type;
	}
	public void setMu_type(String mu_type) {
		this.mu_type = mu_type;
	}
	@XmlElement
	public String getMu_level() {
		return mu_level;
	}
	public void setMu_level(String mu_level) {
		this.mu_level = mu_level;
	}
	@XmlElement
	public String getMu_priznak() {
		return mu_priznak;
	}
	public void setMu_priznak(String mu_priznak) {
		this.mu_priznak = mu_priznak;
	}
	
	@XmlElement
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	@XmlElement
	public String getOms() {
		return oms;
	}
	public void setOms(String oms) {
		this.oms = oms;
	}

	@XmlElement
	public String getInn() {
		return inn;
	}
	public void setInn(String inn) {
		this.inn = inn;
	}
	@XmlElement
	public String getOgrn() {
		return ogrn;
	}
	public void setOgrn(String ogrn) {
		this.ogrn = ogrn;
	}
	
	@XmlElement
	public Filial getFilial() {
		return filial;
	}
	public void setFilial(Filial filial) {
		this.filial = filial;
	}
	@XmlElement
	public Profiles getProfiles() {
		return profiles;
	}
	public void setProfiles(Profiles profiles) {
		this.profiles = profiles;
	}
	
	
}
