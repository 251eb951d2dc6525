/*
 * Search criteria for records of information received from external systems, adding to the
 * primary-group criteria a system name, an info date window, a type code, object name and id list,
 * an identifier, a user name and an IP address string. Every field starts null and each setter
 * stores its argument unchecked.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

public class InformationReceivedDataSearchCriteria extends AbstractPrimaryGroupSearchCriteria {
	private String nameExtSystem;
	private Date dateInfoFrom;
	private Date dateInfoTill;
	/**
	 * type is a boxed Integer, so it can stay null; no set of allowed values is defined here.
	 */
	private Integer type;
	private String nameObject;
	private Long[] idObjectList;
	private String ident;
	private String username;
	/**
	 * The address is a plain string with no format check.
	 */
	private String adressIP;
	
	public InformationReceivedDataSearchCriteria() {
	}

	public String getNameExtSystem() {
		return nameExtSystem;
	}
	public void setNameExtSystem(String nameExtSystem) {
		this.nameExtSystem = nameExtSystem;
	}

	public Date getDateInfoFrom() {
		return dateInfoFrom;
	}
	public void setDateInfoFrom(Date dateInfoFrom) {
		this.dateInfoFrom = dateInfoFrom;
	}

	public Date getDateInfoTill() {
		return dateInfoTill;
	}
	public void setDateInfoTill(Date dateInfoTill) {
		this.dateInfoTill = dateInfoTill;
	}

	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}

	public String getNameObject() {
		return nameObject;
	}
	public void setNameObject(String nameObject) {
		this.nameObject = nameObject;
	}

	public Long[] getIdObjectList() {
		return idObjectList;
	}
	public void setIdObjectList(Long[] idObjectList) {
		this.idObjectList = idObjectList;
	}

	public String getIdent() {
		return ident;
	}
	public void setIdent(String ident) {
		this.ident = ident;
	}

	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}

	public String getAdressIP() {
		return adressIP;
	}
	public void setAdressIP(String adressIP) {
		this.adressIP = adressIP;
	}
}
