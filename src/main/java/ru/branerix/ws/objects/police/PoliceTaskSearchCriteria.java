/*
 * Gathers optional filters for searching tasks: a date the task must be active on, lists of type,
 * executor, incident and vehicle ids, an external id and code, a registration number, a source, a
 * type description and a quick-search string. It extends AbstractPrimaryGroupSearchCriteria and
 * only stores what callers set. Every field begins null, and no setter checks or converts its
 * argument.
 */
package ru.branerix.ws.objects.police;

import java.util.Date;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

/**
 * Критерий поиска заданий
 */
public class PoliceTaskSearchCriteria extends AbstractPrimaryGroupSearchCriteria {
	
	private Date activeOnDate;       // Дата нахождения задания в доступном состоянии
	/**
	 * The four Long[] lists are kept by reference, not copied, so a caller who reuses and edits an
	 * array changes the criteria it already passed in.
	 */
	private Long[] typeIdList;       // Тип или несколько типов задания
	private Long[] execIdList;       // Исполнитель
	private Long[] incidentIdLIst;   // Связаное событие
	/**
	 * Integer rather than boolean, so it can stay null as well as hold a value; the accepted codes
	 * are not defined in this class.
	 */
	private Integer itIncident;      // Имеет связанное происшествие
	private String source;           // регистратор задания 
	private String typeDescription;  // описание типа задания 
	
	private String externalId;		 // ID задания в ОВД
	private String externalCode;	 // № задания в ОВД
	
	private Long[] transportIdList;  // Список ТС, которым выдавалось задание
	private String  regnum;          // Гос номер ТС
	
	
	public Long[] getTransportIdList() {
		return transportIdList;
	}
	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}
	
	public String getRegnum() {
		return regnum;
	}
	public void setRegnum(String regnum) {
		this.regnum = regnum;
	}
	
	
	
	public String getExternalId() {
		return externalId;
	}
	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}
	public String getExternalCode() {
		return externalCode;
	}
	public void setExternalCode(String externalCode) {
		this.externalCode = externalCode;
	}
	
	public String getTypeDescription() {
		return typeDescription;
	}
	public void setTypeDescription(String typeDescription) {
		this.typeDescription = typeDescription;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public Integer getItIncident() {
		return itIncident;
	}
	public void setItIncident(Integer itIncident) {
		this.itIncident = itIncident;
	}
	public Date getActiveOnDate() {
		return activeOnDate;
	}
	public void setActiveOnDate(Date activeOnDate) {
		this.activeOnDate = activeOnDate;
	}
	public Long[] getTypeIdList() {
		return typeIdList;
	}
	public void setTypeIdList(Long[] typeIdList) {
		this.typeIdList = typeIdList;
	}
	public Long[] getExecIdList() {
		return execIdList;
	}
	public void setExecIdList(Long[] execIdList) {
		this.execIdList = execIdList;
	}
	public Long[] getIncidentIdLIst() {
		return incidentIdLIst;
	}
	public void setIncidentIdLIst(Long[] incidentIdLIst) {
		this.incidentIdLIst = incidentIdLIst;
	}

	/**
	 * Declared after the other accessors but behaves like them: a plain stored string with no
	 * trimming or case change.
	 */
	private String quickSearch;

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
