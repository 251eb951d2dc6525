/*
 * Extends AbstractPrimaryGroupSearchCriteria with an ident, a data date range, a data type and
 * code, a file name and extension, and an Integer loadWithCurrentObject flag. Fields are null
 * until set, and the two date bounds are not checked against each other.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

public class SystemHighlyAccurateSearchCriteria extends AbstractPrimaryGroupSearchCriteria {
	/**
	 * The value callers can put in loadWithCurrentObject; since both are Integer objects, compare
	 * with LOAD_WITH_CURRENT_OBJECT.equals(loadWithCurrentObject), which gives false for a null
	 * field instead of throwing.
	 */
	public final static Integer LOAD_WITH_CURRENT_OBJECT = 1;
	
	private String ident;
	private Date dateDataFrom;
	private Date dateDataTill;
	private Integer typeData;
	private String codeData;
	private String nameFile;
	private String extFile;
	private Integer loadWithCurrentObject;  
	
	
	public String getIdent() {
		return ident;
	}
	public void setIdent(String ident) {
		this.ident = ident;
	}
	public Date getDateDataFrom() {
		return dateDataFrom;
	}
	public void setDateDataFrom(Date dateDataFrom) {
		this.dateDataFrom = dateDataFrom;
	}
	public Date getDateDataTill() {
		return dateDataTill;
	}
	public void setDateDataTill(Date dateDataTill) {
		this.dateDataTill = dateDataTill;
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
	public Integer getLoadWithCurrentObject() {
		return loadWithCurrentObject;
	}
	public void setLoadWithCurrentObject(Integer loadWithCurrentObject) {
		this.loadWithCurrentObject = loadWithCurrentObject;
	}
	
}
