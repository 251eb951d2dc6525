/*
 * JPA entity extending RoadNetwork for a crossing, with a many-to-one ferry type and a length.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class Crossing extends RoadNetwork {

	private static final long serialVersionUID = 4350888409140488950L;
	
	
	private TypeFerry typeFerry;
	/**
	 * Length is a String here, unlike the Double lengths of the other road entities, so it is
	 * stored and compared as text.
	 */
	private String length;
	@ManyToOne
	public TypeFerry getTypeFerry() {
		return typeFerry;
	}
	public void setTypeFerry(TypeFerry typeFerry) {
		this.typeFerry = typeFerry;
	}
	public String getLength() {
		return length;
	}
	public void setLength(String length) {
		this.length = length;
	}
    
	
    
}
