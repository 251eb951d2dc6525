/*
 * Persistent record describing a data file. It holds the file name and extension separately, a
 * data date, an identifier string, an integer data type and a string data code. All are nullable
 * columns with no validation, carried between storage and callers as given.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class SystemHighlyAccurate extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -555088082454158039L;

	private String nameFile;
	private String extFile;
	private Date dateData;
	/**
	 * Free text. Nothing in this class enforces uniqueness or format.
	 */
	private String ident;
	private Integer typeData;
	private String codeData;

	public String getNameFile() {
		return nameFile;
	}
	public void setNameFile(String nameFile) {
		this.nameFile = nameFile;
	}

	public String getExtFile() {
		return extFile;
	}
	public void setExtFile(String extFile) {
		this.extFile = extFile;
	}

	public Date getDateData() {
		return dateData;
	}
	public void setDateData(Date dateData) {
		this.dateData = dateData;
	}

	public String getIdent() {
		return ident;
	}
	public void setIdent(String ident) {
		this.ident = ident;
	}

	public Integer getTypeData() {
		return typeData;
	}
	public void setTypeData(Integer typeData) {
		this.typeData = typeData;
	}

	public String getCodeData() {
		return codeData;
	}
	public void setCodeData(String codeData) {
		this.codeData = codeData;
	}
}
