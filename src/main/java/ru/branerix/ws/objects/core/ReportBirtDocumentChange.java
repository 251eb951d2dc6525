/*
 * Holds one entry of a document-sending queue: a record id, the report id, an integer state, an
 * integer priority and a change timestamp. It has plain accessors and a toString that lists all
 * five fields for logging.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;
import java.util.Date;

/*
* 
* класс для хранения очереди отправляемых документов
*
*/
public class ReportBirtDocumentChange implements Serializable {

	private static final long serialVersionUID = 6839480070523517525L;

	private Long id;

	private Long reportId;

	private Integer stateReport;

	/**
	 * Priority starts at 0, so a new entry has a non-null priority even if setPriority is never
	 * called; calling setPriority(null) still clears it.
	 */
	private Integer priority = 0;
	
	private Date changedDateTime;
	

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getReportId() {
		return reportId;
	}

	public void setReportId(Long reportId) {
		this.reportId = reportId;
	}

	public Integer getStateReport() {
		return stateReport;
	}

	public void setStateReport(Integer stateReport) {
		this.stateReport = stateReport;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	/**
	 * Returns the same Date object that was set, so mutating it elsewhere also changes this
	 * entry's timestamp.
	 */
	public Date getChangedDateTime() {
		return changedDateTime;
	}

	public void setChangedDateTime(Date changedDateTime) {
		this.changedDateTime = changedDateTime;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("ReportBirtDocumentChange [");
		builder.append("id=").append(id).append(", ");
		builder.append("reportId=").append(reportId).append(", ");
		builder.append("stateReport=").append(stateReport).append(", ");
		builder.append("priority=").append(priority).append(", ");
		// A null timestamp prints as "null"; otherwise the output is Date.toString in the default
		// time zone.
		builder.append("changedDateTime=").append(changedDateTime).append("]");
		return builder.toString();
	}

}
