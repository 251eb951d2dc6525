/*
 * JPA entity holding a fam string and a tabNum string for a personnel entry.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Personnel extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 869587075279330260L;

	private String fam;
	/**
	 * tabNum is a String, so leading zeros survive, and nothing here enforces uniqueness.
	 */
	private String tabNum;

	public String getFam() {
		return fam;
	}
	public void setFam(String fam) {
		this.fam = fam;
	}
	public String getTabNum() {
		return tabNum;
	}
	public void setTabNum(String tabNum) {
		this.tabNum = tabNum;
	}
}
