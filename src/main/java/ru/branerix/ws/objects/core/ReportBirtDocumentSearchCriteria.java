/*
 * Filters generated BIRT report documents by a set of owner ids, a report state and a
 * saveReportFormed marker that matches the field on ReportBirtDocument.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска сформированных отчетов BIRT.
 */
public class ReportBirtDocumentSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -4355490894007118261L;

	/**
	 * Despite its name this is a Long array, stored without copying; it may be null or empty.
	 */
	private Long[] ownerIdList;
	private Integer stateReport;
	/**
	 * This is a boxed Integer, and the class does not define its allowed values.
	 */
	private Integer saveReportFormed;

	public Long[] getOwnerIdList() {
		return ownerIdList;
	}

	public void setOwnerIdList(Long[] ownerIdList) {
		this.ownerIdList = ownerIdList;
	}

	public Integer getStateReport() {
		return stateReport;
	}

	public void setStateReport(Integer stateReport) {
		this.stateReport = stateReport;
	}

	public Integer getSaveReportFormed() {
		return saveReportFormed;
	}

	public void setSaveReportFormed(Integer saveReportFormed) {
		this.saveReportFormed = saveReportFormed;
	}
}
