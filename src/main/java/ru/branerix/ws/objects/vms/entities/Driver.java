/*
 * Entity for a driver: text attributes, an active date range, a BigDecimal tarif and many-to-one
 * links to a Crew and a Subdivision. DriverExcludedDay, DriverScheduleWorkDay, FuelOperation and
 * FuelMeasurementByDriver all point back to it through their own many-to-one getters, so changing
 * how a Driver is identified affects all of them.
 */
package ru.branerix.ws.objects.vms.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Driver extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 3934280984175767536L;

	private String fam;
	/**
	 * dataBegin and dataEnd are independent nullable dates; this class keeps no ordering rule
	 * between them, so callers must decide it.
	 */
	private Date dataBegin;
	private Date dataEnd;
	private String tabNum;
	private String classn;
	/**
	 * BigDecimal keeps decimal amounts exact: for example, 0.1 plus 0.2 stays 0.3 instead of
	 * becoming a binary double approximation.
	 */
	private BigDecimal tarif;
	private Crew crew;
	private String licenseNum;
	private String kateg;
	private String prim;
	private String fullName;
	private Subdivision subdivision;
	private String passportNum;

	public String getFam() {
		return fam;
	}
	public void setFam(String fam) {
		this.fam = fam;
	}

	public Date getDataBegin() {
		return dataBegin;
	}
	public void setDataBegin(Date dataBegin) {
		this.dataBegin = dataBegin;
	}

	public Date getDataEnd() {
		return dataEnd;
	}
	public void setDataEnd(Date dataEnd) {
		this.dataEnd = dataEnd;
	}

	public String getTabNum() {
		return tabNum;
	}
	public void setTabNum(String tabNum) {
		this.tabNum = tabNum;
	}

	public String getClassn() {
		return classn;
	}
	public void setClassn(String classn) {
		this.classn = classn;
	}

	public BigDecimal getTarif() {
		return tarif;
	}
	public void setTarif(BigDecimal tarif) {
		this.tarif = tarif;
	}

	/**
	 * Many drivers may share one Crew, and nothing here forbids a null crew.
	 */
	@ManyToOne
	public Crew getCrew() {
		return crew;
	}
	public void setCrew(Crew crew) {
		this.crew = crew;
	}

	public String getLicenseNum() {
		return licenseNum;
	}
	public void setLicenseNum(String licenseNum) {
		this.licenseNum = licenseNum;
	}

	public String getKateg() {
		return kateg;
	}
	public void setKateg(String kateg) {
		this.kateg = kateg;
	}

	public String getPrim() {
		return prim;
	}
	public void setPrim(String prim) {
		this.prim = prim;
	}

	public String getFullName() {
		return fullName;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	@ManyToOne
	public Subdivision getSubdivision() {
		return subdivision;
	}
	public void setSubdivision(Subdivision subdivision) {
		this.subdivision = subdivision;
	}

	public String getPassportNum() {
		return passportNum;
	}
	public void setPassportNum(String passportNum) {
		this.passportNum = passportNum;
	}
}
