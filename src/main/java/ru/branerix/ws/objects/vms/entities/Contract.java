/*
 * JPA entity for a contract: a name, a deadline kept as free text, money amounts, an equipment
 * quantity and a length in kilometres. It also holds many-to-one links to contractor and customer
 * organisations with their persons, a territorial order type, a road element and a road object.
 * The id is generated by the provider, and isStored reports whether it has been assigned.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Contract
extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = 4279875831488455846L;

	private Long id;
	
	private String name;
	private Double contractValue;
	private Double budgetValueLimit; 
	private Integer equipmentQuantity;
	private Double lengthKm; 
	private Contractor contractor;
	private Person contractorPerson;
	/**
	 * The customer is also typed as Contractor, so both sides of the contract point at the same
	 * entity type through two separate associations.
	 */
	private Contractor customer;
	private Person customerPerson;
	private TypeTerritorialOrder typeTerritorialOrder;
	private RoadWAElement roadElement; 
	private RoadObject roadObject; 
	/**
	 * Kept as a String, so this entity applies no date parsing, validation or ordering to it.
	 */
	private String deadline;
	
	
	
    public String getDeadline() {
		return deadline;
	}
	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}
	
	
	/**
	 * Transient so it is not mapped; it is true only after the provider assigns the generated id
	 * on save or after setId is called with a non-null value.
	 */
	@Transient
	public boolean isStored() {
	    if (id != null) {
	        return true;
	    } 
	    return false;
	}
	/**
	 * AUTO leaves the choice of generation strategy to the provider, which fills id when the
	 * contract is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
	    return id;
	}
	public void setId(Long id) {
	    this.id = id;
	}
	
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
	
	public Double getContractValue() {
		return contractValue;
	}
	
	public void setContractValue(Double contractValue) {
		this.contractValue = contractValue;
	}
	public Double getBudgetValueLimit() {
		return budgetValueLimit;
	}
	public void setBudgetValueLimit(Double budgetValueLimit) {
		this.budgetValueLimit = budgetValueLimit;
	}
	public Integer getEquipmentQuantity() {
		return equipmentQuantity;
	}
	public void setEquipmentQuantity(Integer equipmentQuantity) {
		this.equipmentQuantity = equipmentQuantity;
	}
	public Double getLengthKm() {
		return lengthKm;
	}
	public void setLengthKm(Double lengthKm) {
		this.lengthKm = lengthKm;
	}
	
	/**
	 * Each person link below is independent of its organisation link, so nothing here enforces
	 * that contractorPerson belongs to contractor.
	 */
	@ManyToOne
	public Contractor getContractor() {
		return contractor;
	}
	
	public void setContractor(Contractor contractor) {
		this.contractor = contractor;
	}
	
	@ManyToOne
	public Person getContractorPerson() {
		return contractorPerson;
	}
	public void setContractorPerson(Person contractorPerson) {
		this.contractorPerson = contractorPerson;
	}
	
	@ManyToOne
	public Contractor getCustomer() {
		return customer;
	}
	
	public void setCustomer(Contractor customer) {
		this.customer = customer;
	}
	
    @ManyToOne
	public Person getCustomerPerson() {
		return customerPerson;
	}
	public void setCustomerPerson(Person customerPerson) {
		this.customerPerson = customerPerson;
	}
    
    @ManyToOne
	public TypeTerritorialOrder getTypeTerritorialOrder() {
		return typeTerritorialOrder;
	}
	public void setTypeTerritorialOrder(TypeTerritorialOrder typeTerritorialOrder) {
		this.typeTerritorialOrder = typeTerritorialOrder;
	}
	@ManyToOne
	public RoadWAElement getRoadElement() {
		return roadElement;
	}
	public void setRoadElement(RoadWAElement roadElement) {
		this.roadElement = roadElement;
	}
	
	@ManyToOne
	public RoadObject getRoadObject() {
		return roadObject;
	}
	public void setRoadObject(RoadObject roadObject) {
		this.roadObject = roadObject;
	}
}
