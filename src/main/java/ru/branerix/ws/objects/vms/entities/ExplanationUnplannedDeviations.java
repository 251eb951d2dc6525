/*
 * Entity storing a brief explanation for a beginDate to endDate period, with listTSAsText holding
 * its list as a single string.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ExplanationUnplannedDeviations extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -4223500455573339811L;

	/**
	 * A single String column, not a collection, so any splitting or joining of entries happens in
	 * callers.
	 */
	private String listTSAsText;
	private Date beginDate;
	private Date endDate;
	private String briefExplanation;
	private String primaryGroupName;

	public String getListTSAsText() {
		return listTSAsText;
	}
	public void setListTSAsText(String listTSAsText) {
		this.listTSAsText = listTSAsText;
	}

	public Date getBeginDate() {
		return beginDate;
	}
	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getBriefExplanation() {
		return briefExplanation;
	}
	public void setBriefExplanation(String briefExplanation) {
		this.briefExplanation = briefExplanation;
	}

	@Transient
	public String getPrimaryGroupName() {
		return primaryGroupName;
	}
	public void setPrimaryGroupName(String primaryGroupName) {
		this.primaryGroupName = primaryGroupName;
	}
}
