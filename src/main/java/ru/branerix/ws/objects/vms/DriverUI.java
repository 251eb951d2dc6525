/*
 * A serializable driver row for display. It holds the id, tabNum, fam and the name of the driver's
 * primary group as plain text rather than as a group object.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class DriverUI implements Serializable {

	private static final long serialVersionUID = 149756258664168183L;

	/**
	 * All four fields start null, and the setters accept null.
	 */
	private Long id;
	private String tabNum;
	private String fam;
	private String primaryGroupName;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTabNum() {
		return tabNum;
	}

	public void setTabNum(String tabNum) {
		this.tabNum = tabNum;
	}

	public String getFam() {
		return fam;
	}

	public void setFam(String fam) {
		this.fam = fam;
	}

	public String getPrimaryGroupName() {
		return primaryGroupName;
	}

	public void setPrimaryGroupName(String primaryGroupName) {
		this.primaryGroupName = primaryGroupName;
	}
}
