/*
 * Entity logging one piece of information received from an external system. It stores the system's
 * name, when the information arrived, an Integer type, the target object by name and id, an ident,
 * and the username and adressIP strings.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class InformationReceivedData extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3311078578849007471L;

	private String nameExtSystem;
	private Date dateInfo;
	private Integer type;
	/**
	 * nameObject and idObject identify the target as plain values, not a mapped association, so
	 * one row can refer to any kind of object and nothing checks that the object exists.
	 */
	private String nameObject;
	private Long idObject;
	private String ident;
	private String username;
	/**
	 * Stored as a String, so both IPv4 and IPv6 text forms fit.
	 */
	private String adressIP;

	public String getNameExtSystem() {
		return nameExtSystem;
	}
	public void setNameExtSystem(String nameExtSystem) {
		this.nameExtSystem = nameExtSystem;
	}

	public Date getDateInfo() {
		return dateInfo;
	}
	public void setDateInfo(Date dateInfo) {
		this.dateInfo = dateInfo;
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

	public Long getIdObject() {
		return idObject;
	}
	public void setIdObject(Long idObject) {
		this.idObject = idObject;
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
