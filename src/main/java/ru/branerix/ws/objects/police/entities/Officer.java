/*
 * JPA entity for a police officer. It holds the name parts and two ready-made name forms, fullName
 * and fam. No setter derives one form from another, so whoever fills the entity must keep
 * lastName, firstName, midleName, fullName and fam consistent with each other.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

/**
 * Сотрудник полиции.
 */
@Entity
public class Officer extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = 1987490878593966244L;

	private String lastName;
	private String firstName;
	private String midleName;
	/**
	 * This is stored on its own and never built from the three name parts here.
	 */
	private String fullName;
	private String fam; // фамилия с инициалами

	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getMidleName() {
		return midleName;
	}
	public void setMidleName(String midleName) {
		this.midleName = midleName;
	}
	public String getFullName() {
		return fullName;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public String getFam() {
		return fam;
	}
	public void setFam(String fam) {
		this.fam = fam;
	}
}
