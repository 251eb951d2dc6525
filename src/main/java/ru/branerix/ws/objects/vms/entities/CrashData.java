/*
 * JPA entity extending RoadSafety for one road crash: its date, a many-to-one severity reference,
 * a free-text description, and counts of injured and dead.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class CrashData extends RoadSafety {

	private static final long serialVersionUID = -2551502572305472566L;

	private Date crashDate;
	
	private GravityOfCrash gravityOfCrash;
	
	private String description;
	
	/**
	 * Boxed counts: null stays distinct from zero, and no check rejects negative values or ties
	 * the two counts to the severity.
	 */
	private Integer numberInjured;
	
	private Integer numberDeaths;

	public Date getCrashDate() {
		return crashDate;
	}

	public void setCrashDate(Date crashDate) {
		this.crashDate = crashDate;
	}
    
	/**
	 * The severity is a shared lookup row referenced many-to-one, set as given with no validation.
	 */
	@ManyToOne
	public GravityOfCrash getGravityOfCrash() {
		return gravityOfCrash;
	}

	public void setGravityOfCrash(GravityOfCrash gravityOfCrash) {
		this.gravityOfCrash = gravityOfCrash;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getNumberInjured() {
		return numberInjured;
	}

	public void setNumberInjured(Integer numberInjured) {
		this.numberInjured = numberInjured;
	}

	public Integer getNumberDeaths() {
		return numberDeaths;
	}

	public void setNumberDeaths(Integer numberDeaths) {
		this.numberDeaths = numberDeaths;
	}

    
}
