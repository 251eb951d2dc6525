/*
 * Stored output of one BIRT report run: the report id, parameter values and parameter object as
 * strings, and a saveReportFormed marker, with audit data from LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Сформированный документ отчета BIRT.
 */
@Entity
public class ReportBirtDocument extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = -824709055595409956L;

	/**
	 * This is a plain id rather than a JPA relation, so loading a document neither joins nor loads
	 * the referenced report.
	 */
	private Long reportId;
	private String paramValue;
	private String paramObject;
	/**
	 * This matches the filter of the same name in ReportBirtDocumentSearchCriteria; it is boxed,
	 * so it can be null.
	 */
	private Integer saveReportFormed;

	public Long getReportId() {
		return reportId;
	}

	public void setReportId(Long reportId) {
		this.reportId = reportId;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public String getParamObject() {
		return paramObject;
	}

	public void setParamObject(String paramObject) {
		this.paramObject = paramObject;
	}

	public Integer getSaveReportFormed() {
		return saveReportFormed;
	}

	public void setSaveReportFormed(Integer saveReportFormed) {
		this.saveReportFormed = saveReportFormed;
	}
}
