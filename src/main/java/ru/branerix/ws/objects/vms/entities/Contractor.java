/*
 * JPA entity for a contractor with a name, a contact name, a phone, an inn string, and a
 * many-to-one link to a Building that other records may share.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Contractor extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 3527114667771954184L;

	private String contactName;
	private String name;
	private Building building;
	/**
	 * inn and phone are kept as free text with no format checks, so spaces or leading zeros are
	 * stored exactly as given.
	 */
	private String inn;
	private String phone;

	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	@ManyToOne
	public Building getBuilding() {
		return building;
	}
	public void setBuilding(Building building) {
		this.building = building;
	}

	public String getInn() {
		return inn;
	}
	public void setInn(String inn) {
		this.inn = inn;
	}

	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
}
