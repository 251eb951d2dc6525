/*
 * JPA entity for a conductor that carries string identifiers and two many-to-one links, to a Crew
 * and to a Subdivision. Many conductors may share each of those rows.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Conductor extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 4311058433841557408L;

	/**
	 * tabNum is a String, so leading zeros are kept and comparisons are textual, not numeric.
	 */
	private String tabNum;
	private String fam;
	private Crew crew;
	/**
	 * rowNum and listNum are also Strings, not numbers, so sorting them orders text; for example
	 * "10" comes before "9".
	 */
	private String rowNum;
	private String listNum;
	private Subdivision subdivision;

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

	@ManyToOne
	public Crew getCrew() {
		return crew;
	}
	public void setCrew(Crew crew) {
		this.crew = crew;
	}

	public String getRowNum() {
		return rowNum;
	}
	public void setRowNum(String rowNum) {
		this.rowNum = rowNum;
	}

	public String getListNum() {
		return listNum;
	}
	public void setListNum(String listNum) {
		this.listNum = listNum;
	}

	@ManyToOne
	public Subdivision getSubdivision() {
		return subdivision;
	}
	public void setSubdivision(Subdivision subdivision) {
		this.subdivision = subdivision;
	}
}
