/*
 * A JPA entity that stores one scheduled construction work as a row. Many-to-one links connect it
 * to a contract, a work name and a measurement unit, and plain columns hold its cost, scope text
 * and numeric volume. Because the mapping annotations sit on the getters, the persistence provider
 * reads and writes state through these accessors.
 */
package ru.branerix.ws.objects.vms.entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Graphic of basis works, "LoAN" information section
 * 
 */
@Entity
public class WorkSchedule implements Serializable {

	/**
	 * Fixes the serialization version so that stored byte streams stay readable while the fields
	 * are unchanged.
	 */
	private static final long serialVersionUID = 7287970237798358958L;
	
	/**
	 * Unique ID of object
	 */
	private Long id;
	/**
	 * Contract for construction/repairs operations implementation
	 */
	private GovernmentContract governmentContract;
	/**
	 * Name of work.
	 */
	private NameOfWork nameOfWork;
	/**
	 * Cost of construction-erection works
	 */
	private Double budgetLimit;
	/**
	 * Volume of construction-erection works
	 */
	private String scope;
	/**
	 * Unit of volume (measurement) for this construction-erection work
	 */
	private MeasurementUnits units;
	/**
	 * Volume
	 */
	private Double volume;
	
	/**
	 * The id stays null until the provider assigns it when the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	/**
	 * Many schedule rows may reference the same contract.
	 */
	@ManyToOne
	public GovernmentContract getGovernmentContract() {
		return governmentContract;
	}

	public void setGovernmentContract(GovernmentContract governmentContract) {
		this.governmentContract = governmentContract;
	}
	
	@ManyToOne
	public NameOfWork getNameOfWork() {
		return nameOfWork;
	}
	
	public void setNameOfWork(NameOfWork nameOfWork) {
		this.nameOfWork = nameOfWork;
	}
	
	public Double getBudgetLimit() {
		return budgetLimit;
	}
	
	public void setBudgetLimit(Double budgetLimit) {
		this.budgetLimit = budgetLimit;
	}
	
	public String getScope() {
		return scope;
	}
	
	public void setScope(String scope) {
		this.scope = scope;
	}
	
	/**
	 * Units is an entity reference, while scope is free text.
	 */
	@ManyToOne
	public MeasurementUnits getUnits() {
		return units;
	}
	
	public void setUnits(MeasurementUnits units) {
		this.units = units;
	}
	
	public Double getVolume() {
		return volume;
	}
	
	public void setVolume(Double volume) {
		this.volume = volume;
	}
	
	@Override
	public String toString() {
		// Includes only the id, so the output does not depend on the associated entities.
		return new StringBuilder("WorkSchedule [id=").append(this.id).append("]").toString();
	}
}
