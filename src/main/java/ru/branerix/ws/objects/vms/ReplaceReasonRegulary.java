/*
 * Plain holder for a replace-reason request: the ids it applies to, four Integer flags, a
 * description, a comment and the PassingCPReason entity to use. Unlike most holders in this
 * package, it does not implement Serializable. Each setter stores its argument unchanged.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.vms.entities.PassingCPReason;

public class ReplaceReasonRegulary {
	/**
	 * The array is stored by reference, so changes the caller makes to it later are seen here.
	 */
	private Long[] idList;
	/**
	 * manualOverride, thisRegular, thisFact and recalc are Integer rather than boolean, so each
	 * can also be null when never set.
	 */
	private Integer manualOverride;
	private Integer thisRegular;
	private Integer thisFact;
	private Integer recalc;
	private String description;
	private String comment;
	/**
	 * Holds the whole reason object, not just its id, and the getter returns the same instance.
	 */
	private PassingCPReason reason;
	public Long[] getIdList() {
		return idList;
	}
	public void setIdList(Long[] idList) {
		this.idList = idList;
	}	
	public Integer getManualOverride() {
		return manualOverride;
	}
	public void setManualOverride(Integer manualOverride) {
		this.manualOverride = manualOverride;
	}
	public Integer getThisRegular() {
		return thisRegular;
	}
	public void setThisRegular(Integer thisRegular) {
		this.thisRegular = thisRegular;
	}
	public Integer getThisFact() {
		return thisFact;
	}
	public void setThisFact(Integer thisFact) {
		this.thisFact = thisFact;
	}
	public Integer getRecalc() {
		return recalc;
	}
	public void setRecalc(Integer recalc) {
		this.recalc = recalc;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public PassingCPReason getReason() {
		return reason;
	}
	public void setReason(PassingCPReason reason) {
		this.reason = reason;
	}
}
