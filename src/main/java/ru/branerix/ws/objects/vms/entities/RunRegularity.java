/*
 * Persistent regularity value: an Integer regular taking effect from dateBeg, and a regularFlag
 * telling how it was set.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RunRegularity extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1919278061567262726L;
	/**
	 * Integer constants 0 and 1 for the two directions. Compare with equals, since == on boxed
	 * values tests identity.
	 */
	public static final Integer FORWARD_DIRECTION = 0;
	public static final Integer BACKWARD_DIRECTION = 1;
	/** regularFlag value of a regularity set by hand rather than calculated. */
	public static final Integer REGULAR_RUN_MANUAL = 1;

	private Date dateBeg;
	private Integer regular;
	/**
	 * regularFlag may be null; REGULAR_RUN_MANUAL.equals(regularFlag) is then false, without
	 * unboxing.
	 */
	private Integer regularFlag;

	public Date getDateBeg() {
		return dateBeg;
	}
	public void setDateBeg(Date dateBeg) {
		this.dateBeg = dateBeg;
	}

	public Integer getRegular() {
		return regular;
	}
	public void setRegular(Integer regular) {
		this.regular = regular;
	}

	public Integer getRegularFlag() {
		return regularFlag;
	}
	public void setRegularFlag(Integer regularFlag) {
		this.regularFlag = regularFlag;
	}
}
